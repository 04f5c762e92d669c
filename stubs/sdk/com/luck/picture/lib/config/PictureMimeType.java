package com.luck.picture.lib.config;

/**
 * Replacement of PictureSelector's media kinds (not served): images only.
 */
public class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
