/*
 * Wires views and intent extras into DownloadDictActivity. During onCreate the activity registers
 * itself as a view-change listener and reads posExtra from the launching intent. The later
 * setContentView call notifies that listener, so onViewChanged binds listView and calls init
 * before onCreate returns. setIntent reads the extras again for a replacement intent.
 * IntentBuilder_ creates the launching intent from a context or from either kind of fragment and
 * can add the position extra.
 */
package com.raldazo.transzilla;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raldazo.tranzilla.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadDictActivity_
    extends DownloadDictActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String POS_EXTRA = "posExtra";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ lands on this activity's notifier while it is swapped
        // in, and the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the setContentView overrides notify
        // onViewChangedNotifier_, which triggers onViewChanged and hence init.
        setContentView(R.layout.activity_download_dicts);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews asks for the non-generic findViewById that the platform's generic one erases to.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels before ECLAIR, a first, non-repeated back press is routed to onBackPressed
        // here; super still handles the key afterwards.
        if ((SdkVersionHelper.getSdkInt() <android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView has to be assigned before init, which sets its adapter.
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        init();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // posExtra changes only when the key is present, so an intent without it leaves the
        // previous value, which is 0 at first.
        if (extras_!= null) {
            if (extras_.containsKey(POS_EXTRA)) {
                posExtra = extras_.getInt(POS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent can carry a new position, which the next onResume then selects.
        injectExtras_();
    }

    public static class IntentBuilder_ {

        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;
        private final Intent intent;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, DownloadDictActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The context is the fragment's activity, so the fragment must be attached when the
            // builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, DownloadDictActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            this.fragmentSupport = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, DownloadDictActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public IntentBuilder_ flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A plain context has no result channel, so the activity is started without one.
         */
        public void startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Stored under POS_EXTRA, which injectExtras_ reads back into posExtra.
         */
        public IntentBuilder_ posExtra(int posExtra) {
            intent.putExtra(POS_EXTRA, posExtra);
            return this;
        }

    }

}
