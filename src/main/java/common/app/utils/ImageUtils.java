/*
 * Downloads an image with the app's shared OkHttp client on a new thread and writes it to the
 * app's pictures folder. The result is passed back to the main thread through a Handler.
 */
package common.app.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import common.app.base.model.http.config.HttpMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Image files. */
public class ImageUtils {

    /** Told on the main thread whether the download worked, and the file's path and name. */
    public interface OnDownloadListener {
        void onDownload(boolean result, String filePath, String name);
    }

    /** Downloads the image at url into the app's pictures folder, off the main thread. */
    public static void downloadImage(Context context, final String url, final OnDownloadListener listener) {
        // Uses the external pictures folder when it is available, otherwise the internal files
        // folder.
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) != null
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getFilesDir();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String segment = url == null ? null : Uri.parse(url).getLastPathSegment();
            // The file name is the URL's last path segment, so .../img/a.png gives a.png; without
            // one it is the current time in milliseconds plus .jpg. An existing file of that name
            // is overwritten.
            String name = TextUtils.isEmpty(segment) ? System.currentTimeMillis() + ".jpg" : segment;
            File file = new File(dir, name);
            boolean ok = false;
            try (Response response = HttpMethods.getInstance().getClient()
                    .newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // The folder is created only once the response has a usable body.
                    dir.mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    // ok becomes true only after the whole body has been copied and both streams
                    // closed.
                    ok = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean result = ok;
            // The listener is always called, on the main thread; on failure the path is null but
            // the name is still given.
            handler.post(() -> listener.onDownload(result, result ? file.getAbsolutePath() : null, name));
        }).start();
    }
}
