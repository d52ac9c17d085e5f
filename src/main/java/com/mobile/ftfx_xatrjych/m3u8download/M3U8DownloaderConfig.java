package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;

import com.mobile.ftfx_xatrjych.utils.StorageUtils;

/**
 * Settings of the m3u8 downloader: where the downloads go, how many segments load at once, and
 * whether progress is logged. build() also makes the downloader that uses them.
 */
public class M3U8DownloaderConfig {
    private String saveDir;
    /**
     * Three segments load at once unless set otherwise.
     */
    private int threadCount = 3;
    private boolean debugMode;

    public static M3U8DownloaderConfig build(Context context) {
        M3U8DownloaderConfig config = new M3U8DownloaderConfig();
        config.saveDir = defaultSaveDir(context);
        // The downloader holds this same config object, so setters called on the returned config
        // still change the live downloader.
        M3U8Downloader.init(config);
        return config;
    }

    /** The folder StorageSaveRequest configures, also used when no downloader was built yet. */
    static String defaultSaveDir(Context context) {
        return StorageUtils.INSTANCE.getCacheDirectory(context).getPath() + "/m3u8Downloader";
    }

    public M3U8DownloaderConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public M3U8DownloaderConfig setThreadCount(int threadCount) {
        // Values below 1 become 1, since a fixed pool needs at least one thread.
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public M3U8DownloaderConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
