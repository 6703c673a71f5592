/*
 * Lists downloadable dictionaries and keeps each row in step with a download service. init needs
 * listView to be assigned already. It checks storage, fills a DownloadListAdapter with each
 * dictionary's label and URL, starts the traffic counter and download services, and registers
 * MyReceiver. The service reports back by broadcast, and MyReceiver finds the row whose tag equals
 * the reported URL and updates it through a ViewHolder. Stop and delete dialogs answer through the
 * ButtonCallback methods, which forward their Bundle to the same service, while posExtra picks the
 * row selected in onResume.
 */
package com.raldazo.transzilla;

import lib.android.ui.dialogs.listeners.ButtonCallback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.raldazo.transzilla.adapters.DownloadListAdapter;
import com.raldazo.transzilla.adapters.ViewHolder;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Dictionaries;
import com.raldazo.transzilla.config.Dictionary;
import com.raldazo.tranzilla.R;
import com.flurry.android.FlurryAgent;
import com.galdetec.download.utils.StorageUtils;
import com.galdetec.download.services.TrafficCounterService;

import java.io.IOException;

@SuppressLint("Registered")
public class DownloadDictActivity extends FragmentActivity implements ButtonCallback {

    /**
     * Row to scroll to and select in onResume; it stays 0 unless something assigns it.
     */
    protected int posExtra = 0;

    protected ListView listView;

    private DownloadListAdapter downloadListAdapter;
    private MyReceiver mReceiver;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any menu item, including the action bar's home item, closes the activity.
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onEndSession in onStop, so each visible period of the activity forms one
        // analytics session.
        FlurryAgent.onStartSession(this, Config.getConfig().getFlurryKey());
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Must run after listView is set, since the success path gives it its adapter. When a storage
     * check fails, a toast is shown and the activity finishes, and the rest of the setup is
     * skipped, so no services start and mReceiver stays null.
     */
    public void init()
    {
        FlurryAgent.logEvent("DOWNLOAD ACTIVITY");

        // 检查是否有SD卡，并且可以读写
        if (!StorageUtils.isStorageMounted()) {
            Toast.makeText(this, R.string.sd_removed, Toast.LENGTH_LONG).show();
            this.finish();
        } else if (!StorageUtils.isExternalStorageAvailable()) {
            Toast.makeText(this, R.string.sd_not_write, Toast.LENGTH_LONG).show();
            this.finish();
        } else {

            // 获取下载存储路径
            if (StorageUtils.getDownloadDir(this) == null) {
                Toast.makeText(this, R.string.sd_not_write, Toast.LENGTH_LONG).show();
                this.finish();
            } else {

                try {
                    StorageUtils.ensureDownloadDir(this);
                } catch (IOException e) {
                    // A failure to create the directory is only printed; the list, services and
                    // receiver are still set up.
                    e.printStackTrace();
                }

                this.downloadListAdapter = new DownloadListAdapter(this);
                // Rows follow the order of the dictionary list, and the URL passed here is the key
                // that broadcasts later use to find the row.
                for(Dictionary dict : (java.util.List<Dictionary>) Dictionaries.getDictionaries()) {
                    downloadListAdapter.addItem(dict.toString(), dict.getUrl());
                }

                // 对ListView设置适配器
                listView.setAdapter(downloadListAdapter);

                // 开启流量统计
                Intent traffic = new Intent(this, TrafficCounterService.class);
                startService(traffic);

                // 启动下载主服务
                Intent intent = new Intent("com.raldazo.transzilla.services.IDownloadService").setPackage(getPackageName());
                // Starts the download service through an action string rather than an explicit
                // class; the package makes it explicit enough for the platform.
                intent.putExtra("type", 2);
                // The "type" extra of 2 is the request the download service receives on this
                // start.
                startService(intent);

                // 注册BroadCast
                mReceiver = new MyReceiver(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.raldazo.transzilla.DownloadDictActivity");
                // Only broadcasts with this exact action reach the receiver, and handleIntent
                // checks the action again.
                registerReceiver(mReceiver, filter);

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the activity resets the selection to posExtra.
        this.listView.setSelection(posExtra);
        this.listView.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        // mReceiver is null when init stopped on a storage check, and unregistering a receiver
        // that was never registered would throw.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_download, menu);
        return true;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle data) {
        // Both handled request codes send the dialog's Bundle unchanged to the download service,
        // so the Bundle's own extras decide what the service does; any other code sends nothing.
        Intent intent = new Intent("com.raldazo.transzilla.services.IDownloadService").setPackage(getPackageName());
        switch (requestCode) {
            case REQUEST_CODE_STOP:
                intent.putExtras(data);
                startService(intent);
                break;
            case REQUEST_CODE_DELETE:
                intent.putExtras(data);
                startService(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Request codes that onPositiveButtonClicked switches on.
     */
    public static final int REQUEST_CODE_STOP = 0;
    public static final int REQUEST_CODE_DELETE = 1;

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle data) {

    }

    /**
     * Static nested receiver holding an explicit reference to its activity, whose listView it
     * reads to find rows.
     */
    public static class MyReceiver extends BroadcastReceiver {

        final DownloadDictActivity activity;

        public MyReceiver(DownloadDictActivity activity1) {
            activity = activity1;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }

        private void handleIntent(Intent intent) {
            // Ignores null intents and any action other than the one registered in init.
            if (intent == null || !intent.getAction().equals("com.raldazo.transzilla.DownloadDictActivity")) {
                return;
            }
            int type = intent.getIntExtra("type", -1);
            String url = intent.getStringExtra("url");

            // The row is found by its tag, which must equal the URL in the broadcast; when the
            // holder built from it has no start button, the broadcast is dropped.
            View findView = activity.listView.findViewWithTag(url);
            ViewHolder holder = new ViewHolder(findView, activity);

            if (holder.btnStart == null) {
                return;
            }

            String processSpeed = null;
            String downloadPrecent = null;

            // Code 0 passes speed and percent strings and calls onProcess, 1 calls onComplete, 6
            // calls onAdd, 7 calls onStop and 9 calls onError. Each handled code is also recorded
            // against the URL with saveActiveState. Any other value, including the default -1 when
            // the extra is missing, changes nothing.
            switch (type) {
                case 0:
                    url = intent.getStringExtra("url");
                    processSpeed = intent.getStringExtra("process_speed");
                    downloadPrecent = intent.getStringExtra("process_progress");

                    holder.setData("", url, processSpeed, downloadPrecent);
                    holder.onProcess();
                    holder.saveActiveState(url, 0);
                    break;
                case 1:
                    url = intent.getStringExtra("url");
                    holder.onComplete();
                    holder.saveActiveState(url, 1);
                    break;
                case 6:
                    url = intent.getStringExtra("url");
                    holder.onAdd();
                    holder.saveActiveState(url, 6);
                    break;
                case 7:
                    url = intent.getStringExtra("url");
                    // Code 7 clears the speed text and passes a null percent before the row
                    // switches to its stopped look.
                    holder.setData("", url, "", null);
                    holder.onStop();
                    holder.saveActiveState(url, 7);
                    break;
                case 9:
                    url = intent.getStringExtra("url");
                    holder.onError();
                    holder.saveActiveState(url, 9);
                default:
                    break;
            }
        }

        /**
         * Shows a one-button dialog on the activity; OK only dismisses it.
         */
        private void showAlert(String title, String message) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }

    }
}
