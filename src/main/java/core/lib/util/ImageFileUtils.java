/*
 * Keeps the folder that pictures are saved to, and uploads image files to the backend one at a
 * time, each as a base64 request parameter. uploadImages starts a chain in which each success
 * appends the returned URL and calls uploadNext again. The urls list both collects the results and
 * indexes the next path, and the first failure ends the chain.
 */
package core.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;

import app.core.AppRuntime;
import core.lib.util.upload.UploadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image files of the app: the folder pictures are saved in, and their upload to the backend.
 */
public class ImageFileUtils {

    /** The backend's image upload: params kind, name and file (the bytes in base64); data is the URL. */
    public static final String UPLOAD_IMAGE = "basic/upload/Image";

    /** Folder of saved pictures, ending in "/". */
    public static String imageDir = imageFolder();

    /**
     * Called when the class is first loaded, through imageDir, so AppRuntime must already hold its
     * context by then.
     */
    public static String imageFolder() {
        Context context = AppRuntime.getInstance().getContext();
        File dir = context.getExternalFilesDir("images");
        if (dir == null) {
            // Falls back to internal storage when external files are unavailable.
            dir = new File(context.getFilesDir(), "images");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /** Writes the bitmap as imageDir + name + ".jpg". */
    public static void saveBitmap(Bitmap bitmap, String name) {
        // Creates the folder again in case it was removed after the class was loaded.
        new File(imageDir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(imageDir + name + ".jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // the upload of the missing file fails and says so
        }
    }

    /** Uploads the images (paths or URIs) one after another; the callback gets their URLs. */
    public static void uploadImages(Context context, String kind, List<String> paths, UploadCallback callback) {
        uploadNext(context, kind, paths, new ArrayList<>(), callback);
    }

    public static void uploadNext(Context context, String kind, List<String> paths, List<String> urls, UploadCallback callback) {
        // The chain ends when every path has a URL; an empty list succeeds at once with no URLs.
        if (urls.size() == paths.size()) {
            callback.onSuccess(urls);
            return;
        }
        // With three paths and one URL so far, paths.get(1) is uploaded next.
        String path = paths.get(urls.size());
        byte[] bytes;
        try {
            bytes = read(context, path);
        } catch (IOException e) {
            // A local read error clears message so that onFailure shows its default text; URLs
            // already uploaded are not passed on.
            callback.message = null;
            callback.onFailure();
            return;
        }
        java.util.Map<String, String> params = new java.util.TreeMap<>();
        params.put("kind", kind);
        // The name is the last path segment, so /a/b/IMG_1.jpg gives IMG_1.jpg.
        params.put("name", Uri.parse(path).getLastPathSegment());
        // NO_WRAP keeps line breaks out of the encoded text.
        params.put("file", Base64.encodeToString(bytes, Base64.NO_WRAP));
        new HttpDataRepositoryBase().toRequestApi(UPLOAD_IMAGE, params, new ApiNetResponse<String>(null) {
            @Override
            public void onSuccess(String url) {
                urls.add(url);
                uploadNext(context, kind, paths, urls, callback);
            }

            @Override
            public void onFaile(String msgcode, String data, Throwable error) {
                // A server refusal passes its message code on as the failure text.
                callback.message = msgcode;
                callback.onFailure();
            }

            @Override
            public void onError(Throwable e) {
                callback.message = null;
                callback.onFailure();
            }
        });
    }

    public static byte[] read(Context context, String path) throws IOException {
        Uri uri = Uri.parse(path);
        // A path without a scheme is read as a plain file; file and content URIs go through the
        // ContentResolver, whose stream may be null.
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(path)
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot read " + path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
