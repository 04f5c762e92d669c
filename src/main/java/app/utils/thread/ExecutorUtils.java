/*
 * A cached pool: threads are made as needed, reused when idle and never capped in number.
 */
package app.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for work that must run off the main thread.
 */
public class ExecutorUtils {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
