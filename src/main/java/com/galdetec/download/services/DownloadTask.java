/*
 * Streams one HTTP GET body to a side file on the thread that calls run. It updates size and speed
 * fields, which the listener reads back through the getters during onProgress. The run ends in
 * onComplete after the rename, in onError after any failure, or in silence when stop() came first.
 * The side file is removed on every path except success. stop() only sets a volatile flag, which
 * the copy loop and the final checks read.
 */
package com.galdetec.download.services;

import com.galdetec.download.error.DownloadMessageException;
import com.galdetec.download.http.DownloadHttpClient;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one URL into a ".download" file beside the target, renamed to the target once whole.
 */
public class DownloadTask implements Runnable {

    /** Told of the task's progress, on the task's thread. */
    public interface Listener {
        void onProgress(DownloadTask task);

        void onComplete(DownloadTask task);

        void onError(DownloadTask task, Exception e);
    }

    private static final long REPORT_EVERY_MS = 300;
    private final String url;
    private final File file;
    private final DownloadHttpClient client;
    private final Listener listener;
    /**
     * Volatile because stop() is called from the service's main thread while run() polls the flag
     * on the task thread.
     */
    private volatile boolean stopped;
    private long downloadedSize;
    private long totalSize;
    private long speed;

    public DownloadTask(String url, File file, DownloadHttpClient client, Listener listener) {
        this.url = url;
        this.file = file;
        this.client = client;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    /** Kilobits a second, over the download so far. */
    public long getSpeed() {
        return speed;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /** 0 while the server hasn't told the size. */
    public long getTotalSize() {
        return totalSize;
    }

    /** Percent done. */
    public double getProgress() {
        return totalSize > 0 ? downloadedSize * 100.0 / totalSize : 0;
    }

    /** A stopped task is never resumed: it is paused for good. */
    public boolean isPaused() {
        return stopped;
    }

    /** Stops the download and deletes what it got; the listener hears nothing more. */
    public void stop() {
        stopped = true;
    }

    public void run() {
        // The side file keeps a partial download from ever appearing under the target name; a
        // target x downloads to x.download.
        File temp = new File(file.getPath() + ".download");
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // Any status other than 200, including every other 2xx, is an error. The body is
            // closed first so its connection goes back to the pool.
            if (status != 200) {
                if (entity != null) {
                    entity.getContent().close();
                }
                throw new DownloadMessageException(status + " " + response.getStatusLine().getReasonPhrase());
            }
            // The entity gives a negative length when the server sends none, and getProgress then
            // stays 0.
            totalSize = entity.getContentLength();
            long start = System.currentTimeMillis();
            long reported = 0;
            InputStream in = entity.getContent();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                // stopped is checked before each read. After stop(), the read in progress finishes
                // and is written, and then the loop ends without reading again.
                for (int n; !stopped && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    downloadedSize += n;
                    long now = System.currentTimeMillis();
                    // Bytes times 8 per millisecond equals kilobits per second: 100000 bytes after
                    // 1000 ms gives 800. The max(1, ...) avoids a division by zero when the first
                    // chunk arrives within the starting millisecond.
                    speed = downloadedSize * 8 / Math.max(1, now - start);
                    // reported starts at 0, so the first chunk always reports. After that there is
                    // at most one onProgress per 300 ms, and the final chunks get none if they
                    // fall inside the window.
                    if (now - reported >= REPORT_EVERY_MS) {
                        reported = now;
                        listener.onProgress(this);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // Both streams are closed by now, so the partial file can be deleted. A stopped task
            // tells the listener nothing.
            if (stopped) {
                temp.delete();
            } else if (temp.renameTo(file)) {
                listener.onComplete(this);
            } else {
                // renameTo returns false rather than throwing, so the failure becomes an exception
                // that reaches the catch below and its cleanup.
                throw new DownloadMessageException("Can't save " + file);
            }
        } catch (Exception e) {
            temp.delete();
            // A task that was stopped before its error is caught reports nothing, as stop()
            // promises.
            if (!stopped) {
                listener.onError(this, e);
            }
        }
    }
}
