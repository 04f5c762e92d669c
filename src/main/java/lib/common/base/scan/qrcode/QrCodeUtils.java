/*
 * Reads QR text from a bitmap with ZXing's QRCodeReader, and handleResult then acts on that text.
 * decode and hasQrCode are static and need no instance. handleResult uses the context stored in
 * the instance, and getInstance creates a new instance on each call.
 */
package lib.common.base.scan.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import lib.base.widget.toast.ToastUtils;

/**
 * Reads QR codes in pictures (with ZXing) and acts on what they say.
 */
public class QrCodeUtils {

    public Context context;

    public QrCodeUtils(Context context) {
        this.context = context;
    }

    public static QrCodeUtils getInstance(Context context) {
        return new QrCodeUtils(context);
    }

    public static boolean hasQrCode(Context context, Bitmap bitmap) {
        // Runs a full decode, so it costs as much as decode itself.
        return decode(context, bitmap) != null;
    }

    /** The text of the QR code in the picture, or null when none is found. */
    public static String decode(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The pixels are copied as packed ARGB ints, one per pixel; a 1080 by 1920 picture needs
        // about 2.07 million ints. RGBLuminanceSource turns them into grey levels for the
        // binarizer.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** A web address opens in the browser; any other text is copied. */
    public void handleResult(String result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
            // NEW_TASK lets startActivity succeed when the stored context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("qrcode", result));
            // The toast shows the copied text so the user sees what went to the clipboard.
            ToastUtils.show(result);
        }
    }
}
