package core.app.view.callback;

/** Callbacks a screen offers to the parts it holds. */
public interface ViewCallbacks {

    /** Told of an event object (e.g. a MessageEvent); screens that take none ignore it. */
    interface ViewCallback {
        default void succeed(Object o) {
        }
    }
}
