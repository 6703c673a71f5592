/*
 * Writes one preference per start command and then stops itself; nothing can bind to it.
 */
package com.galdetec.download.services;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.IBinder;

import com.galdetec.download.utils.DownloadPreferences;

/**
 * Marks where the traffic count starts: the bytes the app had received when the downloads
 * screen opened ("traffic_start"), then stops.
 */
public class TrafficCounterService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On devices that don't count per-UID traffic, TrafficStats returns its UNSUPPORTED value,
        // and that value is stored as is.
        DownloadPreferences.putPreferenceLong(this, "traffic_start",
                TrafficStats.getUidRxBytes(getApplicationInfo().uid));
        // stopSelf(startId) stops the service only if no later start has arrived, so an
        // overlapping command still gets to write.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
