/*
 * Shows a fixed-title screen whose back button closes it. The presenter is created in
 * obtainPresenter, but handleMessage acts on no codes and the loading callbacks do nothing.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.CustomerServicePresenter;

public class CustomerServiceActivity extends USBaseActivity<CustomerServicePresenter> implements IView {
    TextView toolbar_title;
    ImageView ivLeft;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_customer_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("添加客服为好友");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public CustomerServicePresenter obtainPresenter() {
        return new CustomerServicePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so loading requests from the presenter produce nothing visible.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * The switch only has a default branch, so every message code is accepted and ignored after
     * the null check.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

            default:
                break;
        }
    }
}
