/*
 * Robolectric tests for ScreenSlidePagerAdapter and ImageFragment. show builds a fresh activity,
 * three DrawableLoader-backed pages in a ViewPager and an adapter with the chosen zoom flag. page
 * fetches the current ImageFragment through instantiateItem. The tests check that each visible
 * page shows its own loader's drawable, and that a PhotoViewAttacher is attached and can scale the
 * image only when zoom is true.
 */
package com.sellara.me.photo.mixture.blender.camera.scrollgalleryview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenSlidePagerAdapterTest {
    // A caller's loader: puts its drawable into the view and reports success.
    static class DrawableLoader implements MediaLoader {
        /**
         * Each loader owns a separate 40×30 bitmap drawable, so assertSame can tell which loader
         * filled a page.
         */
        final Drawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));

        public boolean isImage() {
            return true;
        }

        public void loadMedia(Context context, ImageView imageView, SuccessCallback successCallback) {
            imageView.setImageDrawable(drawable);
            // Reports success synchronously, so ImageFragment's zoom check runs inside
            // onCreateView.
            successCallback.onSuccess();
        }

        /**
         * These tests never load thumbnails, so this does nothing and never reports success.
         */
        public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback successCallback) {
        }
    }

    List<DrawableLoader> loaders;
    ViewPager pager;
    ScreenSlidePagerAdapter adapter;

    void show(boolean zoom) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<MediaInfo> list = new ArrayList<>();
        loaders = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            loaders.add(new DrawableLoader());
            list.add(MediaInfo.mediaLoader(loaders.get(i)));
        }
        pager = new ViewPager(activity);
        // Fragment pages are added into the pager by its view id, so the pager needs a unique id
        // before the adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        adapter = new ScreenSlidePagerAdapter(activity.getSupportFragmentManager(), list, zoom);
        pager.setAdapter(adapter);
        // Runs the pending fragment transactions and layout so the current page's view exists
        // before any assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ImageFragment page() {
        return (ImageFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    @Test
    public void eachPageShowsItsLoadersMedia() {
        show(false);
        assertSame(loaders.get(0).drawable, ((ImageView) page().getView()).getDrawable());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loaders.get(2).drawable, ((ImageView) page().getView()).getDrawable());
        assertEquals(3, adapter.getCount());
        // Position 3 is one past the three items, and the adapter returns null there rather than
        // throwing.
        assertNull(adapter.getItem(3));
    }

    @Test
    public void zoomAttachesPhotoViewOnlyWhenAsked() {
        show(true);
        ImageView image = (ImageView) page().getView();
        float[] before = new float[9], after = new float[9];
        image.getImageMatrix().getValues(before);
        // Scaling to 2 through the attacher must enlarge the image matrix's x scale, which shows
        // the attacher drives this view.
        page().photoViewAttacher.setScale(2);
        image.getImageMatrix().getValues(after);
        assertTrue(after[Matrix.MSCALE_X] > before[Matrix.MSCALE_X]);

        show(false);
        // Without zoom, no attacher is created and the view keeps ImageView's default FIT_CENTER
        // scale type.
        assertNull(page().photoViewAttacher);
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) page().getView()).getScaleType());
    }
}
