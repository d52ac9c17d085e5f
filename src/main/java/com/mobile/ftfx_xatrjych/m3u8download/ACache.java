/*
 * get hands out one shared instance per cache folder, created on first use and kept in a static
 * map under the class lock. put writes a value as UTF-8 text into a file named after the key's
 * hash, and the getters read that file back.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;

import cn.hutool.core.io.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

// Key/value cache kept as one file per key under the app's cache folder.
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        // A null context falls back to the application context from Utils.
        Context c = ctx != null ? ctx : com.blankj.utilcode.util.Utils.getApp();
        File dir = new File(c.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the decimal String.hashCode of the key, e.g. key "a" is stored in file
        // "97", so keys with equal hashes share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // A null value is stored as an empty file and later reads back as "", not null.
        FileUtil.writeUtf8String(value == null ? "" : value, file(key));
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    public String getAsString(String key) {
        File f = file(key);
        // Only a missing file gives null.
        if (!f.exists()) return null;
        return FileUtil.readUtf8String(f);
    }

    public JSONObject getAsJSONObject(String key) {
        String s = getAsString(key);
        if (s == null) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }
}
