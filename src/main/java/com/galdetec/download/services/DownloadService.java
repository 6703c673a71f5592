/*
 * Runs each download as a DownloadTask on its own thread, keyed by URL in a shared map, and turns
 * the tasks' callbacks into broadcasts. onStartCommand adds and stops tasks on the main thread.
 * onProgress, onComplete and onError arrive on the task threads, and the last two remove their
 * task from the same map. All tasks share the one DownloadHttpClient built in onCreate.
 */
package com.galdetec.download.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galdetec.download.http.DownloadHttpClient;
import com.galdetec.download.utils.StorageUtils;
import com.raldazo.transzilla.util.Log;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads dictionary files into StorageUtils.getDownloadDir under StorageUtils.crc32Name(url).
 * Started with the action "com.raldazo.transzilla.services.IDownloadService" and the extra
 * "type": 2 start, 6 add the extra "url", 4 stop the url's download or delete its file. It
 * broadcasts "com.raldazo.transzilla.DownloadDictActivity" with "type" and "url": 0 progress
 * ("process_speed", "process_progress"), 1 complete, 6 added, 7 stopped, 9 error.
 */
public class DownloadService extends Service implements DownloadTask.Listener {
    private static final String TAG = "DownloadService";
    static final String BROADCAST = "com.raldazo.transzilla.DownloadDictActivity";
    /**
     * Concurrent because task threads remove entries while onStartCommand reads and writes the
     * map. A URL is in it only while its task may still run.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();
    private DownloadHttpClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        client = new DownloadHttpClient(TAG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without "type", gives -1, which matches no branch and leaves url
        // unread.
        int type = intent == null ? -1 : intent.getIntExtra("type", -1);
        String url = type == -1 ? null : intent.getStringExtra("url");
        // A URL that is already downloading is ignored, with no broadcast. The task goes into the
        // map before its thread starts, so even a very fast completion finds its entry to remove.
        if (type == 6 && url != null && !tasks.containsKey(url)) {
            DownloadTask task = new DownloadTask(url, target(url), client, this);
            tasks.put(url, task);
            broadcast(6, url);
            new Thread(task, TAG).start();
        } else if (type == 4 && url != null) {
            DownloadTask task = tasks.remove(url);
            if (task != null) {
                task.stop();
            } else {
                // With no running task, the URL's finished file, if any, is deleted instead; 7 is
                // broadcast either way.
                target(url).delete();
            }
            broadcast(7, url);
        }
        return START_NOT_STICKY;
    }

    private File target(String url) {
        return new File(StorageUtils.getDownloadDir(this), StorageUtils.crc32Name(url));
    }

    private void broadcast(int type, String url) {
        sendBroadcast(new Intent(BROADCAST).putExtra("type", type).putExtra("url", url));
    }

    public void onProgress(DownloadTask task) {
        // For example, speed 800 with 100000 of 200000 bytes gives "800kbps | 100000 / 200000" and
        // progress "50", the percent cast down to an int.
        Intent intent = new Intent(BROADCAST).putExtra("type", 0).putExtra("url", task.getUrl())
                .putExtra("process_speed", task.getSpeed() + "kbps | " + task.getDownloadedSize()
                        + " / " + task.getTotalSize())
                .putExtra("process_progress", String.valueOf((int) task.getProgress()));
        sendBroadcast(intent);
    }

    public void onComplete(DownloadTask task) {
        tasks.remove(task.getUrl());
        broadcast(1, task.getUrl());
    }

    public void onError(DownloadTask task, Exception e) {
        Log.e(TAG, e.getLocalizedMessage(), e);
        tasks.remove(task.getUrl());
        broadcast(9, task.getUrl());
    }
}
