/*
 * PullToRefreshLayout asks these on every move to decide whether to take over a drag.
 */
package common.app.ui.view;

/**
 * Content of a PullToRefreshLayout: whether it is at its top (a pull down refreshes) or at its
 * end (a pull up loads more).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
