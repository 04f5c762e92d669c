/*
 * Reads the brand, model and Android release text from Build; the values stay the same for the
 * whole process.
 */
package base.app.device;

import android.os.Build;

/**
 * The device the app runs on.
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
