/*
 * download fetches the playlist text and, for a master playlist, switches to its first variant. It
 * then rewrites the playlist line by line, turning the key URI into key.key and each media line
 * into segN.ts, and collects (remote URL, local name) pairs. The pairs are fetched on a pool of
 * getThreadCount threads, skipping any file already present plain or as .enc. Each file goes
 * through a .tmp file and a rename, so a retry resumes where the last attempt stopped. local.m3u8
 * is written last, so isDownloaded is true only after every part has arrived.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an m3u8 playlist with its key and segments into its own folder under the save dir
 * (one folder per playlist URL), loading the segments on the configured number of threads, and
 * writes local.m3u8 pointing at the local files once every part is there.
 */
public class M3U8Downloader {
    private static final String TAG = "M3U8Downloader";
    static final String LOCAL_PLAYLIST = "local.m3u8";
    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]+)\"");
    /**
     * Set only by init; each M3U8DownloaderConfig.build call replaces it with a new downloader.
     */
    private static M3U8Downloader instance;

    private final M3U8DownloaderConfig config;
    /**
     * One client serves every fetch of this downloader, so the pool threads reuse its connections.
     */
    private final OkHttpClient client = new OkHttpClient();

    private M3U8Downloader(M3U8DownloaderConfig config) {
        this.config = config;
    }

    static void init(M3U8DownloaderConfig config) {
        instance = new M3U8Downloader(config);
    }

    /** Null until M3U8DownloaderConfig.build has run. */
    public static M3U8Downloader getInstance() {
        return instance;
    }

    public M3U8DownloaderConfig getConfig() {
        return config;
    }

    /** The local playlist the download of url ends in. */
    public String getM3U8Path(String url) {
        return localPlaylist(config.getSaveDir(), url).getPath();
    }

    public boolean isDownloaded(String url) {
        return localPlaylist(config.getSaveDir(), url).isFile();
    }

    static File localPlaylist(String saveDir, String url) {
        // Gives saveDir/<32 hex digits of MD5(url)>/local.m3u8, so the same URL always maps to the
        // same folder.
        return new File(new File(saveDir, md5(url)), LOCAL_PLAYLIST);
    }

    /** Downloads url completely; blocks until done and throws if any part fails. */
    public void download(String url) throws IOException {
        File dir = localPlaylist(config.getSaveDir(), url).getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String playlistUrl = url;
        String text = fetchText(playlistUrl);
        // A master playlist lists variants; the first one is taken.
        if (text.contains("#EXT-X-STREAM-INF")) {
            playlistUrl = resolve(playlistUrl, firstUri(text));
            text = fetchText(playlistUrl);
        }
        StringBuilder local = new StringBuilder();
        List<String[]> parts = new ArrayList<>();
        int index = 0;
        // Splitting on \r?\n accepts both CRLF and LF playlists.
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-KEY")) {
                Matcher m = KEY_URI.matcher(line);
                // An #EXT-X-KEY line without a URI attribute passes through unchanged.
                if (m.find()) {
                    parts.add(new String[]{resolve(playlistUrl, m.group(1)), "key.key"});
                    // Group 1 spans only the quoted value, so the quotes and the other attributes
                    // such as METHOD and IV are kept.
                    line = line.substring(0, m.start(1)) + "key.key" + line.substring(m.end(1));
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                // Every non-empty line that is not a tag counts as a segment, numbered in playlist
                // order from seg0.ts; other tags are copied as they are.
                String name = "seg" + index++ + ".ts";
                parts.add(new String[]{resolve(playlistUrl, line), name});
                line = name;
            }
            local.append(line).append('\n');
        }
        ExecutorService pool = Executors.newFixedThreadPool(config.getThreadCount());
        try {
            List<Future<?>> futures = new ArrayList<>();
            for (final String[] part : parts) {
                final File target = new File(dir, part[1]);
                futures.add(pool.submit(() -> {
                    // A segment already present, plain or encrypted, is not fetched again.
                    if (!target.isFile() && !new File(target.getPath() + EncryptM3U8Server.ENC).isFile()) {
                        fetchFile(part[0], target);
                    }
                    return null;
                }));
            }
            // Futures are awaited in submission order, and the first failure aborts the whole
            // download, wrapped with the playlist URL.
            for (Future<?> f : futures) {
                try {
                    f.get();
                } catch (Exception e) {
                    throw new IOException("segment failed: " + url, e);
                }
            }
        } finally {
            // shutdownNow also interrupts fetches still running after a failure.
            pool.shutdownNow();
        }
        File playlist = new File(dir, LOCAL_PLAYLIST);
        // Written only after every part is on disk; its presence is what marks the download
        // finished.
        try (OutputStream out = new FileOutputStream(playlist)) {
            out.write(local.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (config.isDebugMode()) Log.d(TAG, "downloaded " + parts.size() + " parts of " + url);
    }

    private static String firstUri(String text) throws IOException {
        for (String line : text.split("\r?\n")) {
            // Takes the first listed variant regardless of its bandwidth.
            if (!line.trim().isEmpty() && !line.startsWith("#")) return line.trim();
        }
        throw new IOException("no variant in master playlist");
    }

    private static String resolve(String base, String ref) throws IOException {
        // An absolute ref is returned as is; a malformed one throws MalformedURLException, which
        // is an IOException.
        return new URL(new URL(base), ref).toString();
    }

    private String fetchText(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // Any non-2xx status is an error, and the response is closed by the try block.
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " " + url);
            return body.string();
        }
    }

    private void fetchFile(String url, File target) throws IOException {
        // Writing to .tmp and renaming means an interrupted fetch never leaves a partial file
        // under the name the skip check looks for.
        File tmp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " " + url);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(target)) throw new IOException("cannot write " + target);
        if (config.isDebugMode()) Log.d(TAG, "saved " + target.getName());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the folder name falls back to the decimal hashCode of the URL.
            return String.valueOf(text.hashCode());
        }
    }
}
