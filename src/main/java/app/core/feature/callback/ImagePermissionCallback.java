/*
 * Holds the activity passed in and hands it to BugSubmitActivity.showImagePopupFor when onGranted
 * runs. onDenied leaves the screen as it is, so the popup does not open after a denial.
 */
package app.core.feature.callback;

import com.app.my.bugsubmit.BugSubmitActivity;

import common.app.support.permission.PermissionCallback;

import java.util.List;

/**
 * Once the camera and storage permissions are granted, opens the feedback screen's choice of
 * camera or gallery.
 */
public class ImagePermissionCallback implements PermissionCallback {

    public BugSubmitActivity activity;

    public ImagePermissionCallback(BugSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        BugSubmitActivity.showImagePopupFor(activity);
    }

    @Override
    public void onDenied(List<String> permissions) {
    }
}
