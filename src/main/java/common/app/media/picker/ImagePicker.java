/*
 * Wraps PictureSelector for one activity. open starts the gallery limited to images with a
 * selection cap, and the picks come back through the activity's result callback under the given
 * request code. toUriString normalises the returned paths.
 */
package common.app.media.picker;

import android.app.Activity;
import android.net.Uri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Opens the image gallery for a result; the caller reads the picked images with
 * PictureSelector.obtainMultipleResult.
 */
public class ImagePicker {

    public Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    /** Lets the user pick up to max images; the result comes to onActivityResult(requestCode). */
    public void open(int requestCode, int max) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).maxSelectNum(max).forResult(requestCode);
    }

    /** A picked path as a URI string: file paths get the file scheme, URIs stay as they are. */
    public static String toUriString(String path) {
        if (path == null || Uri.parse(path).getScheme() != null) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }
}
