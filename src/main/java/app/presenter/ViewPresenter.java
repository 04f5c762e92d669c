/*
 * Base presenter that links itself to its view when constructed; start and stop do nothing here.
 */
package app.presenter;

/**
 * 描述 MVP模式的基本事件操作器
 */
public class ViewPresenter implements MvpPresenter {

    public MvpView view;


    public ViewPresenter(MvpView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
