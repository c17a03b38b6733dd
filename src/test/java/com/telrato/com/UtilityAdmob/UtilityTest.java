/*
 * Checks Utility.isOnline against Robolectric's ConnectivityManager shadow. It must be true with
 * the default network and with a connecting one, and false with a disconnected network or none.
 */
package com.telrato.com.UtilityAdmob;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the app's ConnectivityManager, whose active network each test replaces.
     */
    private final ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));

    private void activeNetwork(NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        // Builds an available Wi-Fi network with the given states; the 0 is its subtype.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void onlineWhileTheActiveNetworkIsConnectedOrConnecting() {
        // Nothing is set up first, because Robolectric's default active network is connected.
        assertTrue(Utility.isOnline(context));
        activeNetwork(NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
        assertTrue(Utility.isOnline(context));
    }

    @Test
    public void offlineWithNoActiveNetworkOrADisconnectedOne() {
        activeNetwork(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        assertFalse(Utility.isOnline(context));
        // null means no active network at all, which is the first case isOnline checks.
        connectivity.setActiveNetworkInfo(null);
        assertFalse(Utility.isOnline(context));
    }
}
