/*
 * Thin static wrappers over Glide requests, plus a URL encoder.
 */
package core.base.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads with rounded corners of the given radius in pixels. */
    public static void loadRound(Context context, String url, ImageView view, int radius) {
        // Glide's RoundedCorners rejects a radius below 1, so 0 or a negative radius becomes 1.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(view);
    }

    /** The URL with its unsafe characters encoded, for passing it on as a parameter. */
    public static String encodeUrl(String url) {
        // Characters in the second argument are kept, so existing % escapes survive; "a b.jpg"
        // becomes "a%20b.jpg".
        return url == null ? null : Uri.encode(url, ":/?&=%#@+,;");
    }
}
