/*
 * Full-screen start screen with four tiles: open the home menu, open the privacy policy, open this
 * app's store listing, or share a store link through a chooser. Each tile first tries a
 * full-screen ad when Utility.isOnline reports a connection, then performs its action either way.
 * The store tile tries the market scheme first and falls back to the web listing when no app can
 * handle it. A banner is added to relative_admob_show when online.
 */
package com.telrato.com.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.telrato.com.R;
import com.telrato.com.UtilityAdmob.Utility;

public class StartedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Four action tiles handled in onClick, plus the ad container used only by bannerAds.
     */
    RelativeLayout linear_green_1, linear_blue_2, linear_orange_3, linear_pink_4, relative_admob_show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the window is full screen when the layout first appears.
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.update_get_started_layout);
        initView();
    }

    private void initView() {

        // Looked up first because bannerAds, called at the end of initView, adds its view here.
        relative_admob_show = (RelativeLayout) findViewById(R.id.relative_admob_show);
        linear_green_1 = (RelativeLayout) findViewById(R.id.linear_green_1);
        linear_blue_2 = (RelativeLayout) findViewById(R.id.linear_blue_2);
        linear_orange_3 = (RelativeLayout) findViewById(R.id.linear_orange_3);
        linear_pink_4 = (RelativeLayout) findViewById(R.id.linear_pink_4);
        linear_green_1.setOnClickListener(this);
        linear_orange_3.setOnClickListener(this);
        linear_blue_2.setOnClickListener(this);
        linear_pink_4.setOnClickListener(this);

        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.linear_green_1:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Nothing in this class reads the result of this request or of the privacy request
                // below.
                startActivityForResult(intent, 10001);
                break;
            case R.id.linear_blue_2:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }
                Intent intent_privacyPolicyActivity = new Intent(getApplicationContext(), Privacy_Policy_Activity.class);
                // Uses request code 1001, unlike the 10001 used for MainActivity.
                startActivityForResult(intent_privacyPolicyActivity, 1001);
                break;
            case R.id.linear_orange_3:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }
                // Both the store link and the share link use the running app's own package name,
                // so they always point at this app's listing.
                final String appPackageName = getApplicationContext().getPackageName();
                // Open the store app, falling back to the web page when no store app is installed
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once it is left;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task entry in recents.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the market scheme; this web intent has
                    // no try, so a device with no browser would throw here.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.linear_pink_4:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }
                // Only the text link is shared; the chooser lets the user pick which app sends it.
                String link = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT, link);

                startActivity(Intent.createChooser(shareIntent, "Share via.."));

                break;
        }
    }

    /**
     * The ad view is created in code with the standard banner size and added only after it starts
     * loading.
     */
    private void bannerAds() {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(StartedActivity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_admob_show.addView(adView);
    }
}
