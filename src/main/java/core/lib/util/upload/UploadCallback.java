/*
 * Subclasses receive the uploaded URLs. By default a failure shows message in a toast, or a fixed
 * text when message is null or empty.
 */
package core.lib.util.upload;

import lib.base.widget.toast.ToastUtils;

import java.util.List;

/**
 * Result of an image upload: the URLs of the uploaded images, in the order given, or a failure.
 */
public abstract class UploadCallback {

    /** Why the upload failed, as the server or the transport said. */
    public String message;

    public abstract void onSuccess(List<String> urls);

    /** Tells the user why the upload failed. */
    public void onFailure() {
        ToastUtils.show(message == null || message.isEmpty() ? "图片上传失败" : message);
    }
}
