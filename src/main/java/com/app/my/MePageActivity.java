/*
 * Base screen for the simple me-tab pages. onCreate inflates the shared layout, finds the title
 * bar and the text view, and fills them from pageTitle and pageContent, which subclasses override.
 * Both hooks run only once, in onCreate, so the text is never refreshed afterwards.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

/**
 * Plainest form of the screens that the me tab only opens: a title bar (back finishes) over the
 * text that the screen's extras name.
 */
public abstract class MePageActivity extends AppCompatActivity {

    public TitleBarView titleBar;
    public TextView content;

    public abstract String pageTitle();

    /**
     * By default the body is left empty; subclasses that have text override this.
     */
    public String pageContent() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_page);
        titleBar = findViewById(R.id.title_bar);
        content = findViewById(R.id.me_page_content);
        // The hooks run after setContentView, so an override may already use getString or
        // getIntent.
        titleBar.setText(pageTitle());
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        content.setText(pageContent());
    }
}
