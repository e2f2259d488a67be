// Stand-in for MVPArt (me.jessyan.art) IView: the view side of a presenter.
package me.jessyan.art.mvp;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void handleMessage(Message message);
}
