// Stand-in for MVPArt (me.jessyan.art) BasePresenter: owns the model and the subscriptions of one screen.
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;

    public BasePresenter(M model) {
        this.mModel = model;
        onStart();
    }

    @Override
    public void onStart() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /** Presenters here subscribe to no event; a subclass may return true to be registered. */
    public boolean useEventBus() {
        return false;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mCompositeDisposable = null;
    }
}
