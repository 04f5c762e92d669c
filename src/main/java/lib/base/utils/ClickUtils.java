package lib.base.utils;

/**
 * Guards against double taps.
 */
public class ClickUtils {

    /**
     * One static timestamp is shared by all callers, so taps on two different buttons within 800
     * ms also count as a fast click.
     */
    public static final long MIN_INTERVAL = 800;
    public static long lastClick;

    /** True when the previous tap was less than MIN_INTERVAL ms ago. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < MIN_INTERVAL;
        // The timestamp is updated even on a fast click, so steady rapid tapping keeps being
        // rejected. The first call compares against 0 and returns false.
        lastClick = now;
        return fast;
    }
}
