/*
 * Keeps the list as one Gson JSON array under a fixed key in a private SharedPreferences file.
 * Every change reads the whole list, removes the entries whose play url equals the given module's,
 * and writes the whole list back. Saving then inserts the module at the front.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.ftfx_xatrjych.data.bean.DownModule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list of episodes marked for download, kept on the device (newest first, one entry per
 * play url).
 */
public class DownLoadingUtil {
    private static final String PREFS = "download_history";
    private static final String KEY = "downloads";

    public static List<DownModule> getDownloadHistory(Context context) {
        String json = prefs(context).getString(KEY, null);
        // Nothing saved yet gives an empty, mutable list that callers can add to.
        if (json == null) return new ArrayList<>();
        List<DownModule> list = new Gson().fromJson(json, new TypeToken<List<DownModule>>() {}.getType());
        // Gson returns null for stored JSON "null", which is mapped to an empty list as well.
        return list != null ? list : new ArrayList<>();
    }

    public static void saveDownloadHistory(Context context, DownModule module) {
        // Removing before inserting moves an existing entry to the top instead of duplicating it:
        // saving B onto [A, B, C] gives [B, A, C].
        List<DownModule> list = without(getDownloadHistory(context), module);
        list.add(0, module);
        save(context, list);
    }

    public static void cleanDownBeanHistory(Context context, DownModule module) {
        save(context, without(getDownloadHistory(context), module));
    }

    private static List<DownModule> without(List<DownModule> list, DownModule module) {
        Iterator<DownModule> it = list.iterator();
        while (it.hasNext()) {
            // Entries are matched by play url alone, and the stored entry's url is the receiver of
            // equals.
            if (it.next().getPlay_url().equals(module.getPlay_url())) it.remove();
        }
        return list;
    }

    private static void save(Context context, List<DownModule> list) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // list through SharedPreferences' in-memory copy.
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
