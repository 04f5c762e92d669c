/*
 * Holds a picked image's URI strings, its byte size and a web flag, and decodes the full image on
 * demand. getBitmap chooses between a direct file decode and the app's content resolver according
 * to whether the URI string has a scheme.
 */
package common.app.my.localalbum.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.core.AppRuntime;

import java.io.InputStream;

/**
 * One image chosen on the device: its URI, thumbnail, size in bytes (a decimal string, empty when
 * unknown) and whether it is already on the web.
 */
public class LocalFile {

    public String originalUri;
    public String thumbnailUri;
    public String size;
    public boolean ishttp;

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isIshttp() {
        return ishttp;
    }

    public void setIshttp(boolean ishttp) {
        this.ishttp = ishttp;
    }

    /** The image decoded from its URI (a file path, file:// or content://); null if unreadable. */
    public Bitmap getBitmap() {
        if (originalUri == null) {
            return null;
        }
        Uri uri = Uri.parse(originalUri);
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(originalUri);
        }
        try (InputStream in = AppRuntime.getInstance().getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
