/*
 * Binds the favorites layout and list listeners onto FavoritesFragment. onCreate registers the
 * fragment with a temporarily swapped-in notifier, and onCreateView inflates the layout when the
 * superclass returns no view. onViewCreated then notifies, so onViewChanged binds
 * listViewFavorites, hooks up the item click and long-click handlers and finally calls afterViews.
 * FragmentBuilder_ creates instances with an arguments bundle.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Map;

public final class FavoritesFragment_
    extends FavoritesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced a view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The layout is inflated without attaching it to container; the fragment manager
            // attaches the returned view.
            contentView_ = inflater.inflate(R.layout.fragment_favorites, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point, so binding happens here rather than in onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listViewFavorites = ((ListView) hasViews.findViewById(R.id.listViewFavorites));
        {
            View view = hasViews.findViewById(R.id.listViewFavorites);
            if (view!= null) {
                ((AdapterView<?> ) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @SuppressWarnings("unchecked")
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter item at the clicked position is passed on as a map, the same
                        // row data that onContextItemSelected later reads.
                        FavoritesFragment_.this.listViewFavoritesItemClicked(((Map) parent.getAdapter().getItem(position)));
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.listViewFavorites);
            if (view!= null) {
                ((AdapterView<?> ) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


                    @SuppressWarnings("unchecked")
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        FavoritesFragment_.this.listViewFavoritesItemLongClicked(((Map) parent.getAdapter().getItem(position)));
                        // Returning true consumes the long click, so the item click listener does
                        // not also fire for it.
                        return true;
                    }

                }
                );
            }
        }
        // Runs after listViewFavorites is bound, because afterViews registers it for the context
        // menu.
        afterViews();
    }

    public static class FragmentBuilder_ {

        /**
         * Nothing adds to this bundle, so every built fragment gets empty arguments.
         */
        private Bundle args = new Bundle();

        /**
         * Empty constructor
         */
        FragmentBuilder_() {
        }

        /**
         * Build a FavoritesFragment object with the given arguments
         */
        public FavoritesFragment build() {
            FavoritesFragment_ fragment = new FavoritesFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
