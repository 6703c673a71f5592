/*
 * Supplies the help slides to an adapter view. Each position maps to one drawable in SLIDES, which
 * is shown in an image_item row whose ImageView gets a new image when the row is recycled.
 */
package com.raldazo.transzilla;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raldazo.tranzilla.R;

/**
 * The help slides, in order.
 */
public class ImageAdapter extends BaseAdapter {
    private static final int[] SLIDES = { R.drawable.cupcake, R.drawable.donut, R.drawable.eclair,
            R.drawable.froyo, R.drawable.gingerbread, R.drawable.honeycomb, R.drawable.icecream };
    private final LayoutInflater inflater;

    public ImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return SLIDES.length;
    }

    public Object getItem(int position) {
        // Returns the drawable resource id, boxed; positions outside 0 to 6 throw
        // ArrayIndexOutOfBoundsException.
        return SLIDES[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; a recycled view keeps its layout and just
        // gets the new image below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.image_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.imgView)).setImageResource(SLIDES[position]);
        return convertView;
    }
}
