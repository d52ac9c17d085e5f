/*
 * Each start request with a non-empty url is queued on a single worker thread, which runs the
 * blocking M3U8Downloader.download and then calls stopSelf with that request's start id.
 * stopSelf(startId) stops the service only when that id is the latest one received, so the service
 * stays alive while later requests are still queued.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the episode given as "download_url", one download after another, and stops when the
 * last one asked for is done.
 */
public class DownloadService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("download_url");
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            // NOT_STICKY: a service killed by the system is not restarted for this request.
            return START_NOT_STICKY;
        }
        // Builds the default config and downloader when none exists, so a download works even
        // before the app set up the downloader.
        if (M3U8Downloader.getInstance() == null) M3U8DownloaderConfig.build(this);
        final M3U8Downloader downloader = M3U8Downloader.getInstance();
        worker.execute(() -> {
            try {
                downloader.download(url);
            } catch (Exception e) {
                // A failure is only logged; parts already fetched stay on disk and are skipped
                // when the same url is downloaded again.
                Log.e("DownloadService", "download failed: " + url, e);
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued downloads run to their end but takes no new ones.
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
