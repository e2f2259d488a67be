// Stand-in for MVPArt (me.jessyan.art) IPresenter.
package me.jessyan.art.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
