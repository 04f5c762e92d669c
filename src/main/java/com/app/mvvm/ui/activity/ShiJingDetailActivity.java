/*
 * Plays one fixed RTSP live stream into a SurfaceView with the HatomPlayer library. initView
 * creates and configures the player, attaches the surface, sets a status callback that only logs,
 * and starts playback on a background executor. onDestroy stops the player before the activity is
 * torn down.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

import butterknife.BindView;

import com.app.mvvm.viewmodel.MYViewModle;
import com.hikvision.hatomplayer.DefaultHatomPlayer;
import com.hikvision.hatomplayer.HatomPlayer;
import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.hatomplayer.PlayConfig;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import lib.base.ui.statusbar.StatusBarUtils;
import app.utils.thread.ExecutorUtils;

public class ShiJingDetailActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.sface)
    public SurfaceView surfaceView;

    /**
     * Assigned in initView; onDestroy relies on that having run, since it calls stop without a
     * null check.
     */
    public HatomPlayer player;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shi_jing_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // A new player is made on each initView; onDestroy stops it.
        player = new DefaultHatomPlayer();
        player.setSurfaceHolder(surfaceView.getHolder());
        PlayConfig playConfig = new PlayConfig();
        // Requests hardware decoding and turns on the config's privateData flag before the config
        // is handed to the player.
        playConfig.hardDecode = true;
        playConfig.privateData = true;
        player.setPlayConfig(playConfig);
        String url = "rtsp://203.0.113.10:554/dac/realplay/915CA692-5B3F-4140-8584-2E27C96ADC511/MAIN/TCP?streamform=rtp";
        // The source is set before start runs on the executor. The second argument is passed as
        // null.
        player.setDataSource(url, null);
        player.setPlayStatusCallback(new PlayCallback.PlayStatusCallback() {
            @Override
            public void onPlayerStatus(PlayCallback.Status status, String s) {
                // Status changes are only written to the verbose log; playback state is not shown
                // in the UI.
                Log.v("fsfesefsfss", s + "<<<<" + status.name());
            }
        });
        // Start playback off the main thread
        ExecutorUtils.get().execute(new Runnable() {
            @Override
            public void run() {
                player.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the superclass teardown runs.
        player.stop();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String tag, Object data) {

    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        return false;
    }
}
