/*
 * Two calls a presenter answers; nothing here fixes when they come.
 */
package app.presenter;

public interface MvpPresenter {
    void start();

    void stop();
}
