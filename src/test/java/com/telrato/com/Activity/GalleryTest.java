/*
 * Drives the gallery flow from launch. The start tile opens the hub (MainActivity), a hub tile
 * opens a gallery, and a grid cell opens PagerActivity. JUnit builds a new instance for each test,
 * so the hub field relaunches the app for every test. The tests check the shared static
 * MainActivity.arrayList_pager after a cell tap, the page the pager opens at, and how many
 * full-screen ads were logged.
 */
package com.telrato.com.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.telrato.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Taps the start screen's green tile to reach the hub, which also starts one full-screen ad
     * load.
     */
    private final Activity hub = Screens.tap(Screens.launch(), R.id.linear_green_1);

    /** Opens the hub tile's gallery, taps grid cell N and returns the pager that opened. */
    private ViewPager tapCell(int tile, int position) {
        GridView grid = Screens.tap(hub, tile).findViewById(R.id.grid_view);
        // The cell view is passed as null, and the position also serves as the item id.
        grid.performItemClick(null, position, position);
        return Screens.open(shadowOf(hub).getNextStartedActivity()).findViewById(R.id.view_pager);
    }

    @Test
    public void hubTilesOpenTheirGalleriesEachAfterAFullScreenAd() {
        int[] tiles = {R.id.relative_feet, R.id.relative_simple, R.id.relative_hannd, R.id.relative_step_by_step};
        Class<?>[] galleries = {FeetActivity.class, SimpleActivity.class, HandActivity.class, StepByStepActivity.class};
        // Taken as a baseline, so that ads from the tap that opened the hub are not counted.
        int shownBefore = Screens.fullScreenAdsShown();

        for (int i = 0; i < tiles.length; i++) {
            assertEquals(galleries[i], Screens.tap(hub, tiles[i]).getClass());
        }
        // Each ad load reports back through a post to the main looper. Idling runs those posts so
        // that pending ads are shown before the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownBefore + tiles.length, Screens.fullScreenAdsShown());
    }

    @Test
    public void feetCellOpensThePagerAtThatImageOverTheFeetList() {
        ViewPager pager = tapCell(R.id.relative_feet, 20);
        shadowOf(Looper.getMainLooper()).idle();

        // The list holds 44 ids, from feet_1 at index 0 to feet_49 at index 43, so five numbers
        // are left out. Index 20 holding feet_22 means exactly one of those gaps comes before it.
        assertEquals(44, MainActivity.arrayList_pager.size());
        assertEquals(R.drawable.feet_1, (int) MainActivity.arrayList_pager.get(0));
        assertEquals(R.drawable.feet_22, (int) MainActivity.arrayList_pager.get(20));
        assertEquals(R.drawable.feet_49, (int) MainActivity.arrayList_pager.get(43));
        assertEquals(20, pager.getCurrentItem());
        assertEquals(44, pager.getAdapter().getCount());
        // There are three children: page 20 and one neighbour on each side, which is ViewPager's
        // default offscreen limit of 1.
        assertEquals(3, pager.getChildCount());
        // One each for the start tile, the hub tile and the grid cell.
        assertEquals(3, Screens.fullScreenAdsShown());
    }

    @Test
    public void handCellAfterAFeetCellLeavesOnlyTheHandListInThePager() {
        // The feet tap fills the list first, so the hand tap has to replace the list rather than
        // append to it.
        tapCell(R.id.relative_feet, 3);
        ViewPager pager = tapCell(R.id.relative_hannd, 12);

        // The list holds 70 hand ids but is not a plain run. Index 12 is hand_14, and hand_50
        // comes straight after hand_40.
        assertEquals(70, MainActivity.arrayList_pager.size());
        assertEquals(R.drawable.hand_14, (int) MainActivity.arrayList_pager.get(12));
        assertEquals(R.drawable.hand_50, (int) MainActivity.arrayList_pager.get(MainActivity.arrayList_pager.indexOf(R.drawable.hand_40) + 1));
        assertFalse(MainActivity.arrayList_pager.contains(R.drawable.feet_1));
        assertEquals(12, pager.getCurrentItem());
    }

    @Test
    public void simpleGalleryHoldsItsTwentyDesignsInOrder() {
        ViewPager pager = tapCell(R.id.relative_simple, 5);

        assertEquals(20, MainActivity.arrayList_pager.size());
        for (int i = 0; i < 20; i++) {
            // Looks each id up by name, so the loop walks simple_1 to simple_20 without listing
            // them.
            int simple = hub.getResources().getIdentifier("simple_" + (i + 1), "drawable", hub.getPackageName());
            assertEquals(simple, (int) MainActivity.arrayList_pager.get(i));
        }
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void stepGalleryHoldsFiftyImagesWithoutStep22() {
        tapCell(R.id.relative_step_by_step, 0);

        // The list holds 50 ids with step_22 left out: step_21 at index 20 is followed directly by
        // step_23.
        assertEquals(50, MainActivity.arrayList_pager.size());
        assertEquals(R.drawable.step_21, (int) MainActivity.arrayList_pager.get(20));
        assertEquals(R.drawable.step_23, (int) MainActivity.arrayList_pager.get(21));
    }

    @Test
    public void offlineAGridTapShowsNoFullScreenAdAndStillOpensThePager() {
        // Drains the ad loads pending from the hub launch so that they count in the baseline and
        // not against the cell tap.
        shadowOf(Looper.getMainLooper()).idle();
        int shownBefore = Screens.fullScreenAdsShown();
        // The network goes down only now, after the hub has opened online.
        Screens.offline();

        ViewPager pager = tapCell(R.id.relative_feet, 7);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, pager.getCurrentItem());
        assertEquals(shownBefore, Screens.fullScreenAdsShown());
    }

    @Test
    public void backLabelClosesEveryScreenThatHasOne() {
        Class<?>[] screens = {MainActivity.class, FeetActivity.class, SimpleActivity.class, HandActivity.class,
                StepByStepActivity.class, Privacy_Policy_Activity.class};
        for (Class<?> screen : screens) {
            // Each screen is opened straight from the hub's context, not reached by taps.
            Activity activity = Screens.open(new Intent(hub, screen));
            activity.findViewById(R.id.txt_back).performClick();
            // The test only checks that the screen is finishing, not which screen shows next.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
