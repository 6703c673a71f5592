package com.raldazo.transzilla;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Forwards a long click, passing the adapter's item for that row as a Map.
 */
class HistoryFragment_$2 implements AdapterView.OnItemLongClickListener {
    final HistoryFragment_ fragment;

    HistoryFragment_$2(HistoryFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.listViewHistoryItemLongClicked((Map) ((Adapter) parent.getAdapter()).getItem(position));
        // Returning true consumes the long click, so no ordinary click follows it.
        return true;
    }
}
