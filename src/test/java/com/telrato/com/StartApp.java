/*
 * Walks the real app by script. It keeps its own stack of ActivityControllers with the top screen
 * first and applies each tap to that screen. follow then opens what the tap started and unwinds
 * finished screens. show drains the main looper, prints the visible texts and saves a PNG of the
 * window for each step under target/screens. Intents that leave the app are printed, not opened,
 * and NATIVE graphics mode makes the screenshots real pixels.
 */
package com.telrato.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telrato.com.Activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app under Robolectric as the launcher would and performs the taps of -Dtaps, one
 * step each: an id name clicks that view, "name:N" clicks item N of an AdapterView or turns a
 * ViewPager to page N, "back" presses the back key. -Doffline=true starts with no network.
 * Run: mvn -q test -Dtest=StartApp -Dtaps=linear_green_1,relative_feet,grid_view:20
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The top of the deque is the screen that receives taps, and push and pop keep back-stack
     * order.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // Sends log output to the console, including the Ads lines.
        ShadowLog.stream = System.out;
        if (Boolean.getBoolean("offline")) {
            Screens.offline();
        }
        // Clears screenshots from the last run. listFiles returns null when the folder does not
        // exist yet.
        File[] oldScreens = new File("target/screens").listFiles();
        for (int i = 0; oldScreens != null && i < oldScreens.length; i++) {
            oldScreens[i].delete();
        }
        // The launch screen is step 0.
        screens.push(Screens.setup(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        int step = 0;
        show(step);
        for (String tap : System.getProperty("taps", "").split(",")) {
            // Skips blank entries, for example from an empty -Dtaps or a trailing comma, and any
            // taps left after the app has closed.
            if (tap.trim().isEmpty() || screens.isEmpty()) {
                continue;
            }
            System.out.println("== tap " + tap.trim());
            tap(screens.peek().get(), tap.trim());
            follow();
            show(++step);
        }
    }

    private void tap(Activity activity, String tap) {
        if (tap.equals("back")) {
            Screens.pressBack(activity);
            return;
        }
        // For example, "grid_view:20" splits into ["grid_view","20"], while a plain id gives one
        // part.
        String[] parts = tap.split(":");
        // An unknown name resolves to 0, findViewById then returns null, and the tap throws a
        // NullPointerException.
        View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", context.getPackageName()));
        if (parts.length == 1) {
            view.performClick();
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(Integer.parseInt(parts[1]));
        } else {
            // Any other view given an index is assumed to be an AdapterView, and a view that is
            // not one fails this cast.
            AdapterView<?> adapterView = (AdapterView<?>) view;
            int position = Integer.parseInt(parts[1]);
            // Builds the real item view and passes the adapter's item id, as an actual click
            // would.
            adapterView.performItemClick(adapterView.getAdapter().getView(position, null, adapterView),
                    position, adapterView.getItemIdAtPosition(position));
        }
    }

    /** Opens what the screen started, and drops the screens that finished. */
    private void follow() {
        Intent intent;
        // Reads from the application's shadow, so starts made by any screen are seen. It loops
        // because one tap may start several intents.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Only explicit intents into this package are opened. Implicit ones, such as the share
            // chooser, are printed instead.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(context.getPackageName())) {
                // Pauses and stops the covered screen, as the system does, before the new one is
                // set up on top.
                screens.peek().pause().stop();
                screens.push(Screens.setup(intent));
            } else {
                System.out.println("started outside the app: " + describe(intent));
            }
        }
        // This is a loop because uncovering a screen may reveal one that is finishing too.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                // Restarting then resuming is the system's path back to a screen that was stopped.
                screens.peek().restart().resume();
            }
        }
    }

    private void show(int step) throws Exception {
        // Twenty 50 ms rounds, about one second in total. Each round advances the looper clock and
        // real time, so posted callbacks and loads on other threads can finish before the capture.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Reached after back has closed the last screen.
        if (screens.isEmpty()) {
            System.out.println("the app is closed");
            return;
        }
        Activity activity = screens.peek().get();
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(decor, texts);
        System.out.println("screen " + activity.getClass().getSimpleName() + ":" + texts);
        // Sized to the decor's laid-out size; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files are named like "3-PagerActivity.png", and the step prefix keeps them in tap order.
        File file = new File("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, StringBuilder texts) {
        // Collects only visible TextViews, including subclasses such as Button, depth first in
        // child order.
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder("{action=" + intent.getAction() + " data=" + intent.getData()
                + " type=" + intent.getType() + " flags=0x" + Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Nested intents, such as a chooser's EXTRA_INTENT, are described recursively.
                text.append(' ').append(key).append('=').append(value instanceof Intent ? describe((Intent) value) : value);
            }
        }
        return text.append('}').toString();
    }
}
