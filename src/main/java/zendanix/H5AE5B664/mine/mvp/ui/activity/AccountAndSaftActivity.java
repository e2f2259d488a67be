/*
 * Shows the account-and-security menu, where each row is a TextView that opens another screen and
 * the exit row logs the user out. initData sets the title, makes the back icon finish this screen
 * and routes every row's click to this activity's onClick. onClick picks the destination by view
 * id and launches it with a fresh Intent. The view fields are filled in by
 * AccountAndSaftActivity_ViewBinding from layout ids of the same names.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.art.integration.AppManager;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.login.mvp.ui.activity.LoginActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.AccountAndSaftPresenter;

public class AccountAndSaftActivity extends USBaseActivity<AccountAndSaftPresenter> implements IView, View.OnClickListener {


    /**
     * Assigned by the binding class's constructor and set back to null by its unbind.
     */
    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvLoginPassword;
    TextView tvPayPassword;
    TextView tvPersonInfo;
    TextView tvMyBankCard;
    TextView tvRecharge;
    TextView tvTransferAccounts;
    TextView tvInComeDetail;
    TextView tvYuanbao;
    TextView tvWithDraw;
    TextView tvExit;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("账户与安全");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        // All ten rows share this one listener, so a row added to the layout also needs a case in
        // onClick; otherwise its clicks fall to the default branch and do nothing.
        tvLoginPassword.setOnClickListener(this);
        tvPayPassword.setOnClickListener(this);
        tvPersonInfo.setOnClickListener(this);
        tvMyBankCard.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        tvTransferAccounts.setOnClickListener(this);
        tvInComeDetail.setOnClickListener(this);
        tvYuanbao.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
        tvExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A new Intent is built on every click and only gets a target class inside the matching
        // case; an id with no case leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvInComeDetail:    // 收益明细
                intent.setClass(AccountAndSaftActivity.this, InCommDetailActivity.class);
                startActivity(intent);
                break;

            case R.id.tvLoginPassword:   // 修改登录密码
                intent.setClass(AccountAndSaftActivity.this, SetLoginPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.tvMyBankCard:    // 我的银行卡
                intent.setClass(AccountAndSaftActivity.this, MyBankCardActivity.class);
                startActivity(intent);
                break;

            case R.id.tvPayPassword:    // 设置交易密码
                intent.setClass(AccountAndSaftActivity.this, SetPayPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.tvPersonInfo:      // 个人信息
                intent.setClass(AccountAndSaftActivity.this, SetPersonInfoActivity.class);
                startActivity(intent);
                break;

            case R.id.tvRecharge:   // 充值
                intent.setClass(AccountAndSaftActivity.this, RechargeActivity.class);
                startActivity(intent);
                break;

            case R.id.tvTransferAccounts:    // 转账
                intent.setClass(AccountAndSaftActivity.this, TransferAccountsActivity.class);
                startActivity(intent);
                break;

            case R.id.tvWithDraw:    // 取现
                intent.setClass(AccountAndSaftActivity.this, WithdrawActivity.class);
                startActivity(intent);
                break;

            case R.id.tvYuanbao:   // 元宝
                intent.setClass(AccountAndSaftActivity.this, YuanBaoDetailActivity.class);
                startActivity(intent);
                break;

            case R.id.tvExit:    // 退出
                // For logout, all tracked activities are finished and stored preferences are wiped
                // before isLogin is written as false, so clear does not erase that flag; the login
                // screen is started last.
                AppManager.getAppManager().killAll();
                USSPUtil.clear();
                USSPUtil.putBoolean("isLogin", false);
                intent.setClass(AccountAndSaftActivity.this, LoginActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        // This layout has to contain every id that AccountAndSaftActivity_ViewBinding looks up, or
        // binding fails.
        return R.layout.mine_activity_account_and_saft;
    }

    @Override
    public AccountAndSaftPresenter obtainPresenter() {
        // The presenter is built from the application's component; nothing in this screen calls
        // it.
        return new AccountAndSaftPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
}
