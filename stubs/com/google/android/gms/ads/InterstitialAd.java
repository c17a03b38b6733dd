// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a full-screen ad that asks
// no server. loadAd logs the request (tag "Ads") and reports the ad loaded on the main thread, as a
// real load does, later; show only logs that the ad was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK throws IllegalStateException when loadAd runs without an ad unit id; this stub logs
     * null and carries on.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "InterstitialAd request for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "InterstitialAd shown for " + adUnitId);
    }
}
