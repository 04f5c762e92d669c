/*
 * Offers two choices, grid and list. Either one stores the choice under the key "pattern" through
 * ConfigManager, reports RESULT_OK and closes. Back only finishes without calling setResult, so
 * the caller receives RESULT_CANCELED.
 */
package com.app.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;
import module.base.config.ConfigManager;

/**
 * Chooses how the me menu is laid out: saves "pattern" (true = list, false = grid) and returns
 * RESULT_OK, which makes NewMeFragment lay the menu out again.
 */
public class MyPattern extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pattern);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.me_pattern));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        findViewById(R.id.me_pattern_grid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(false);
            }
        });
        findViewById(R.id.me_pattern_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(true);
            }
        });
    }

    /**
     * The value is stored first, then the result is set and the screen finishes, so RESULT_OK is
     * only ever sent after a choice has been stored. Passing true means list; false means grid.
     */
    public void choose(boolean list) {
        ConfigManager.getInstance(this).putBoolean("pattern", list);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
