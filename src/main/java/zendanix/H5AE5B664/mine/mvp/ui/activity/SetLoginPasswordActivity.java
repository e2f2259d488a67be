/*
 * Collects the current password, a new one and the new one repeated, checks in that order that
 * none is empty after trimming, and hands all three to SetLoginPasswordPresenter.editPwd. On what
 * 0 it toasts success and finishes; no other what code is acted on. The code here does not compare
 * the two new entries with each other.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.SetLoginPasswordPresenter;

/**
 * 修改登录密码 (from 账户与安全): current, new and repeated password, sent to user.editpwd.
 */
public class SetLoginPasswordActivity extends USBaseActivity<SetLoginPasswordPresenter> implements IView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etnewpwd)
    EditText etnewpwd;
    @BindView(R.id.etrepwd)
    EditText etrepwd;
    @BindView(R.id.tvSure)
    TextView tvSure;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_set_login_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("修改登录密码");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, so with all three empty only 请输入当前密码
                // is shown.
                String oldpwd = etPwd.getText().toString().trim();
                if(TextUtils.isEmpty(oldpwd)){
                    ToastUtils.showShort("请输入当前密码");
                    return;
                }
                String newpwd = etnewpwd.getText().toString().trim();
                if(TextUtils.isEmpty(newpwd)){
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                String repwd = etrepwd.getText().toString().trim();
                if(TextUtils.isEmpty(repwd)){
                    ToastUtils.showShort("请再次输入新密码");
                    return;
                }

                // Trimmed values are sent, so leading or trailing spaces typed into any password
                // are dropped.
                if (mPresenter != null) {
                    mPresenter.editPwd(Message.obtain(SetLoginPasswordActivity.this),oldpwd,newpwd,repwd);
                }
            }
        });
    }

    @Override
    public SetLoginPasswordPresenter obtainPresenter() {
        return new SetLoginPasswordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * showLoading and hideLoading only delegate to USBaseActivity.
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // Only success is handled, so any other outcome leaves the form open with what was
                // typed.
                ToastUtils.showShort("修改密码成功");
                finish();
                break;
        }

    }
}
