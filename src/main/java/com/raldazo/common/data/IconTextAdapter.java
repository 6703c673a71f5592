/*
 * An ArrayAdapter that inflates the given row layout and fills it from each IconText.
 */
package com.raldazo.common.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldazo.common.library.R;

import java.util.ArrayList;

/**
 * Shows IconText rows in a layout with an ImageView "icon" and a TextView "name".
 */
public class IconTextAdapter extends ArrayAdapter<IconText> {
    private final int layout;

    public IconTextAdapter(Context context, int layout, ArrayList<IconText> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they come. Only a null convertView inflates a new row,
        // unattached (false) so the list can add it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // Both views are looked up on every call. The layout must hold icon as an ImageView and
        // name as a TextView, or the casts fail.
        IconText item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getText());
        return convertView;
    }
}
