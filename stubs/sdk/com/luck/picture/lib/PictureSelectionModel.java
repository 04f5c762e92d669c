package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement of PictureSelector's selection builder (not served): opens the system's image
 * picker for a result.
 */
public class PictureSelectionModel {

    public Activity activity;
    public int maxSelectNum = 9;

    public PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // maxSelectNum only switches multiple selection on; PictureSelector caps the count itself.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
