package com.luck.picture.lib.entity;

import java.io.Serializable;

/** Part of the PictureSelector replacement (stubs/sdk): one picked image, by its path or Uri. */
public class LocalMedia implements Serializable {
    public String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
