/*
 * Shows a grid of bundled hand images and opens a full-screen pager at the tapped image. It reuses
 * the foot gallery's layout and FeetAdapter, so only the image table and the banner size set it
 * apart. onCreate inflates the layout, then initViews finds views, builds the list and wires the
 * adapter, the click listener and the back label. A tap tries a full-screen ad when online, then
 * replaces the contents of MainActivity.arrayList_pager with this gallery's list and starts
 * PagerActivity at the tapped index.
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

import java.util.ArrayList;

public class HandActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set in initViews from getImage; the click listener copies this field into the pager list, so
     * it must match what the adapter displays.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    TextView txt_back;
    GridView grid_view;
    RelativeLayout relative_google_ads;

    /**
     * Display order follows this array exactly; skipped numbers in the names leave no gaps in the
     * grid, because positions are counted over the array, not over the names.
     */
    int image[] = {R.drawable.hand_1, R.drawable.hand_2, R.drawable.hand_3, R.drawable.hand_4,
            R.drawable.hand_5, R.drawable.hand_6, R.drawable.hand_7, R.drawable.hand_8,
            R.drawable.hand_9, R.drawable.hand_10, R.drawable.hand_11, R.drawable.hand_12,
            R.drawable.hand_14, R.drawable.hand_15, R.drawable.hand_16, R.drawable.hand_17,
            R.drawable.hand_18, R.drawable.hand_19, R.drawable.hand_20,
            R.drawable.hand_22, R.drawable.hand_23, R.drawable.hand_24, R.drawable.hand_25,
            R.drawable.hand_26, R.drawable.hand_27, R.drawable.hand_28, R.drawable.hand_29,
            R.drawable.hand_30, R.drawable.hand_31, R.drawable.hand_32, R.drawable.hand_33,R.drawable.hand_34,
            R.drawable.hand_36,R.drawable.hand_37,R.drawable.hand_38,R.drawable.hand_39,R.drawable.hand_40,
            R.drawable.hand_50,R.drawable.hand_51, R.drawable.hand_52, R.drawable.hand_53,
            R.drawable.hand_54, R.drawable.hand_55, R.drawable.hand_56, R.drawable.hand_57,
            R.drawable.hand_58, R.drawable.hand_59, R.drawable.hand_60, R.drawable.hand_61,
            R.drawable.hand_62, R.drawable.hand_63, R.drawable.hand_64, R.drawable.hand_65,
            R.drawable.hand_66, R.drawable.hand_67, R.drawable.hand_68, R.drawable.hand_69,
            R.drawable.hand_70, R.drawable.hand_71, R.drawable.hand_72, R.drawable.hand_73,
            R.drawable.hand_74, R.drawable.hand_75,R.drawable.hand_76, R.drawable.hand_77,
            R.drawable.hand_78,R.drawable.hand_79,R.drawable.hand_80,
            R.drawable.hand_81,R.drawable.hand_82};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The foot gallery's layout is used here, so the ids looked up in initViews must exist in
        // that layout.
        setContentView(R.layout.feet_layout);
        initViews();
    }

    private void initViews() {
        // Looked up first because bannerAds, called at the end of initViews, adds its view to this
        // container.
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        txt_back = (TextView) findViewById(R.id.txt_back);
        grid_view = (GridView) findViewById(R.id.grid_view);
        txt_back.setOnClickListener(this);

        // Both the adapter and the click handler use this list, so a grid position is also a valid
        // index into it.
        arrayList = getImage();
        FeetAdapter feetAdapter = new FeetAdapter(getApplicationContext(), arrayList);
        grid_view.setAdapter(feetAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Only the ad depends on connectivity; the pager opens in either case.
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                // Hand the full image list to the pager, which opens at the tapped position
                if (MainActivity.arrayList_pager.size() > 0) {
                    // The list is static and shared with the other galleries, so without this the
                    // images of the previously opened gallery would stay ahead of these and shift
                    // every index.
                    MainActivity.arrayList_pager.clear();
                }
                MainActivity.arrayList_pager.addAll(arrayList);
                Intent pagerIntent = new Intent(getApplicationContext(), PagerActivity.class);
                // The pager receives only the index; it finds the images through the static list
                // filled just above, so that list must be filled before the activity starts.
                pagerIntent.putExtra("position", position);
                startActivityForResult(pagerIntent, 10001);

            }
        });

        // Offline, no banner view is created at all.
        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }
    }


    /**
     * Copies the int ids into a fresh boxed list in the same order; each call builds a new list
     * instead of reusing the field.
     */
    private ArrayList<Integer> getImage() {
        ArrayList<Integer> arrayList = new ArrayList<>();

        for (int i = 0; i < image.length; i++) {
            arrayList.add(image[i]);
        }
        return arrayList;
    }


    @Override
    public void onClick(View view) {
        // Only txt_back is registered, so no other view reaches this switch.
        switch (view.getId()) {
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


    private void bannerAds() {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(HandActivity.this);
        // Unlike the foot gallery's standard BANNER size, this banner requests a custom 280 by 80
        // size.
        adView.setAdSize(new com.google.android.gms.ads.AdSize(280, 80));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_google_ads.addView(adView);
    }


}
