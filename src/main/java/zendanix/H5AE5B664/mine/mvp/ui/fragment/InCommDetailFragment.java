/*
 * Inflates a fixed detail layout and ties it to an InCommDetailPresenter built from the app
 * component. No data is loaded here: initData, setData and the loading hooks do nothing, and
 * handleMessage only null-checks each message without acting on any code.
 */
package zendanix.H5AE5B664.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.presenter.InCommDetailPresenter;

public class InCommDetailFragment extends BaseFragment<InCommDetailPresenter> implements IView {

    public static InCommDetailFragment newInstance() {
        InCommDetailFragment fragment = new InCommDetailFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_in_comm_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public InCommDetailPresenter obtainPresenter() {
        // The presenter is built from the app component reached through the hosting activity's
        // context, so the activity must be available when this is called.
        return new InCommDetailPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }
}
