/*
 * Holds the ad helpers: a network check, and a full-screen ad request that does not wait for the
 * ad. isOnline reads the active network from ConnectivityManager. fullScreenAd builds an
 * InterstitialAd, loads it and shows it from the load callback.
 */
package com.telrato.com.UtilityAdmob;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utility {

    /**
     * True while the device has an active network that is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, so it is checked before its state is read.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Requests a full-screen ad with the banners' ad unit and shows it once it has loaded. It
     * returns at once, so the caller's next screen opens whether or not an ad comes.
     */
    public static void fullScreenAd(Context context) {
        // The variable is final so that the anonymous listener can show this same instance.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The isLoaded check makes sure show only runs on an ad that reports itself ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        // The listener is set before loadAd, so a load that reports back quickly is not missed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
