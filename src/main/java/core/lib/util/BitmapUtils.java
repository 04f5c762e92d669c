/*
 * Scales large bitmaps down in proportion and writes bitmaps as JPEGs named by time into the app's
 * pictures folder.
 */
package core.lib.util;

import android.graphics.Bitmap;
import android.os.Environment;

import app.core.AppRuntime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: scaling a picture down for upload and saving one to the pictures folder.
 */
public class BitmapUtils {

    /** Longest side, in pixels, of a compressed picture. */
    public static final int MAX_SIDE = 1280;

    /** The bitmap scaled down so that its longest side is at most MAX_SIDE; null stays null. */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            // A bitmap that is already small enough comes back as the same object, not a copy.
            return bitmap;
        }
        // 2560 by 1440 gives a scale of 0.5, so the result is 1280 by 720. Math.max stops a side
        // rounding to 0: without it, 10000 by 3 would get height 0.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Saves the bitmap as a JPEG in the app's pictures folder; returns its path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = AppRuntime.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Without external storage it falls back to a Pictures folder under the internal files
            // folder.
            dir = new File(AppRuntime.getInstance().getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
