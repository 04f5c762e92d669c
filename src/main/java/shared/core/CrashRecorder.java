/*
 * Each call writes one report to a new file under the app's files directory, named by the current
 * time in milliseconds.
 */
package shared.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps each crash report that CrashHandler hands over as a text file in the app's "crash" folder.
 */
public class CrashRecorder {

    public static File save(Context context, String info) {
        File dir = new File(context.getFilesDir(), "crash");
        // The result of mkdirs is not checked; a failure shows up as the write error below.
        dir.mkdirs();
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(info.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e("CrashRecorder", "save failed", e);
        }
        // The file is returned even when writing failed, so it may be missing or incomplete.
        return file;
    }
}
