/*
 * Adapts a list of drawable resource ids to a grid. It inflates an image cell for each position
 * and lets Glide load that resource into it, scaled with fitCenter.
 */
package com.telrato.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrato.com.R;

import java.util.ArrayList;

public class FeetAdapter extends BaseAdapter {
    Context mContext;
    private ArrayList<Integer> arr_images;
    private static LayoutInflater inflater = null;

    public FeetAdapter(Context context, ArrayList<Integer> arr_images) {
        this.mContext = context;
        this.arr_images = arr_images;
        // The inflater is static, so each new adapter overwrites it with one taken from its own
        // context.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arr_images.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by their position; the resource id is read in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell and does not use convertView.
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.feet_image_layout, null);
        holder.img_couple_kiss = (ImageView) rowView.findViewById(R.id.img_couple_kiss);

        Glide.with(mContext).load(arr_images.get(position)).fitCenter().into(holder.img_couple_kiss);
        return rowView;
    }

    public class Holder {
        ImageView img_couple_kiss;
    }

}
