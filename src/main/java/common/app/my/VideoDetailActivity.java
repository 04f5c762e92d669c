package common.app.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.s;

import cn.jzvd.Jzvd;

import common.app.mvvm.base.BaseActivity;
import common.app.my.view.JzvdStdTikTok;

import lib.common.Ids;
import lib.common.Layouts;

public class VideoDetailActivity extends BaseActivity {

    private String videoUrl;
    private String imageUrl;
    @BindView(4272)
    JzvdStdTikTok jzvdStd;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // The intent extras are read here. initView plays videoUrl and loads imageUrl as the
        // cover.
        videoUrl = getIntent().getStringExtra("videoUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        return Layouts.activity_video_detail;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        findViewById(Ids.back_img).setOnClickListener(v -> finish());
        s dataSource = new s(videoUrl, "");
        dataSource.e = true;
        jzvdStd.M(dataSource,
                0);
        //加载封面
        d.d.a.c_2.u(this).s(imageUrl)
                .v0(jzvdStd.m0);
        jzvdStd.V();
    }


    @Override
    public void onBackPressed() {
        // When the player consumes back, for example to leave fullscreen, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player so playback does not outlive the screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes playback with the activity lifecycle.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }


}
