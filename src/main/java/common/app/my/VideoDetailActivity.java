/*
 * Plays one looping video whose URL comes from the intent, with the image URL loaded as the cover.
 * Back presses and pause, resume and destroy events are passed to Jzvd's static controls, so
 * playback follows the activity lifecycle.
 */
package common.app.my;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import common.app.mvvm.base.BaseActivity;
import common.app.my.view.JzvdStdTikTok;

import com.bumptech.glide.Glide;
import com.whnm.app.R;

public class VideoDetailActivity extends BaseActivity {

    private String videoUrl;
    private String imageUrl;
    @BindView(4272)
    JzvdStdTikTok jzvdStd;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Both extras are read here, and initView builds the data source and cover from these
        // fields.
        videoUrl = getIntent().getStringExtra("videoUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        return R.layout.activity_video_detail;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initView(View view) {
        // Fills jzvdStd through the generated binding; this must run before jzvdStd is used below.
        ButterKnife.bind(this);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        JZDataSource dataSource = new JZDataSource(videoUrl, "");
        // Setting looping makes the clip restart when it ends instead of stopping.
        dataSource.looping = true;
        jzvdStd.setUp(dataSource,
                Jzvd.SCREEN_NORMAL);
        //加载封面
        Glide.with(this).load(imageUrl)
                .into(jzvdStd.thumbImageView);
        jzvdStd.startVideo();
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases player resources once the activity is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so playback stops in the background and continues on
        // return.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }


}
