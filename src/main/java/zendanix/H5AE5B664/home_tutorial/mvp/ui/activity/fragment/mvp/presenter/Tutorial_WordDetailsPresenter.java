/*
 * Presenter for the word details screen that gets its model from the app component's repository
 * manager. It keeps the shared error handler until onDestroy.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.Tutorial_WordDetailsRepository;

public class Tutorial_WordDetailsPresenter extends BasePresenter<Tutorial_WordDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public Tutorial_WordDetailsPresenter(AppComponent appComponent) {

        super(appComponent.repositoryManager().createRepository(Tutorial_WordDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after the base class cleanup, so the presenter no
        // longer holds it.
        this.mErrorHandler = null;
    }
}
