/*
 * Shows the drawable ids held in the static MainActivity.arrayList_pager as swipeable images,
 * opening at the index given by the intent extra "position", or 0 when it is absent. The adapter
 * reads that shared list on every call. So the list must be filled before this screen opens, and
 * it must not change while the screen is open.
 */
package com.telrato.com.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrato.com.R;

/**
 * Pages through MainActivity.arrayList_pager, opening at the "position" the gallery was tapped at.
 */
public class PagerActivity extends AppCompatActivity {

    ViewPager view_pager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_layout);
        initViews();
    }

    private void initViews() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read live from the static list, so it follows whichever gallery
                // filled the list last.
                return MainActivity.arrayList_pager.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, so the view that instantiateItem returns also
                // serves as the page's key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PagerActivity.this);
                // Glide loads the drawable into the new view and scales it to fit inside.
                Glide.with(getApplicationContext()).load(MainActivity.arrayList_pager.get(position)).fitCenter().into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem when ViewPager drops a page that has moved
                // out of range.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter, because an empty pager has no page to move to. For example,
        // position 20 opens the 21st of 44 images.
        view_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
