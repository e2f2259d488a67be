/*
 * Lets an MVP fragment show progress in two ways: a spinner dialog made on first use and kept for
 * the fragment's life, and the loadingLayout of its view, which is looked up on every call and
 * cached only to spot a new view instance. onActivityCreated looks the layout up early, so its
 * retry button works before any show method runs. ButterKnife bindings are released in
 * onDestroyView and the dialog in onDestroy.
 */
package zendanix.H5AE5B664.app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.widget.DialogLoading;
import zendanix.H5AE5B664.app.widget.LoadingLayout;

/**
 * Base of the app's fragments. showLoading/hideLoading show a spinner dialog over the activity;
 * showEmptyLayout/showErrorLayout/showContentLayout switch the LoadingLayout with id
 * loadingLayout in the fragment's view, if it has one, whose retry button calls retryLoad.
 */
public abstract class USBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {

    private DialogLoading mLoadingDialog;
    private Unbinder mUnbinder;

    /** The LoadingLayout the retry listener was set on, and whether it wraps content. */
    private LoadingLayout mLoadingLayout;
    private boolean mLoadingLayoutHasContent;

    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, and a finishing activity should not get a new
        // dialog window, so both cases do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Made once and reused, and the isShowing check makes a second call a no-op, so repeated
        // calls never stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new DialogLoading(activity);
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
        LoadingLayout layout = loadingLayout();
        if (layout == null) {
            return;
        }
        // A LoadingLayout with no children of its own has no content to reveal, so it is hidden
        // instead and the views beside it show through.
        if (mLoadingLayoutHasContent) {
            layout.showContent();
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    public void showEmptyLayout() {
        LoadingLayout layout = loadingLayout();
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showEmpty();
        }
    }

    public void showErrorLayout() {
        LoadingLayout layout = loadingLayout();
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showError();
        }
    }

    /** Called by the retry button of the error layout; shows the loading state until the reload answers. */
    protected void retryLoad() {
        LoadingLayout layout = loadingLayout();
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            layout.showLoading();
        }
    }

    private LoadingLayout loadingLayout() {
        View root = getView();
        View view = root == null ? null : root.findViewById(R.id.loadingLayout);
        // Null when the view is gone or holds no LoadingLayout with that id, which makes every
        // caller quietly do nothing.
        if (!(view instanceof LoadingLayout)) {
            return null;
        }
        // Compared by identity: a recreated view brings a new layout, which has its child count
        // read and its retry listener set once; the same layout is returned without being rewired.
        if (view != mLoadingLayout) {
            mLoadingLayout = (LoadingLayout) view;
            // Read only when the layout is first seen, so later changes to its children are not
            // noticed.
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

    /** Binds the fragment's views (its _ViewBinding) once initView has made them, as for the activities. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinder.EMPTY is what ButterKnife returns when there is nothing to unbind; setting
        // mUnbinder to null keeps a second onDestroyView from unbinding twice.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        // Runs before super.onActivityCreated so the retry listener is in place even if the
        // fragment never calls a show method.
        loadingLayout();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment; clearing the field makes a
        // later showLoading build a fresh dialog for the current activity.
        hideLoading();
        mLoadingDialog = null;
        super.onDestroy();
    }
}
