/*
 * Replacement of PictureSelector (not served), not the library: see the class comment.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of PictureSelector (not served): only the members the app calls. The gallery is the
 * system's picker (ACTION_GET_CONTENT); the picked images are read back from its result Intent.
 */
public class PictureSelector {

    public static Context appContext;

    public Activity activity;

    public PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The images of a gallery result: its clip data, else its data URI. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        return result;
    }

    public static LocalMedia media(Uri uri) {
        LocalMedia media = new LocalMedia();
        boolean file = uri.getScheme() == null || "file".equals(uri.getScheme());
        media.setPath(file ? Uri.fromFile(new File(uri.getPath())).toString() : uri.toString());
        if (file) {
            media.setSize(new File(uri.getPath()).length());
        } else if (appContext != null) {
            try (Cursor c = appContext.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    media.setSize(c.getLong(0));
                }
            } catch (RuntimeException ignored) {
                // no size known: the caller treats the image as large
            }
        }
        return media;
    }
}
