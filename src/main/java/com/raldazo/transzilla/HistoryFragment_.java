/*
 * Turns HistoryFragment into a working screen by inflating fragment_history and binding its list.
 * onCreateView keeps the root view in contentView_, and findViewById looks views up only inside
 * it. After onViewCreated the notifier calls onViewChanged, which binds listViewHistory, sends
 * taps and long presses to the base handlers with the row's Map, and then runs afterViews.
 * FragmentBuilder_ creates instances with an empty argument Bundle.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldazo.tranzilla.R;

import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryFragment_ extends HistoryFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The own notifier is current only while init_ and the base onCreate run, so this fragment
        // registers with it and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View findViewById(int id) {
        // Before onCreateView has run, every lookup returns null.
        return this.contentView_ == null ? null : this.contentView_.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.contentView_ = inflater.inflate(R.layout.fragment_history, container, false);
        }
        return this.contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires after super, when contentView_ is set, so the lookups in
        // onViewChanged find the list.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.listViewHistory = (ListView) hasViews.findViewById(R.id.listViewHistory);
        AdapterView clickView = (AdapterView) hasViews.findViewById(R.id.listViewHistory);
        if (clickView != null) {
            clickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each adapter item must be a Map, which a SimpleAdapter gives back for its
                    // rows.
                    listViewHistoryItemClicked((Map) parent.getAdapter().getItem(position));
                }
            });
        }
        AdapterView longClickView = (AdapterView) hasViews.findViewById(R.id.listViewHistory);
        if (longClickView != null) {
            longClickView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    listViewHistoryItemLongClicked((Map) parent.getAdapter().getItem(position));
                    // Returning true consumes the long press, so the list does not show a context
                    // menu of its own; the base handler opens one instead.
                    return true;
                }
            });
        }
        afterViews();
    }

    public static class FragmentBuilder_ {
        private Bundle args_ = new Bundle();

        FragmentBuilder_() {}

        public HistoryFragment build() {
            HistoryFragment_ fragment_ = new HistoryFragment_();
            // The Bundle is empty because this builder offers no argument setters.
            fragment_.setArguments(this.args_);
            return fragment_;
        }
    }
}
