/*
 * Presenter for the audio details screen that gets its model from the app component's repository
 * manager. It keeps the shared error handler until onDestroy.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.Tutorial_AudioDetailsRepository;

public class Tutorial_AudioDetailsPresenter extends BasePresenter<Tutorial_AudioDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public Tutorial_AudioDetailsPresenter(AppComponent appComponent) {

        super(appComponent.repositoryManager().createRepository(Tutorial_AudioDetailsRepository.class));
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
