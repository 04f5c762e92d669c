package com.hikvision.hatomplayer;

import android.view.SurfaceHolder;

import java.util.Map;

/**
 * Stand-in for the Hikvision HatomPlayer SDK's player (a vendor device SDK, not rebuilt). It opens
 * no connection: start() checks that a surface and a source were given and reports to the status
 * callback that no stream was opened (FAILED), or that it lacks a surface or source (EXCEPTION);
 * stop() notes that the player was stopped.
 */
public class DefaultHatomPlayer implements HatomPlayer {

    public SurfaceHolder holder;
    public PlayConfig config;
    public String url;
    public PlayCallback.PlayStatusCallback callback;
    public boolean stopped;

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setPlayConfig(PlayConfig config) {
        this.config = config;
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
    }

    @Override
    public void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean start() {
        boolean ready = holder != null && url != null && !url.isEmpty();
        if (callback != null) {
            callback.onPlayerStatus(ready ? PlayCallback.Status.FAILED : PlayCallback.Status.EXCEPTION,
                    ready ? "stand-in: no stream opened" : "stand-in: no surface or source");
        }
        // Always false here; the SDK's player returns true once the stream starts.
        return false;
    }

    @Override
    public boolean stop() {
        stopped = true;
        return true;
    }
}
