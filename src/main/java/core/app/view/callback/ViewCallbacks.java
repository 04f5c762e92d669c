package core.app.view.callback;

/**
 * Callbacks of the views that listen to base.app.MessageBus.
 */
public class ViewCallbacks {

    public interface ViewCallback {
        /** Receives each object posted on the bus while registered; ignores it by default. */
        default void succeed(Object obj) {
        }
    }
}
