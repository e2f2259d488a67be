/*
 * Collects a new user's account name, phone, login password, payment password and invitation code,
 * checks them in the order of the form, and hands them to RegistAccPresenter.register along with a
 * Message built from this screen. The presenter's reply comes back through handleMessage. what 0
 * carries a token string, which is saved under "token" before HomeActivity opens at index 0. what
 * 1 carries text that is shown as a toast. The view fields are empty until ButterKnife.bind fills
 * them through RegistAccActivity_ViewBinding, and dispatchTouchEvent hides the soft keyboard when
 * a press lands outside the focused EditText.
 */
package zendanix.H5AE5B664.Regist.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.Regist.mvp.presenter.RegistAccPresenter;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;

public class RegistAccActivity extends USBaseActivity<RegistAccPresenter> implements IView {

    // Bound in RegistAccActivity_ViewBinding
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    RelativeLayout navBackGround;
    EditText registAccET;
    EditText registPhoneET;
    EditText registPw;
    EditText registConfirmPw;
    EditText registPaypw;
    EditText registConfirmPaypw;
    EditText registIvCode;
    TextView registBtn;
    LinearLayout fastlogin;

    @Override
    public RegistAccPresenter obtainPresenter() {

        // The presenter takes its dependencies from the application component looked up through
        // this activity; onClick still checks mPresenter for null before using it.
        return new RegistAccPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The what codes are the contract with the presenter: 0 is success with a token in obj, 1
        // is failure text in str, and any other code is ignored.
        switch (message.what) {
            case 0:
                //跳转
                USSPUtil.putString("token", (String) message.obj);
                Intent intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                intent.putExtra("index", 0);
                // If HomeActivity is already in this task, the activities above it, this one
                // included, are closed instead of a second copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 1:
                ToastUtils.show(message.str);
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Every view the binding requires must exist in this layout, or binding throws at startup.
        return R.layout.activity_regist_acc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are null until this call, so createNav must stay after it.
        ButterKnife.bind(this);
        createNav();
    }

    /**
     * Restyles the shared navigation bar for this screen: a white title and back arrow over the
     * clear_color background.
     */
    private void createNav() {
        textTitle.setText("新用户注册");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        backImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_white));
        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));
    }

    /**
     * One handler serves the back button, the fast-login link and the register button, and the
     * binding tells them apart by view id; back and fast-login both just close this screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.fastlogin:
                finish();
                break;
            case R.id.regist_btn:
                // The checks run top to bottom and stop at the first failure, so the user sees one
                // toast naming the first bad field; every value is trimmed, so input that is only
                // whitespace counts as empty.
                if (TextUtils.isEmpty(registAccET.getText().toString().trim())) {
                    //请输入用户名
                    ToastUtils.show("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(registPhoneET.getText().toString().trim())) {
                    //请输入手机号码
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                //判断是否是手机号
                if (!SystemUtil.isMobileNumber(registPhoneET.getText().toString().trim())) {
                    //手机号码格式不正确
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(registPw.getText().toString().trim())) {
                    //请输入登录密码
                    ToastUtils.show("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(registConfirmPw.getText().toString().trim())) {
                    //请确认登录密码
                    ToastUtils.show("请确认登录密码");
                    return;
                }
                // The comparison uses trimmed text, so "abc " and "abc" count as matching.
                if (!registPw.getText().toString().trim().equals(registConfirmPw.getText().toString().trim())) {
                    //两次登录密码不一致
                    ToastUtils.show("俩次登录密码不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(registPaypw.getText().toString().trim())) {
                    //请输入支付密码
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(registConfirmPaypw.getText().toString().trim())) {
                    //请确认支付密码
                    ToastUtils.show("请确认支付密码");
                    return;
                }
                if (!registPaypw.getText().toString().trim().equals(registConfirmPaypw.getText().toString().trim())) {
                    //两次支付密码不一致
                    ToastUtils.show("俩次支付密码不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(registIvCode.getText().toString().trim())) {
                    //请输入邀请码
                    ToastUtils.show("请输入邀请码");
                    return;
                }
                // The values are read again after validation, and the two confirmation fields are
                // not sent.
                String account = registAccET.getText().toString().trim();
                String phone = registPhoneET.getText().toString().trim();
                String pw = registPw.getText().toString().trim();
                String paypw = registPaypw.getText().toString().trim();
                String ivCode = registIvCode.getText().toString().trim();
                if (mPresenter != null) {
                    // Argument order is invitation code, phone, password, payment password, then
                    // account, which is not the order of the form.
                    mPresenter.register(Message.obtain(this), ivCode, phone, pw, paypw, account);
                }
                break;
            default:
                break;
        }
    }


    /***
     * 对字符进行解密，失败时返回空串
     * **/
    private String dencryptionMsg(String result) {
        String temp = "";
        try {
            temp = AEScbcUtil.Decrypt(result);
        } catch (Exception e) {
            temp = "";
            e.printStackTrace();
        }
        return temp;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so a drag that starts inside the field does not hide the
        // keyboard; every event still goes on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideKeyboard(v, ev)) {
                //隐藏键盘
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the press falls outside its
     * rectangle; a null or non-EditText focus leaves the keyboard alone.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow writes the top-left corner as {x, y}, and width and height give
            // the far edges. Example: a field at (40, 300) sized 600x120 spans x 40–640 and y
            // 300–420, so a press at (100, 500) is outside it; the bounds are strict, so a press
            // exactly at x 40 also counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            //保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    //调用系统的方法隐藏键盘
    private void hideKeyboard(IBinder iBinder) {
        // A view that is not attached has no window token, so the call is skipped; HIDE_NOT_ALWAYS
        // leaves open a keyboard the user opened explicitly.
        if (iBinder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
