/*
 * Opens screens the way users reach them. launch resolves the package's launcher intent, tap
 * clicks a view and opens whatever that click started, and open or setup turn an intent into a
 * created, started and resumed Activity. offline and fullScreenAdsShown let tests cut the network
 * and count shown full-screen ads through the log.
 */
package com.telrato.com.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Opens the app's screens as the system does: from the launcher, and from what a tap started. */
public final class Screens {

    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks the view and opens the screen that the click started. */
    static Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // If the click started nothing, this intent is null and open fails with a
        // NullPointerException.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        return setup(intent).get();
    }

    /** Creates, starts and resumes the screen that the intent names. */
    public static ActivityController<? extends Activity> setup(Intent intent) {
        try {
            // Only explicit intents work here, because getComponent is null for an implicit one.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // A class name that does not load becomes a test failure instead of a checked
            // exception that callers would have to declare.
            throw new AssertionError(e);
        }
    }

    public static void pressBack(Activity activity) {
        // Sends down then up, as a real key press does, because Activity handles back when the key
        // is released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** How many full-screen ads the ads stand-in has logged as shown. */
    static int fullScreenAdsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Only "InterstitialAd shown" lines are counted, which InterstitialAd.show writes.
            // Request lines under the same tag are skipped.
            shown += item.msg.startsWith("InterstitialAd shown") ? 1 : 0;
        }
        return shown;
    }

    public static void offline() {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is exactly what Utility.isOnline treats as offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }
}
