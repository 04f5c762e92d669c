package com.hikvision.hatomplayer;

import android.view.SurfaceHolder;

import java.util.Map;

/**
 * Stand-in for the Hikvision HatomPlayer SDK (a vendor device player, not rebuilt): only the members
 * the app calls. See DefaultHatomPlayer.
 */
public interface HatomPlayer {

    void setSurfaceHolder(SurfaceHolder holder);

    void setPlayConfig(PlayConfig config);

    void setDataSource(String url, Map<String, String> headers);

    void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback);

    boolean start();

    boolean stop();
}
