/*
 * Wires a conversation screen's views to the ConversationFragment superclass. It inflates the
 * conversation layout, looks up the buttons, spinners and list by id, stores them in inherited
 * fields, and routes their clicks to superclass handlers. Control runs from onCreate, which
 * registers this object for view-change callbacks, through onCreateView, which keeps the root
 * view, to onViewCreated, which triggers the binding. Two superclass methods are re-dispatched,
 * one onto the main thread and one onto a background executor. Instances come from builder(),
 * which creates this subclass so the binding hooks run.
 */
package com.raldazo.transzilla;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.raldazo.transzilla.components.TransZillaSpinner;
import com.raldazo.transzilla.data.MessageItem;
import com.raldazo.tranzilla.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * A simple {@link Fragment} subclass. Use the {@link ConversationFragment_#builder()} factory method to create
 * instances of this fragment.
 */
public final class ConversationFragment_
    extends com.raldazo.transzilla.ConversationFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier. Only listeners registered while it is the active static notifier,
     * which happens during onCreate, receive the signal sent from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread whichever thread
     * calls attachListeners.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration in init_ lands here.
        // The previous notifier is restored afterwards so an enclosing component's binding still
        // reaches its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View findViewById(int id) {
        // Before onCreateView has stored a root view there is nothing to search, so lookups return
        // null instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply its own view. The conversation layout is inflated only when it
        // returns null, and it is not attached to container because the framework attaches the
        // returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_conversation, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so views are bound only after the root view exists and
        // super.onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnSpeak1 = ((Button) hasViews.findViewById(R.id.btnSpeak1));
        toLang = ((TransZillaSpinner) hasViews.findViewById(R.id.toLang));
        fromLang = ((TransZillaSpinner) hasViews.findViewById(R.id.fromLang));
        btnSwitch = ((ImageButton) hasViews.findViewById(R.id.btnSwitch));
        btnSpeak2 = ((Button) hasViews.findViewById(R.id.btnSpeak2));
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        // A missing view only skips its listener here. The field assigned above is then simply
        // null.
        View view_btnSpeak1 = hasViews.findViewById(R.id.btnSpeak1);
        if (view_btnSpeak1 != null) {
            view_btnSpeak1.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    btnSpeak1();
                }

            }
            );
        }
        View view_btnSpeak2 = hasViews.findViewById(R.id.btnSpeak2);
        if (view_btnSpeak2 != null) {
            view_btnSpeak2.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    btnSpeak2();
                }

            }
            );
        }
        View view_btnSwitch = hasViews.findViewById(R.id.btnSwitch);
        if (view_btnSwitch != null) {
            view_btnSwitch.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickSwitch();
                }

            }
            );
        }
        AdapterView view_listView = ((AdapterView) hasViews.findViewById(R.id.listView));
        if (view_listView!= null) {
            ((AdapterView<?> ) view_listView).setOnItemClickListener(new OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's items must be MessageItem objects, because any other item type
                    // throws ClassCastException on this cast.
                    listViewItemClicked(((MessageItem) parent.getAdapter().getItem(position)));
                }

            }
            );
        }
        // Called last, after every field and listener is set, so afterViews can rely on all of
        // them.
        afterViews();
    }

    @Override
    public void attachListeners() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                // Deferred to a later pass of the main loop, so the superclass method has not run
                // yet when attachListeners returns.
                ConversationFragment_.super.attachListeners();
            }

        }
        );
    }

    @Override
    public void waitForLangDetailsChecker() {
        // The superclass body runs off the UI thread. This call returns at once, and any waiting
        // inside it does not block the caller.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ConversationFragment_.super.waitForLangDetailsChecker();
                } catch (Throwable e) {
                    // Any failure on the worker thread goes to the default uncaught handler rather
                    // than being dropped silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_ {

        private Bundle args_;

        FragmentBuilder_() {
            args_ = new Bundle();
        }

        /**
         * The arguments bundle is attached before returning. The concrete subclass is created so
         * the view-binding overrides above take effect.
         */
        public ConversationFragment build() {
            ConversationFragment_ fragment_ = new ConversationFragment_();
            fragment_.setArguments(args_);
            return fragment_;
        }

    }

}
