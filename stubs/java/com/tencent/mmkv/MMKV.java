// Stand-in for Tencent MMKV (its native library cannot load under Robolectric): initialize makes
// and returns the root folder, files/mmkv, as the real one does.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {
    private MMKV() {
    }

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
