package com.raldazo.transzilla;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Forwards a row click, passing the adapter's item for that position as a Map.
 */
class HistoryFragment_$1 implements AdapterView.OnItemClickListener {
    final HistoryFragment_ fragment;

    HistoryFragment_$1(HistoryFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.listViewHistoryItemClicked((Map) ((Adapter) parent.getAdapter()).getItem(position));
    }
}
