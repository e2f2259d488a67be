/*
 * Builds its repository and keeps the app's error handler, but issues no requests of its own;
 * beyond construction its only behavior is releasing that handler when destroyed.
 */
package zendanix.H5AE5B664.volunteer.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import zendanix.H5AE5B664.volunteer.mvp.model.VolunteerApplyRepository;

public class VolunteerApplyPresenter extends BasePresenter<VolunteerApplyRepository> {
    private RxErrorHandler mErrorHandler;

    public VolunteerApplyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(VolunteerApplyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown has run.
        this.mErrorHandler = null;
    }
}
