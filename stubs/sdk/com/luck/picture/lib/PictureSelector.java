package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the PictureSelector library (not served): reads the picked images from the
 * result Intent of the system picker, one LocalMedia per picked Uri.
 */
public class PictureSelector {

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    result.add(new LocalMedia(clipData.getItemAt(i).getUri().toString()));
                }
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().toString()));
        }
        return result;
    }
}
