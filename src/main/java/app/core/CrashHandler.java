/*
 * Installs itself as the process-wide handler for uncaught exceptions. init keeps the earlier
 * default handler, and each crash is written to CrashRecorder as the exception text, a resource
 * string and the stack trace before the crash is passed on.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.whnm.app.R;

import shared.core.CrashRecorder;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
    public static CrashHandler instance;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;


    public static CrashHandler getInstance() {
        if(instance == null){
            instance = new CrashHandler();
        }
        return instance;
    }


    public final boolean handleUncaught(Throwable ex){
        if(ex == null){
            return false;
        }
        new Thread(){
            @Override
            public void run() {
                Looper.prepare();

                Looper.loop();
            }
        }.start();

        reportCrash(ex);
        return true;
    }

    public void init(Context context){
        this.context = context;
        // Captured before it is replaced, so that uncaughtException can still hand the crash to
        // the earlier handler.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    public final void reportCrash(Throwable ex){
        if(ex != null){
            // init must have run first, because this line reads a string resource through the
            // stored context.
            String info = ex.toString()+context.getString(R.string.app_string_40)+Log.getStackTraceString(ex);
            CrashRecorder.save(context, info);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleUncaught returns false only for a null throwable, so a recorded crash takes the
        // else branch. That branch waits three seconds and then hands the crash to the default
        // handler.
        if(!handleUncaught(ex) && defaultHandler != null){
            defaultHandler.uncaughtException(thread,ex);
        }else{
            try {
                Thread.sleep(3000);
                defaultHandler.uncaughtException(thread,ex);
            } catch (Exception e) {
                Log.e("CrashHandler", "error : ", e);
            }
        }
    }
}
