/*
 * Robolectric tests that launch the app's start screen and drive its sticker tabs. They check each
 * tab's sticker range and first image colour, that a tap toggles selection and the shared count
 * across tabs, and that an eleventh selection is refused with a toast. Helpers choose a tab and
 * wait for its grid, tap items, and read the count, an item's background colour and the adapter's
 * names. Every test starts from an empty static selection, because the shared list and count
 * outlive each activity.
 */
package com.sellara.me.photo.mixture.blender.camera.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.sellara.R;
import com.sellara.me.photo.mixture.blender.camera.ui.InitialCropActivity;
import com.sellara.me.photo.mixture.blender.camera.ui.OverlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OverlayActivityTest {
    OverlayActivity activity;

    @Before
    public void startLauncher() {
        // The static list and count persist between tests in one process; without this reset,
        // onCreate would skip refilling and keep the previous test's selections.
        InitialCropActivity.stickerArrayList.clear();
        InitialCropActivity.stickerValue = 0;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves the manifest's launcher intent and checks that it names OverlayActivity, so the
        // test starts the same screen a user would.
        assertEquals(OverlayActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(OverlayActivity.class, launch).setup().get();
        assertEquals("0", count());
    }

    // Chooses a tab in the tab strip and waits for its grid's first images.
    GridView tab(int position) throws InterruptedException {
        ((SmartTabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).performClick();
        ViewPager pager = activity.findViewById(R.id.pager);
        GridView grid = null;
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each pass, until the
        // page's grid exists, has children and its first image has a drawable. The sleep gives
        // work outside the looper time to finish. If the grid never fills, a null or empty grid is
        // returned and later asserts fail.
        for (int i = 0; i < 500 && (grid == null || grid.getChildCount() == 0 || sticker(grid, 0).getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            grid = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView().findViewById(R.id.gridView);
            Thread.sleep(10);
        }
        return grid;
    }

    ImageView sticker(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.sticker_img);
    }

    void tap(GridView grid, int position) {
        // The position is passed as both the item position and the id. Idling then runs any posted
        // UI work before the caller asserts.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String count() {
        return ((TextView) activity.findViewById(R.id.sticker_count)).getText().toString();
    }

    int background(GridView grid, int position) {
        // Assumes the item background is a ColorDrawable; any other drawable makes the cast throw.
        return ((ColorDrawable) sticker(grid, position).getBackground()).getColor();
    }

    void assertRange(GridView grid, String first, String last, int colour) {
        Fragment_Sticker.StickerAdapter adapter = (Fragment_Sticker.StickerAdapter) grid.getAdapter();
        assertEquals(first, adapter.stickers.get(0));
        assertEquals(last, adapter.stickers.get(adapter.getCount() - 1));
        Bitmap shown = ((BitmapDrawable) sticker(grid, 0).getDrawable()).getBitmap();
        // Samples the centre pixel of the first sticker's bitmap, so each range is also checked by
        // a colour its images carry.
        assertEquals(colour, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void eachTabShowsItsStickerRange() throws Exception {
        // Tab 0 holds s1 to s80 (80 names), tab 1 holds s81 to s105 (25), and tab 9 holds s372 to
        // s391 (20), ending at the last name OverlayActivity creates.
        assertRange(tab(0), "s1", "s80", 0xffe53935);
        assertRange(tab(1), "s81", "s105", 0xfffb8c00);
        assertRange(tab(9), "s372", "s391", 0xff212121);
    }

    @Test
    public void tapSelectsAndDeselectsAcrossTabs() throws Exception {
        GridView grid = tab(0);
        tap(grid, 0);
        assertEquals("1", count());
        assertEquals(activity.getColor(R.color.Sticker_Selected_Color), background(grid, 0));
        tap(grid, 0);
        assertEquals("0", count());
        assertEquals(activity.getColor(R.color.Sticker_BG_Color), background(grid, 0));
        tap(grid, 0);
        // Selects s1 again, then s391 at position 19 of tab 9. Tab 0 still shows s1 selected
        // afterwards, so the selection lives in the shared list rather than in one tab, and the
        // count reaches 2.
        tap(tab(9), 19);
        assertEquals(activity.getColor(R.color.Sticker_Selected_Color), background(tab(0), 0));
        assertEquals("2", count());
    }

    @Test
    public void capsTheSelectionAtTenAcrossTabs() throws Exception {
        GridView first = tab(0);
        for (int i = 0; i < 5; i++) tap(first, i);
        GridView second = tab(1);
        for (int i = 0; i < 5; i++) tap(second, i);
        // Five taps in tab 0 plus five in tab 1 reach the cap of 10. This sixth tap in tab 1 must
        // be refused with a toast, leave the count at 10 and leave the item unselected.
        tap(second, 5);
        assertEquals("Can't select more than 10 sticker.", ShadowToast.getTextOfLatestToast());
        assertEquals("10", count());
        assertEquals(activity.getColor(R.color.Sticker_BG_Color), background(second, 5));
        // Deselecting is still allowed at the cap and lowers the count to 9.
        tap(second, 0);
        assertEquals("9", count());
    }
}
