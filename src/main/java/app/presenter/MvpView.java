/*
 * A view that receives the presenter it will call.
 */
package app.presenter;

public interface MvpView {
    void setPresenter(MvpPresenter presenter);
}
