/*
 * Shows the authentication layout and hands the activity to ButterKnife.bind. The public view
 * fields cover the step indicator, two images with LeanTextView overlays, the name and card
 * inputs, the approve button, four text views and the title bar.
 */
package com.app.my.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.whnm.app.R;

import butterknife.ButterKnife;
import common.app.ui.view.LeanTextView;
import common.app.ui.view.StepProgressView;
import common.app.ui.view.TitleBarView;

/**
 * 实名认证
 */
public class AuthenticationMVVM extends AppCompatActivity {

    public StepProgressView mStepProgressView;
    public ImageView zimg;
    public ImageView bimg;
    public LeanTextView zimgZhezhao;
    public LeanTextView bimgZhezhao;
    public EditText name;
    public EditText cardno;
    public Button approve;
    public TextView area;
    public TextView address;
    public TextView town;
    public TextView comments;
    public TitleBarView titleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // bind comes after setContentView because ButterKnife looks up views in the layout that
        // has just been set.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
    }
}
