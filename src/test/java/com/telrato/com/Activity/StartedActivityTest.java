/*
 * Tests the start screen reached from the launcher: its four labelled tiles and what each one
 * starts. The hub and policy screens start for a result with fixed request codes, Rate starts the
 * store listing and Share starts a share chooser. When no app takes the market link, Rate falls
 * back to the web page. Online each tile shows one full-screen ad, and offline none.
 */
package com.telrato.com.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrato.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class StartedActivityTest {

    /**
     * This is the web store page that Share sends and that Rate falls back to, with the same app
     * id as the market link.
     */
    private static final String PLAY_PAGE = "http://play.google.com/store/apps/details?id=com.telrato.nailart";
    /**
     * The order matters: it matches the words checked below and the running ad count.
     */
    private static final int[] TILES = {R.id.linear_green_1, R.id.linear_blue_2, R.id.linear_orange_3, R.id.linear_pink_4};

    @Test
    public void launcherOpensTheStartScreenWithFourWordedTiles() {
        Activity start = Screens.launch();

        assertTrue(start instanceof StartedActivity);
        String[] words = {"Gallery", "Privacy Policy", "Rate", "Share"};
        for (int i = 0; i < TILES.length; i++) {
            ViewGroup tile = start.findViewById(TILES[i]);
            // isShown also needs every ancestor to be visible and attached to a window.
            assertTrue(tile.isShown());
            // The tile's first child is taken to be its label.
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void galleryAndPolicyTilesStartTheirScreensWithTheirRequestCodes() {
        Activity start = Screens.launch();

        start.findViewById(R.id.linear_green_1).performClick();
        // Reading the entry also removes it, so the second tap's intent is the next one read.
        IntentForResult hub = shadowOf(start).getNextStartedActivityForResult();
        start.findViewById(R.id.linear_blue_2).performClick();
        IntentForResult policy = shadowOf(start).getNextStartedActivityForResult();

        assertEquals(MainActivity.class.getName(), hub.intent.getComponent().getClassName());
        assertEquals(10001, hub.requestCode);
        assertEquals(Privacy_Policy_Activity.class.getName(), policy.intent.getComponent().getClassName());
        // The two request codes differ, so results coming back from the hub and from the policy
        // screen can be told apart.
        assertEquals(1001, policy.requestCode);
    }

    @Test
    public void rateOpensThisAppsStoreListingInItsOwnTask() {
        Activity start = Screens.launch();

        start.findViewById(R.id.linear_orange_3).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.telrato.nailart"), store.getData());
        // NO_HISTORY keeps the store off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens
        // it as its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // The mask lets the intent carry other flags as well, as long as all three of these are
        // set.
        assertEquals(flags, store.getFlags() & flags);
    }

    @Test
    public void rateFallsBackToThePlayPageWhenNoStoreAppTakesIt() {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web link is registered below, so the market intent
        // fails and the screen has to fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_PAGE)), browser);
        // The app is launched after the package setup, so the tile tap sees the registered
        // browser.
        Activity start = Screens.launch();

        start.findViewById(R.id.linear_orange_3).performClick();
        Intent web = shadowOf(start).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(PLAY_PAGE), web.getData());
    }

    @Test
    public void shareOffersThePlayPageLinkAsPlainText() {
        Activity start = Screens.launch();

        start.findViewById(R.id.linear_pink_4).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        // The chooser wraps the real send intent under EXTRA_INTENT, as Intent.createChooser does.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via..", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(PLAY_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachTileShowsOneFullScreenAdOnlineAndStillOpensItsScreen() {
        Activity start = Screens.launch();

        for (int i = 0; i < TILES.length; i++) {
            start.findViewById(TILES[i]).performClick();
            // Idling after each tap runs the posted ad load, so the ad shows before the count is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shadowOf(start).getNextStartedActivity());
            // The count rises by exactly one per tile, so no tap shows two ads.
            assertEquals(i + 1, Screens.fullScreenAdsShown());
        }
    }

    @Test
    public void tilesShowNoFullScreenAdOfflineAndStillOpenTheirScreens() {
        Screens.offline();
        Activity start = Screens.launch();

        for (int tile : TILES) {
            start.findViewById(tile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Every screen still opens offline, and only the ads are skipped.
            assertNotNull(shadowOf(start).getNextStartedActivity());
        }
        assertEquals(0, Screens.fullScreenAdsShown());
    }
}
