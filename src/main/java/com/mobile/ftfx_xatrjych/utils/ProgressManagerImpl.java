/*
 * Saves and returns the video player's play positions, keyed by each URL's hashCode; at most 100
 * entries are kept, and the least recently used is dropped first.
 */
package com.mobile.ftfx_xatrjych.utils;

import android.util.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

// Keeps the last play position of recent URLs in memory.
public class ProgressManagerImpl extends ProgressManager {
    private static final LruCache<Integer, Long> CACHE = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        if (url == null || url.isEmpty()) return;
        // A position of 0 removes the entry instead of storing it.
        if (progress == 0) CACHE.remove(url.hashCode());
        else CACHE.put(url.hashCode(), progress);
    }

    @Override
    public long getSavedProgress(String url) {
        // 0 means there is no saved position.
        if (url == null || url.isEmpty()) return 0;
        Long p = CACHE.get(url.hashCode());
        return p == null ? 0 : p;
    }
}
