/*
 * Shows a grid of bundled step images and opens a pager at the tapped image. The image resource
 * ids from the image array are copied into arrayList, which feeds both the FeetAdapter grid and,
 * on each tap, MainActivity's static arrayList_pager. PagerActivity is then started with the
 * tapped index. When the device is online, a banner ad is added to the ad container, and each tap
 * also requests a full-screen ad. The back text and the back key both close the screen.
 */
package com.telrato.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrato.com.Adapter.FeetAdapter;
import com.telrato.com.R;
import com.telrato.com.UtilityAdmob.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class StepByStepActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_back;
    RelativeLayout relative_google_ads;
    GridView grid_view;
    /**
     * Replaced in initViews by the getImage result, so the grid adapter and the click listener
     * share the same list instance.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feet_layout);

        initViews();
    }

    private void initViews() {
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        txt_back = (TextView) findViewById(R.id.txt_back);
        grid_view = (GridView) findViewById(R.id.grid_view);
        txt_back.setOnClickListener(this);

        arrayList = getImage();
        FeetAdapter feetAdapter = new FeetAdapter(getApplicationContext(), arrayList);
        grid_view.setAdapter(feetAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The ad call comes before the navigation code and no result is checked, so the
                // pager opens whether or not the device is online.
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                // Clearing before addAll leaves the shared list holding only this screen's images,
                // in grid order. For example, tapping the third cell sends position 2, which
                // points to the same image in arrayList_pager.
                if (MainActivity.arrayList_pager.size() > 0) {
                    MainActivity.arrayList_pager.clear();
                }
                MainActivity.arrayList_pager.addAll(arrayList);
                Intent intent = new Intent(getApplicationContext(), PagerActivity.class);
                intent.putExtra("position", position);
                startActivityForResult(intent, 10001);
            }
        });

        // When offline, no AdView is created and relative_google_ads stays empty.
        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }

    }

    /**
     * Builds a banner-sized AdView in code, loads it with a default request and adds it to the ad
     * container.
     */
    private void bannerAds() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_google_ads.addView(adView);
    }


    /**
     * The order here sets both the grid order and the pager order. Because this is an instance
     * field initializer, the array is filled before onCreate runs.
     */
    int[] image = new int[]{R.drawable.step_1, R.drawable.step_2, R.drawable.step_3, R.drawable.step_4, R.drawable.step_5, R.drawable.step_6, R.drawable.step_7, R.drawable.step_8, R.drawable.step_9, R.drawable.step_10,
            R.drawable.step_11, R.drawable.step_12, R.drawable.step_13, R.drawable.step_14, R.drawable.step_15, R.drawable.step_16, R.drawable.step_17, R.drawable.step_18, R.drawable.step_19, R.drawable.step_20, R.drawable.step_21, R.drawable.step_23
            , R.drawable.step_24, R.drawable.step_25, R.drawable.step_26, R.drawable.step_27, R.drawable.step_28, R.drawable.step_29, R.drawable.step_30, R.drawable.step_31, R.drawable.step_32,
            R.drawable.step_33, R.drawable.step_34, R.drawable.step_35, R.drawable.step_36, R.drawable.step_37, R.drawable.step_38, R.drawable.step_39, R.drawable.step_40, R.drawable.step_41, R.drawable.step_42, R.drawable.step_43, R.drawable.step_44
            , R.drawable.step_45, R.drawable.step_46, R.drawable.step_47, R.drawable.step_48, R.drawable.step_49, R.drawable.step_50, R.drawable.step_51};

    /**
     * Boxes each drawable id into a new list in array order. An empty array would give an empty
     * grid.
     */
    private ArrayList<Integer> getImage() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            arrayList.add(image[i]);
        }
        return arrayList;
    }

    @Override
    public void onClick(View v) {
        // Only the back text has this listener attached, so any other id falls through.
        switch (v.getId()) {
            case R.id.txt_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
}
