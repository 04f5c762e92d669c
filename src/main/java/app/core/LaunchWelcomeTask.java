/*
 * Runnable that opens the welcome screen from the given activity. FLAG_ACTIVITY_CLEAR_TOP brings
 * an existing welcome activity in the task forward and finishes the activities above it.
 */
package app.core;

import android.content.Intent;

import com.app.ApiSettingActivity;
import com.app.base.activity.WelcomActivity;

/**
 * 描述 欢迎页面显示
 */
public class LaunchWelcomeTask implements Runnable {

    public final ApiSettingActivity activity;

    public LaunchWelcomeTask(ApiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, WelcomActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
