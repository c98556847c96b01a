/*
 * Builds a plain ImageView in onCreateView and asks the MediaInfo's loader to fill it. When the
 * loader reports success and the fragment's boolean "zoom" argument is true, a PhotoViewAttacher
 * is wrapped around the view for pinch zoom. setMediaInfo must be called, and arguments must be
 * set, before the view is created, because both are dereferenced directly.
 */
package com.sellara.me.photo.mixture.blender.camera.scrollgalleryview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one MediaInfo's media in an ImageView. With the "zoom" argument the image can be
 * pinch-zoomed once its loader reports success.
 */
public class ImageFragment extends Fragment {
    private MediaInfo mMediaInfo;
    /**
     * Stays null unless zoom was asked for and the loader called onSuccess;
     * ScreenSlidePagerAdapterTest reads it to scale the image.
     */
    PhotoViewAttacher photoViewAttacher;

    public void setMediaInfo(MediaInfo mediaInfo) {
        mMediaInfo = mediaInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ImageView imageView = new ImageView(getActivity());
        mMediaInfo.getLoader().loadMedia(getActivity(), imageView, new MediaLoader.SuccessCallback() {
            @Override
            public void onSuccess() {
                // This can run during loadMedia itself when a loader reports success
                // synchronously, so the attacher may exist before the view is returned.
                if (getArguments().getBoolean("zoom")) {
                    photoViewAttacher = new PhotoViewAttacher(imageView);
                }
            }
        });
        return imageView;
    }
}
