/*
 * Lets the user set the backend base URL, stores it in the "api_setting" preferences, hands it to
 * HttpMethods and then runs LaunchWelcomeTask. App reads getBaseUrl again at each start.
 */
package com.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import app.core.LaunchWelcomeTask;
import common.app.base.model.http.config.HttpMethods;

/**
 * The app's API setting: the backend's base URL, kept in preferences. Going on opens the welcome
 * screen.
 */
public class ApiSettingActivity extends AppCompatActivity {

    public static final String PREFS = "api_setting";
    public static final String KEY_BASE_URL = "base_url";

    public EditText urlEdit;
    public TextView messageView;

    public static String getBaseUrl(Context context) {
        // An empty string means no URL has been saved yet.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BASE_URL, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_setting);
        urlEdit = findViewById(R.id.api_url);
        messageView = findViewById(R.id.api_message);
        // The field starts with the saved value, or empty on first use.
        urlEdit.setText(getBaseUrl(this));
        findViewById(R.id.api_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goOn();
            }
        });
    }

    public void goOn() {
        String url = urlEdit.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            // Empty input shows the message and leaves the stored value unchanged.
            messageView.setText(R.string.api_setting_empty);
            messageView.setVisibility(View.VISIBLE);
            return;
        }
        if (!url.endsWith("/")) {
            // A URL without a trailing slash gets one, so the stored value always ends in "/".
            url = url + "/";
        }
        // The URL is saved before HttpMethods is set, so the next start, which reads the
        // preferences in App, uses the same URL.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_BASE_URL, url).apply();
        HttpMethods.setBaseUrl(url);
        new LaunchWelcomeTask(this).run();
    }
}
