/*
 * Stand-in for an outside list adapter (com.lib.widget.adapters.CombinedAdapter), which no
 * registry serves: views and adapters added in turn make one list. An added view is a header row
 * that can't be clicked; an adapter's rows follow as they are.
 */
package com.lib.widget.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CombinedAdapter extends BaseAdapter {
    /** Each part is a View or a ListAdapter. */
    private final List<Object> parts = new ArrayList<Object>();

    public void addView(View view) {
        parts.add(view);
    }

    public void addAdapter(ListAdapter adapter) {
        parts.add(adapter);
    }

    private static int size(Object part) {
        return part instanceof View ? 1 : ((ListAdapter) part).getCount();
    }

    /** The index of the part that holds the list's position. */
    private int partAt(int position) {
        for (int i = 0; i < parts.size(); i++) {
            if (position < size(parts.get(i))) {
                return i;
            }
            position -= size(parts.get(i));
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    /** The list's position within the part that holds it. */
    private int offsetIn(int part, int position) {
        for (int i = 0; i < part; i++) {
            position -= size(parts.get(i));
        }
        return position;
    }

    public int getCount() {
        int count = 0;
        for (Object part : parts) {
            count += size(part);
        }
        return count;
    }

    /** The added view, or the row of an added adapter. */
    public Object getItem(int position) {
        int part = partAt(position);
        Object p = parts.get(part);
        return p instanceof View ? p : ((ListAdapter) p).getItem(offsetIn(part, position));
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !(parts.get(partAt(position)) instanceof View);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /** Each part has its own view type, so no view is recycled into another part. */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, parts.size());
    }

    @Override
    public int getItemViewType(int position) {
        return partAt(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int part = partAt(position);
        Object p = parts.get(part);
        return p instanceof View ? (View) p
                : ((ListAdapter) p).getView(offsetIn(part, position), convertView, parent);
    }
}
