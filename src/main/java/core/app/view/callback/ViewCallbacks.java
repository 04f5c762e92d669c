/*
 * Declares the callback type that fragments register with MessageBus; succeed does nothing unless
 * overridden.
 */
package core.app.view.callback;

/**
 * Callbacks of views that take results posted to them.
 */
public class ViewCallbacks {

    /** A view that takes a posted result; those that take none implement nothing. */
    public interface ViewCallback {
        default void succeed(Object obj) {
        }
    }
}
