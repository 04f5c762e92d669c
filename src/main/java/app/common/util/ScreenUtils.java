/*
 * Static helpers that read screen pixels, dim a window and turn server text into display text.
 * None of them keep state, and the text helpers return a fallback string instead of throwing.
 */
package app.common.util;

import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Screen sizes and the formatting of times and prices shown on screen.
 */
public class ScreenUtils {

    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics come from the default display, so the width follows the current orientation.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Dims the window behind a popup: 1 is no dimming. */
    public static void setBackgroundAlpha(float alpha, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The alpha belongs to the whole window's layout parameters, and setAttributes has to be
        // called again for the change to apply.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /** A unix time in seconds, given as text, as "yyyy-MM-dd HH:mm"; "0" or no time gives "". */
    public static String formatTime(String seconds) {
        long value;
        try {
            // Input such as " 0 ", "abc" or null ends in the empty string before any date work.
            value = Long.parseLong(seconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (value <= 0) {
            return "";
        }
        // Seconds are multiplied by 1000 because Date takes milliseconds; the pattern uses the
        // device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(value * 1000));
    }

    /** A price with two decimals. */
    public static String formatPrice(String price) {
        try {
            // HALF_UP rounds "12.345" to "12.35" and pads "3" to "3.00"; toPlainString keeps large
            // values out of exponent notation.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            // Unparseable text comes back unchanged, and null comes back as null.
            return price;
        }
    }

    public static String createRandomName() {
        // With the dashes removed, 32 hex characters remain.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
