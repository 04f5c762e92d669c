/*
 * Shows the welcome layout for DELAY milliseconds, then opens MainActivity and finishes itself, so
 * back from the main screen does not return here.
 */
package com.app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

public class WelcomActivity extends AppCompatActivity {

    /**
     * In milliseconds: 1500 is one and a half seconds.
     */
    public static final long DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomActivity.this, MainActivity.class));
                finish();
            }
        }, DELAY);
    }
}
