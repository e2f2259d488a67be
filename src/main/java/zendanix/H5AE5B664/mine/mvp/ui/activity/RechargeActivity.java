/*
 * Takes a recharge amount, asks RechargePresenter to create an order for it, and on what 0 opens
 * OrderPayActivity with the order's type, id and amount before finishing itself. The views are
 * found with findViewById in initData rather than bound, so the fields stay null until initData
 * runs. The only check made here is that the trimmed amount is not empty; any other what code is
 * ignored.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.DecimalInputTextWatcher;
import zendanix.H5AE5B664.mine.mvp.presenter.RechargePresenter;

/**
 * 充值: an amount becomes a recharge order (order_type "2"), which is paid on the order pay
 * screen. That screen offers no balance payment for recharge orders.
 */
public class RechargeActivity extends USBaseActivity<RechargePresenter> implements IView {

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ivLeft;
    EditText ettMoney;
    TextView tvSure;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        ivLeft = findViewById(R.id.ivLeft);
        ettMoney = findViewById(R.id.ettMoney);
        tvSure = findViewById(R.id.tvSure);

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("充值");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watcher is attached before the click listener exists, so every edit of the amount
        // passes through DecimalInputTextWatcher with the arguments 8 and 2.
        ettMoney.addTextChangedListener(new DecimalInputTextWatcher(ettMoney, 8, 2));
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is sent as the trimmed string, e.g. " 100.5 " reaches the presenter
                // as "100.5"; it is not parsed or range-checked here.
                String money = ettMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                // Without a presenter the click does nothing and shows no message.
                if (mPresenter != null) {
                    mPresenter.recharge(Message.obtain(RechargeActivity.this), money);
                }
            }
        });
    }

    @Override
    public RechargePresenter obtainPresenter() {
        return new RechargePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * showLoading and hideLoading only delegate, so loading looks the way USBaseActivity shows it.
     */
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://充值订单已创建，去支付
                // For what 0, message.obj must be a Map; the cast is unchecked, so any other type
                // throws ClassCastException here.
                Map<String, Object> data = (Map<String, Object>) message.obj;
                // The same keys the order lists hand to the pay screen.
                Map<String, String> map = new HashMap<>();
                // String.valueOf turns a missing key into the text "null" instead of failing, and
                // a number such as 2 into "2".
                map.put("order_type", String.valueOf(data.get("order_type")));
                map.put("order_id", String.valueOf(data.get("order_id")));
                map.put("order_amount", String.valueOf(data.get("order_amount")));
                Intent intent = new Intent(this, OrderPayActivity.class);
                // HashMap is Serializable, so the cast lets the map travel as an Intent extra
                // under the key map.
                intent.putExtra("map", (Serializable) map);
                startActivity(intent);
                // Finishing removes the recharge screen from the back stack, so leaving the pay
                // screen does not return here.
                finish();
                break;
        }
    }
}
