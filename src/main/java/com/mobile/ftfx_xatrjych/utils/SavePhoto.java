/*
 * Draws the view into a bitmap, writes it as a PNG named by the current time, and hands the file
 * to the media scanner, with a toast for success or failure.
 */
package com.mobile.ftfx_xatrjych.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Saves what a view shows as a PNG in the app's pictures folder.
public class SavePhoto {
    public static void SaveBitmapFromView(View view, Context context) throws ParseException {
        // createBitmap rejects a zero size, so a view that is not laid out yet gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Without external storage, the picture goes to Pictures under the internal files folder.
        if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
        dir.mkdirs();
        // Names go down to the second, so two saves within the same second write to the same file.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtils.showShort("保存失败");
            return;
        }
        // Asks the media scanner to index the new file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showShort("保存成功");
    }
}
