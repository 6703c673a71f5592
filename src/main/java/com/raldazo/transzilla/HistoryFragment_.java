package com.raldazo.transzilla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldazo.tranzilla.R$id;
import com.raldazo.tranzilla.R$layout;

import org.a.a.a.a_2;
import org.a.a.a.b_2;
import org.a.a.a.c_2;

/**
 * Inflates fragment_history, binds listViewHistory and wires its click listeners.
 */
public final class HistoryFragment_ extends HistoryFragment implements a_2, b_2 {
    private View contentView_;
    private final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only for super.onCreate, then restores the previous
        // one.
        c_2 previousNotifier = c_2.a(this.onViewChangedNotifier_);
        c_2.a((b_2) this);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Returns null until onCreateView has run, so earlier lookups find nothing.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class supplies no view, the layout is inflated here. It is not attached,
        // because the fragment manager adds it.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R$layout.fragment_history, container, false);
        }
        return this.contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds views once the view exists. onViewChanged then calls afterViews.
        this.onViewChangedNotifier_.a((a_2) this);
    }

    public static HistoryFragment_$FragmentBuilder_ builder() {
        return new HistoryFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(a_2 hasViews) {
        this.listViewHistory = (ListView) hasViews.findViewById(R$id.listViewHistory);
        AdapterView clickView = (AdapterView) hasViews.findViewById(R$id.listViewHistory);
        // Click and long-click listeners go on the same list. A failed lookup skips wiring them.
        if (clickView != null) {
            clickView.setOnItemClickListener(new HistoryFragment_$1(this));
        }
        AdapterView longClickView = (AdapterView) hasViews.findViewById(R$id.listViewHistory);
        if (longClickView != null) {
            longClickView.setOnItemLongClickListener(new HistoryFragment_$2(this));
        }
        // Runs last because afterViews needs listViewHistory already bound.
        afterViews();
    }
}
