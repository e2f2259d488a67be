package zendanix.H5AE5B664.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.widget.DialogLoading;
import zendanix.H5AE5B664.app.widget.LoadingLayout;

/**
 * Base of the app's activities. onCreate builds the presenter, registers on the EventBus, sets
 * the layout from initView and binds its views, then calls initData. showLoading/hideLoading show
 * a spinner dialog; showEmptyLayout/showErrorLayout/showContentLayout switch the LoadingLayout
 * (the one with id loadingLayout in the layout, else one wrapped around the whole content view),
 * whose retry button calls retryLoad.
 */
public abstract class USBaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {

    protected P mPresenter;

    protected LoadingLayout mLoadingLayout;

    private DialogLoading mLoadingDialog;

    private Unbinder mUnbinder;

    /** The LoadingLayout the retry listener was set on. */
    private LoadingLayout mAttachedLoadingLayout;

    /** False for a LoadingLayout declared without a child: it then only shows the empty/error state. */
    private boolean mLoadingLayoutHasContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = obtainPresenter();
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
            loadingLayout(false);
        }
        initData(savedInstanceState);
    }

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Nullable
    public P obtainPresenter() {
        return null;
    }

    public boolean useEventBus() {
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showContentLayout() {
        LoadingLayout layout = loadingLayout(false);
        if (layout == null) {
            return;
        }
        if (mLoadingLayoutHasContent) {
            layout.showContent();
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public void showEmptyLayout() {
        LoadingLayout layout = loadingLayout(true);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showEmpty();
        }
    }

    public void showErrorLayout() {
        LoadingLayout layout = loadingLayout(true);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showError();
        }
    }

    /** Called by the retry button of the error layout; shows the loading state until the reload answers. */
    protected void retryLoad() {
        LoadingLayout layout = loadingLayout(false);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showLoading();
        }
    }

    /**
     * The LoadingLayout in use: mLoadingLayout, else the one with id loadingLayout, else (when
     * create is true) a new one wrapped around the content view.
     */
    private LoadingLayout loadingLayout(boolean create) {
        if (mLoadingLayout == null) {
            View view = findViewById(R.id.loadingLayout);
            if (view instanceof LoadingLayout) {
                mLoadingLayout = (LoadingLayout) view;
            } else if (create) {
                ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                if (content != null && content.getChildCount() > 0) {
                    mLoadingLayout = LoadingLayout.wrap(this);
                }
            }
        }
        if (mLoadingLayout != null && mLoadingLayout != mAttachedLoadingLayout) {
            mAttachedLoadingLayout = mLoadingLayout;
            mLoadingLayoutHasContent = mLoadingLayout.getChildCount() > 0;
            mLoadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            });
        }
        return mLoadingLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
