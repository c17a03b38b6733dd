// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native express banner,
// which behaves as the stand-in AdView does.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
