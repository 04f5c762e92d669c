/*
 * Checks the launch path with no backend running. A URL typed on the settings screen is stored and
 * leads to the welcome screen and then the main screen with its four-tab bar. A blank entry starts
 * nothing and shows the empty-URL message. Each step follows the queued intent by hand.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughSettingAndWelcomeToMain() {
        ApiSettingActivity setting = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        ((TextView) setting.findViewById(R.id.api_url)).setText("http://127.0.0.1:9/");
        setting.findViewById(R.id.api_go).performClick();
        // The stored base URL matches the typed text exactly, including its trailing slash.
        assertEquals("http://127.0.0.1:9/", ApiSettingActivity.getBaseUrl(setting));

        Intent welcome = shadowOf(setting).getNextStartedActivity();
        assertEquals(WelcomActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomActivity welcomActivity = Robolectric.buildActivity(WelcomActivity.class, welcome).setup().get();
        // The welcome screen starts the main screen only after its delay, so the clock is moved by
        // exactly that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomActivity.DELAY));

        Intent main = shadowOf(welcomActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The welcome screen must also have finished itself, not just started the next one.
        assertTrue(welcomActivity.isFinishing());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(View.VISIBLE, mainActivity.bottomBar.getVisibility());
        // One bottom-bar child per tab.
        assertEquals(4, mainActivity.bottomBar.getChildCount());
    }

    @Test
    public void emptyUrlStaysOnSetting() {
        ApiSettingActivity setting = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        ((TextView) setting.findViewById(R.id.api_url)).setText("  ");
        setting.findViewById(R.id.api_go).performClick();

        // Null means no activity was started.
        assertNull(shadowOf(setting).getNextStartedActivity());
        TextView message = setting.findViewById(R.id.api_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(setting.getString(R.string.api_setting_empty), message.getText().toString());
    }
}
