// Stand-in for MVPArt (me.jessyan.art) AppComponent: the app-wide objects every presenter is built from.
package me.jessyan.art.di.component;

import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
