/*
 * Reuses FeetActivity's gallery flow and swaps in its own twenty design images.
 */
package com.telrato.com.Activity;

import com.telrato.com.R;

/**
 * Grid of simple designs: the flow of FeetActivity over its own images.
 */
public class SimpleActivity extends FeetActivity {

    {
        // This runs after FeetActivity's constructor but before onCreate, so this array replaces
        // the inherited one before the screen builds its grid.
        image = new int[]{R.drawable.simple_1, R.drawable.simple_2, R.drawable.simple_3, R.drawable.simple_4,
                R.drawable.simple_5, R.drawable.simple_6, R.drawable.simple_7, R.drawable.simple_8,
                R.drawable.simple_9, R.drawable.simple_10, R.drawable.simple_11, R.drawable.simple_12,
                R.drawable.simple_13, R.drawable.simple_14, R.drawable.simple_15, R.drawable.simple_16,
                R.drawable.simple_17, R.drawable.simple_18, R.drawable.simple_19, R.drawable.simple_20};
    }
}
