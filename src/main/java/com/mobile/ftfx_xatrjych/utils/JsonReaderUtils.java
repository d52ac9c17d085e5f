/*
 * Holds the parsed config in one shared instance. Each getInstance call first checks the file and
 * parses it again only when its stamp has changed; the getters read the parsed object directly or
 * through stringForKey.
 */
package com.mobile.ftfx_xatrjych.utils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.hutool.core.io.FileUtil;

// Reads the cached app_config.json (FileUtils2.getCacheDirectory + "app_config.json"); the file
// is read again whenever it changes on disk, and initData() forces a fresh read.
public class JsonReaderUtils {
    private static final JsonReaderUtils INSTANCE = new JsonReaderUtils();
    private JsonObject data = new JsonObject();
    /**
     * -1 means there is no file; otherwise the stamp is lastModified * 31 + length, so a change in
     * either the time or the size gives a new value.
     */
    private long stamp = -1;

    public static JsonReaderUtils getInstance() {
        // Checks the file on every access, so callers see a rewritten config without calling
        // initData.
        INSTANCE.load(false);
        return INSTANCE;
    }

    public static void initData() {
        INSTANCE.load(true);
    }

    private synchronized void load(boolean force) {
        File file = new File(FileUtils2.INSTANCE.getCacheDirectory(Utils.getApp(), null) + "app_config.json");
        long fileStamp = file.exists() ? file.lastModified() * 31 + file.length() : -1;
        // Example: a missing file gives -1 on every call, so later calls return here until the
        // file appears.
        if (!force && fileStamp == stamp) return;
        stamp = fileStamp;
        // Cleared before parsing, so a file that is not valid JSON, or is not a JSON object,
        // leaves an empty config instead of the old one.
        data = new JsonObject();
        if (fileStamp == -1) return;
        try {
            JsonElement e = JsonParser.parseString(FileUtil.readUtf8String(file));
            if (e.isJsonObject()) data = e.getAsJsonObject();
        } catch (Exception ignored) {
        }
    }

    /** A string value as it is; an object or array as its JSON text; "" when absent. */
    public String stringForKey(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public float floatForKey(String key) {
        try {
            // An absent key gives "", which fails to parse and returns 0.
            return Float.parseFloat(stringForKey(key));
        } catch (NumberFormatException ex) {
            return 0f;
        }
    }

    public boolean boolForKey(String key) {
        // True only for the text true in any letter case; anything else, including an absent key,
        // is false.
        return Boolean.parseBoolean(stringForKey(key));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> mapForKey(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonObject()) return new HashMap<>();
        // Gson fills the Map from the object, and JSON numbers come back as Double.
        return new Gson().fromJson(e, Map.class);
    }
}
