/*
 * Home menu with four tiles, each opening a category screen after trying a full-screen ad when
 * online: FeetActivity, SimpleActivity, HandActivity or StepByStepActivity, each started with
 * request code 10001. It also owns the static arrayList_pager, which gallery screens fill just
 * before starting PagerActivity; being static, it outlives any single screen and is shared by
 * every class that uses it. A native express ad sized 280 by 80 is added to relative_admob_show
 * only when Utility.isOnline reports a connection.
 */
package com.telrato.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrato.com.R;
import com.telrato.com.UtilityAdmob.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tile containers looked up in initViews; each except relative_admob_show gets this activity
     * as its click listener.
     */
    RelativeLayout relative_feet, relative_simple, relative_hannd, relative_step_by_step, relative_admob_show;
    TextView txt_back;
    // Images shown by PagerActivity; filled by the gallery screens before opening it
    public static ArrayList<Integer> arrayList_pager = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        initViews();
    }

    private void initViews() {
        // Looked up first because bannerAds adds its view to this container.
        relative_admob_show = (RelativeLayout) findViewById(R.id.relative_admob_show);
        // Each tile id here must match a case in onClick, or tapping that tile does nothing.
        relative_feet = (RelativeLayout) findViewById(R.id.relative_feet);
        relative_simple = (RelativeLayout) findViewById(R.id.relative_simple);
        relative_hannd = (RelativeLayout) findViewById(R.id.relative_hannd);
        relative_step_by_step = (RelativeLayout) findViewById(R.id.relative_step_by_step);
        relative_feet.setOnClickListener(this);
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_back.setOnClickListener(this);
        relative_hannd.setOnClickListener(this);
        relative_simple.setOnClickListener(this);
        relative_step_by_step.setOnClickListener(this);

        // Offline, the native ad view is never created, and the container keeps only what the
        // layout puts there.
        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }
    }

    private void bannerAds() {

        // Built in code rather than the layout, so the ad only exists when the connectivity check
        // above passes.
        NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(MainActivity.this);
        // A custom 280 by 80 size instead of a predefined one.
        nativeExpressAdView.setAdSize(new AdSize(280, 80));
        nativeExpressAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(adRequest);

        relative_admob_show.addView(nativeExpressAdView);
    }

    @Override
    public void onClick(View view) {

        // Every tile case has the same pattern: the ad attempt is gated on connectivity, but the
        // navigation after it always runs.
        switch (view.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
            case R.id.relative_feet:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }
                Intent intent = new Intent(getApplicationContext(), FeetActivity.class);
                // Started for a result, but this class defines no onActivityResult, so nothing is
                // read back from the category screen.
                startActivityForResult(intent, 10001);

                break;
            case R.id.relative_simple:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                Intent intentSimple = new Intent(getApplicationContext(), SimpleActivity.class);
                startActivityForResult(intentSimple, 10001);
                break;
            case R.id.relative_hannd:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                Intent intentHand = new Intent(getApplicationContext(), HandActivity.class);
                startActivityForResult(intentHand, 10001);
                break;
            case R.id.relative_step_by_step:
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                Intent intentStepByStep = new Intent(getApplicationContext(), StepByStepActivity.class);
                startActivityForResult(intentStepByStep, 10001);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish again after the default back handling, so this screen closes rather than
        // staying in the back stack.
        finish();
    }
}
