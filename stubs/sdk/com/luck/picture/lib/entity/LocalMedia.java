package com.luck.picture.lib.entity;

/**
 * Replacement of PictureSelector's picked item (not served): its path (the picked item's URI
 * string, file or content), its size in bytes (0 when unknown) and a compressed copy's path (none here).
 */
public class LocalMedia {

    public String path;
    public String compressPath;
    public long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
