/*
 * Shows a scrollable grid of bundled foot images and opens a full-screen pager at whichever image
 * is tapped. onCreate inflates the layout, then initViews finds the views, builds the list from
 * the image table and attaches FeetAdapter and the click listener. A tap first tries a full-screen
 * ad when online, then copies the whole list into the shared MainActivity.arrayList_pager and
 * starts PagerActivity with the tapped index. A banner ad is added only when a connection is
 * reported.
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

public class FeetActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Replaced in initViews by getImage's result; the item click listener reads this field, so it
     * holds the list the grid was built from.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    TextView txt_back;
    GridView grid_view;
    RelativeLayout relative_google_ads;

    /**
     * The grid shows these ids in this order, and a grid position is an index into this array, so
     * inserting an entry shifts the position of every image after it.
     */
    int image[] = {R.drawable.feet_1, R.drawable.feet_2, R.drawable.feet_3, R.drawable.feet_4,
            R.drawable.feet_5, R.drawable.feet_6, R.drawable.feet_7, R.drawable.feet_8,
            R.drawable.feet_9, R.drawable.feet_10, R.drawable.feet_11, R.drawable.feet_12,
            R.drawable.feet_13, R.drawable.feet_14, R.drawable.feet_15, R.drawable.feet_16,
            R.drawable.feet_17, R.drawable.feet_18, R.drawable.feet_19, R.drawable.feet_20,
            R.drawable.feet_22, R.drawable.feet_23, R.drawable.feet_25, R.drawable.feet_26,
            R.drawable.feet_28, R.drawable.feet_29, R.drawable.feet_30, R.drawable.feet_32,
            R.drawable.feet_33,R.drawable.feet_34,R.drawable.feet_35,R.drawable.feet_36,R.drawable.feet_37,
            R.drawable.feet_38,R.drawable.feet_39,R.drawable.feet_40,R.drawable.feet_41,R.drawable.feet_42,
            R.drawable.feet_43,R.drawable.feet_44,R.drawable.feet_45,R.drawable.feet_46,R.drawable.feet_47,
            R.drawable.feet_49};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feet_layout);
        // Must follow setContentView, because every findViewById in initViews searches the layout
        // inflated there.
        initViews();
    }

    private void initViews() {
        relative_google_ads = (RelativeLayout) findViewById(R.id.relative_google_ads);
        txt_back = (TextView) findViewById(R.id.txt_back);
        grid_view = (GridView) findViewById(R.id.grid_view);
        txt_back.setOnClickListener(this);

        // The adapter and the pager both receive this same list, which keeps grid positions and
        // pager indices in step.
        arrayList = getImage();
        FeetAdapter feetAdapter = new FeetAdapter(getApplicationContext(), arrayList);
        grid_view.setAdapter(feetAdapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The ad is only attempted here; navigation below runs whether or not the device
                // is online.
                if (Utility.isOnline(getApplicationContext())) {
                    Utility.fullScreenAd(getApplicationContext());
                }

                // Hand the full image list to the pager, which opens at the tapped position
                if (MainActivity.arrayList_pager.size() > 0) {
                    // Emptying first means the pager sees only this gallery; without it, a list
                    // left by another gallery would stay in front and every index would point at
                    // the wrong image.
                    MainActivity.arrayList_pager.clear();
                }
                MainActivity.arrayList_pager.addAll(arrayList);
                Intent pagerIntent = new Intent(getApplicationContext(), PagerActivity.class);
                // Grid position and pager index agree because the pager list was just filled from
                // the same list the adapter shows, e.g. tapping the third cell passes 2.
                pagerIntent.putExtra("position", position);
                startActivityForResult(pagerIntent, 10001);
            }
        });

        // Offline, no ad view is created, and the ad container stays as the layout defines it.
        if (Utility.isOnline(getApplicationContext())) {
            bannerAds();
        }
    }

    /**
     * Boxes each int id into a new list in array order; an empty array would give an empty grid.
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
        // Only the back label registers this listener; any other id matches no case and does
        // nothing.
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

    /**
     * Expects relative_google_ads to be looked up already, which initViews does on its first line;
     * the standard-size banner starts loading before it is attached to that container.
     */
    private void bannerAds() {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(FeetActivity.this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        relative_google_ads.addView(adView);
    }


}
