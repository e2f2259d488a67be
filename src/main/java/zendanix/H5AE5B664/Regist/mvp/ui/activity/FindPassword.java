/*
 * Password recovery screen. initData looks up the views and routes the back and submit buttons to
 * onClick. onClick checks the input in a fixed order and stops at the first failing check with a
 * toast. It sends the request through the presenter only when every check passes. The presenter's
 * answer arrives in handleMessage, which closes the screen on success and shows the text on
 * failure.
 */
package zendanix.H5AE5B664.Regist.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.presenter.RegistAccPresenter;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;

/**
 * 找回密码: the phone number of the account, a new login password and its confirmation, checked
 * as the register screen checks them.
 */
public class FindPassword extends USBaseActivity<RegistAccPresenter> implements IView {
    TextView textTitle;
    EditText findPhoneET;
    EditText findPw;
    EditText findConfirmPw;

    @Override
    public RegistAccPresenter obtainPresenter() {
        return new RegistAccPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_find_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle = findViewById(R.id.textTitle);
        findPhoneET = findViewById(R.id.find_phoneET);
        findPw = findViewById(R.id.find_pw);
        findConfirmPw = findViewById(R.id.find_confirm_pw);
        textTitle.setText("找回密码");
        // Both buttons share one handler, which tells them apart by view id.
        findViewById(R.id.bacBtn).setOnClickListener(this::onClick);
        findViewById(R.id.find_btn).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.find_btn:
                // Both values are trimmed, so " abc " is checked and sent as "abc"; a field of
                // only spaces counts as empty.
                String phone = findPhoneET.getText().toString().trim();
                String pw = findPw.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                // The format check runs only once the number is known to be non-empty.
                if (!SystemUtil.isMobileNumber(phone)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(pw)) {
                    ToastUtils.show("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(findConfirmPw.getText().toString().trim())) {
                    ToastUtils.show("请确认登录密码");
                    return;
                }
                // The confirmation is compared after trimming too, so entries that differ only in
                // surrounding spaces count as equal.
                if (!pw.equals(findConfirmPw.getText().toString().trim())) {
                    ToastUtils.show("俩次登录密码不一致，请重新输入");
                    return;
                }
                // The base onDestroy sets mPresenter to null; this check keeps a late tap from
                // reaching a destroyed presenter.
                if (mPresenter != null) {
                    mPresenter.find_password(Message.obtain(this), phone, pw);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Code 0 means the password was changed and the user has to sign in again. Code 1 carries
        // in str either the server's message or the presenter's "修改失败".
        switch (message.what) {
            case 0:
                ToastUtils.show("密码已修改，请重新登录");
                finish();
                break;
            case 1:
                ToastUtils.show(message.str);
                break;
            default:
                break;
        }
    }
}
