/*
 * Shows one TobeReceivedFragment for the order status given in the intent extra "status", with a
 * fixed Chinese toolbar title for each status. Statuses 1 to 4 are passed to
 * TobeReceivedFragment.newInstance unchanged, and the fragment is placed in flContent. A presenter
 * is created, but handleMessage reacts to no message codes, so the fragment does all of the list
 * work.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrderReceivedPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TobeReceivedFragment;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class OrderReceivedActivity extends USBaseActivity<OrderReceivedPresenter> implements IView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    private FragmentManager fragmentManager;
    private TobeReceivedFragment tobeReceivedFragment;
    private int status;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_received;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to status 1 when the extra is absent.
        status = getIntent().getIntExtra("status", 1);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each branch pairs a title with the same number passed to the fragment; for example,
        // status 3 shows "待收货" with newInstance(3).
        if (status == 1) {
            toolbar_title.setText("待付款");
            tobeReceivedFragment = TobeReceivedFragment.newInstance(1);
        } else if (status == 2) {
            toolbar_title.setText("待发货");
            tobeReceivedFragment = TobeReceivedFragment.newInstance(2);
        } else if (status == 3) {
            toolbar_title.setText("待收货");
            tobeReceivedFragment = TobeReceivedFragment.newInstance(3);
        } else if (status == 4) {
            toolbar_title.setText("待评价");
            tobeReceivedFragment = TobeReceivedFragment.newInstance(4);
        }
        // Adds the fragment under the tag "0" inside flContent.
        transaction.add(R.id.flContent, tobeReceivedFragment, "0");
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public OrderReceivedPresenter obtainPresenter() {
        return new OrderReceivedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        // With no cases, every presenter message is ignored.
        switch (message.what) {

        }
    }
}
