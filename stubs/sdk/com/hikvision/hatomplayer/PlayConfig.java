package com.hikvision.hatomplayer;

/**
 * Stand-in for the Hikvision HatomPlayer SDK's play options (not rebuilt).
 */
public class PlayConfig {
    public boolean hardDecode;
    public boolean privateData;
}
