// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that asks
// no server; loadAd only writes the request to the log (tag "Ads") and the view, as large as its
// ad size, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.round(adSize.width * density),
                adSize == null ? 0 : Math.round(adSize.height * density));
    }

    /**
     * The SDK throws IllegalStateException if size or unit id is unset; this stub logs null
     * instead.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", getClass().getSimpleName() + " " + adSize + " request for " + adUnitId);
    }
}
