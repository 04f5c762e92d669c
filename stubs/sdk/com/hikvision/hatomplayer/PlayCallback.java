package com.hikvision.hatomplayer;

/**
 * Stand-in for the Hikvision HatomPlayer SDK's callbacks (not rebuilt).
 */
public class PlayCallback {

    public enum Status {
        SUCCESS, FAILED, EXCEPTION
    }

    public interface PlayStatusCallback {
        void onPlayerStatus(Status status, String errorCode);
    }
}
