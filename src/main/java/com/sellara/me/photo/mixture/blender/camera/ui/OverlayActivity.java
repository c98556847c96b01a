/*
 * Sets up the start screen: it fills the shared sticker list once, puts ten Fragment_Sticker tabs
 * on a ViewPager tied to a SmartTabLayout, and shows the shared selection count. stickerCounting
 * is the public hook that writes the count text. onCreate calls it with the stored stickerValue,
 * so a recreated activity shows the count kept in the static state rather than zero.
 */
package com.sellara.me.photo.mixture.blender.camera.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sellara.R;
import com.sellara.me.photo.mixture.blender.camera.fragment.Fragment_Sticker;
import com.sellara.me.photo.mixture.blender.camera.model.Sticker;

/**
 * The app's start: ten sticker tabs over one shared selection, and the count of selected stickers.
 */
public class OverlayActivity extends FragmentActivity {
    TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        // This must be found before stickerCounting runs, because that method writes straight into
        // it.
        countView = findViewById(R.id.sticker_count);
        // Each sticker "s1" to "s391" gets one unselected entry, once.
        if (InitialCropActivity.stickerArrayList.isEmpty()) {
            // Names run from s1 to s391. Because of the isEmpty guard, a recreated activity keeps
            // the existing entries and their selected flags instead of appending a second set.
            for (int i = 1; i <= 391; i++) {
                InitialCropActivity.stickerArrayList.add(new Sticker("s" + i));
            }
        }
        FragmentPagerItems.Creator tabs = FragmentPagerItems.with(this);
        for (int i = 1; i <= 10; i++) {
            tabs.add("Set " + i, Fragment_Sticker.class);
        }
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs.create()));
        ((SmartTabLayout) findViewById(R.id.tabs)).setViewPager(viewPager);
        // The count is passed as text, for example "0" on first launch.
        stickerCounting(String.valueOf(InitialCropActivity.stickerValue));
    }

    public void stickerCounting(String count) {
        countView.setText(count);
    }
}
