package common.app.media.picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks images with the system picker; the result Intent comes back to the activity's
 * onActivityResult and is read with PictureSelector.obtainMultipleResult.
 */
public class ImagePicker {
    public Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    /** Opens the picker for at most max images. */
    public void open(int requestCode, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
