/*
 * Opens each listed screen and checks its banner container. Online it must hold exactly one
 * AdView, and offline it must hold none.
 */
package com.telrato.com.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.telrato.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static final Class<?>[] SCREENS = {StartedActivity.class, MainActivity.class, FeetActivity.class,
            SimpleActivity.class, HandActivity.class, StepByStepActivity.class, Privacy_Policy_Activity.class};

    private static ViewGroup bannerContainer(Class<?> screen) {
        Activity activity = Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        ViewGroup admob = activity.findViewById(R.id.relative_admob_show);
        // Each screen uses one of two container ids. If neither is found, the result is null and
        // the test fails with a NullPointerException.
        return admob != null ? admob : (ViewGroup) activity.findViewById(R.id.relative_google_ads);
    }

    @Test
    public void onlineEachScreenHoldsOneBanner() {
        for (Class<?> screen : SCREENS) {
            ViewGroup container = bannerContainer(screen);
            // The screen name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void offlineNoScreenHoldsABanner() {
        // The network is cleared before any screen opens, so every screen below is created
        // offline.
        Screens.offline();
        for (Class<?> screen : SCREENS) {
            assertEquals(screen.getSimpleName(), 0, bannerContainer(screen).getChildCount());
        }
    }
}
