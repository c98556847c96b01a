/*
 * Supplies one ImageFragment per MediaInfo to a pager through FragmentStatePagerAdapter. getCount
 * reports the list size. For a position inside the list, getItem builds a new fragment, gives it
 * the MediaInfo directly and puts the zoom flag in its arguments under "zoom"; any other position
 * returns null.
 */
package com.sellara.me.photo.mixture.blender.camera.scrollgalleryview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private List<MediaInfo> mListOfMedia;
    /**
     * Fixed at construction and passed unchanged to every page fragment.
     */
    private boolean isZoom = false;

    public ScreenSlidePagerAdapter(FragmentManager fragmentManager, List<MediaInfo> listOfMedia, boolean isZoom) {
        super(fragmentManager);
        mListOfMedia = listOfMedia;
        this.isZoom = isZoom;

    }

    @Override
    public Fragment getItem(int position) {
        if (position < mListOfMedia.size()) {
            return loadImageFragment(mListOfMedia.get(position));
        } else return null;

    }

    private Fragment loadImageFragment(MediaInfo info) {
        ImageFragment fragment = new ImageFragment();
        fragment.setMediaInfo(info);
        Bundle bundle = new Bundle();
        bundle.putBoolean("zoom", isZoom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mListOfMedia.size();
    }
}
