/*
 * A lazily created singleton that keeps a list of callbacks and, on post, hands the object to each
 * one's succeed on the main thread. register, unregister and the copy taken for delivery share one
 * lock.
 */
package base.app;

import android.os.Handler;
import android.os.Looper;

import core.app.view.callback.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers posted objects (MessageEvent, strings) to the registered view callbacks, on the main
 * thread.
 */
public class MessageBus {

    public static MessageBus instance;

    public List<ViewCallbacks.ViewCallback> callbacks = new ArrayList<>();

    public static synchronized MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }

    public synchronized void register(ViewCallbacks.ViewCallback callback) {
        // contains uses equals, so registering the same callback twice keeps a single entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void unregister(ViewCallbacks.ViewCallback callback) {
        callbacks.remove(callback);
    }

    public void post(final Object obj) {
        // Delivery waits for a later turn of the main loop, even when post is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<ViewCallbacks.ViewCallback> receivers;
                synchronized (MessageBus.this) {
                    // Delivery works on a copy, so a callback may register or unregister during
                    // it; a callback removed after the copy was taken still receives this post.
                    receivers = new ArrayList<>(callbacks);
                }
                for (ViewCallbacks.ViewCallback callback : receivers) {
                    callback.succeed(obj);
                }
            }
        });
    }
}
