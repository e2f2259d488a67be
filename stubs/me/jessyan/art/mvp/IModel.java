// Stand-in for MVPArt (me.jessyan.art) IModel: a repository the presenter owns.
package me.jessyan.art.mvp;

public interface IModel {

    void onDestroy();
}
