/*
 * Runs a transfer to another user in three presenter round trips and then refreshes the cached
 * profile. tvSure checks the recipient name and amount, stores them in fields, and opens a
 * password dialog. Submitting the password calls payPassword. A reply with what 0 then sends the
 * transfer using the stored fields, and what 1 requests fresh user info. what 2 decrypts that
 * info, writes it into USSPUtil preferences, posts "even_refresh_userinfo" on EventBus, and closes
 * the screen.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.DecimalInputTextWatcher;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.presenter.TransferAccountsPresenter;

public class TransferAccountsActivity extends USBaseActivity<TransferAccountsPresenter> implements IView {

    Toolbar toolbar;
    TextView toolbar_title;
    TextView tvRight;
    EditText etName;
    EditText ettMoney;
    TextView tvgongyidou;
    ImageView ivLeft;
    TextView tvSure;

    /**
     * Filled by the tvSure click and read later in handleMessage case 0, so they must be set
     * before the password dialog opens.
     */
    String name, money;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_transfer_accounts;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("转账");
        // Shows the cached fxmoney value from preferences. It is updated again only by case 2 of
        // handleMessage.
        final String fxMoney = USSPUtil.getString("fxmoney");
        tvgongyidou.setText("" + fxMoney);
        ettMoney.addTextChangedListener(new DecimalInputTextWatcher(ettMoney, 8, 2));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked before the amount. Each empty field shows its own toast and
                // stops before the dialog opens.
                name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                money = ettMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入金额");
                    return;
                }
                transferDialog();
            }
        });
    }

    private void transferDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.transfer_password_dialog,
                new int[]{R.id.tvSubmit, R.id.ivClose, R.id.etPassword}, -1, false, false,
                Gravity.CENTER, true);
        dialog.safetyShowDialog();
        // Index 2 matches the position of R.id.etPassword in the id array passed to the dialog
        // constructor.
        EditText etPassword = (EditText) dialog.getViews().get(2);
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
                case R.id.tvSubmit:
                    String password = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShort("请输入密码");
                    } else {
                        if (mPresenter != null) {
                            // The dialog is not dismissed here. It stays open while the
                            // verification and transfer requests run, and finish in case 2 ends
                            // the screen.
                            mPresenter.payPassword(Message.obtain(this), etPassword.getText().toString().trim());
                        }
                    }
                    break;
            }
        });
        dialog.show();
    }


    @Override
    public TransferAccountsPresenter obtainPresenter() {
        return new TransferAccountsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Password verified: sends the transfer with the name and money captured when tvSure
            // was tapped.
            case 0://验证支付密码
                if (mPresenter != null) {
                    mPresenter.sendMoney(Message.obtain(this), name, money);
                }
                break;
            // Transfer done: fetches fresh user info, whose reply arrives as case 2, and shows the
            // success toast right away.
            case 1://转账
                if (mPresenter != null) {
                    mPresenter.user_info(Message.obtain(this));
                }
                ToastUtils.showShort("转账成功");
                break;
            case 2://更新个人信息
                String json = (String) message.obj;
                try {
                    // If decryption throws, the screen closes without touching the cached profile.
                    json = AEScbcUtil.Decrypt(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                // String.valueOf turns a missing key into the text "null". That text is what gets
                // stored for every field below except avatar.
                Map map = (Map) GsonTools.fromJson(json);
                LogUtils.i("个人信息", map.get("fxlevel") + "");
                String nickname = String.valueOf(map.get("nickname"));
                String username = String.valueOf(map.get("username"));
                String id = String.valueOf(map.get("id"));
                String code = String.valueOf(map.get("yq_code"));
                String yuanbao = String.valueOf(map.get("yuanbao"));
                String ewm = String.valueOf(map.get("ewm"));
                String mobile1 = String.valueOf(map.get("mobile1"));
                // This local shadows the recipient-name field. The value saved under "name" is the
                // profile's own name, not the transfer target.
                String name = String.valueOf(map.get("name"));
                String shares = String.valueOf(map.get("shares"));
                String idnumber = String.valueOf(map.get("idnumber"));
                // Only avatar maps a missing value to an empty string instead of "null".
                String avatar = map.get("avatar") == null ? "" : String.valueOf(map.get("avatar"));
                String fxScore = String.valueOf(map.get("fxscore"));
                String userShip = String.valueOf(map.get("user_ship"));
                String income = String.valueOf(map.get("lncome"));
                String fxmoney = String.valueOf(map.get("fxmoney"));
                // parseBoolean yields true only for "true" in any case. A missing key or any other
                // text stores false.
                boolean is_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pass")));
                boolean is_pay_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pay_pass")));
                int fxlevelnum = GsonTools.parseIntOrZero(map.get("fxlevelnum"));
                int server_type = GsonTools.parseIntOrZero(map.get("server_type"));
                int sex = GsonTools.parseIntOrZero(map.get("sex"));
                String fxlevel = String.valueOf(map.get("fxlevel"));
                String fxjhday_time = String.valueOf(map.get("fxjhday_time"));
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", String.valueOf(code));
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("ewm", ewm);
                USSPUtil.putString("mobile", mobile1);
                USSPUtil.putString("name", name);
                USSPUtil.putString("shares", shares);
                USSPUtil.putString("idnumber", idnumber);
                USSPUtil.putString("avatar", avatar);
                USSPUtil.putString("yuanbao", yuanbao);
                USSPUtil.putString("repeat_money", String.valueOf(map.get("repeat_money")));
                USSPUtil.putString("fxscore", fxScore);
                USSPUtil.putString("user_ship", userShip);
                USSPUtil.putString("lncome", income);
                USSPUtil.putString("fxmoney", fxmoney);
                USSPUtil.putString("fxlevel", fxlevel);
                USSPUtil.putString("fxjhday_time", fxjhday_time);
                USSPUtil.putInt("server_type", server_type);
                USSPUtil.putInt("sex", sex);
                USSPUtil.putBoolean("is_pass", is_pass);
                USSPUtil.putBoolean("is_pay_pass", is_pay_pass);
                USSPUtil.putString("is_realname", String.valueOf(map.get("is_realname")));
                // Other screens subscribed to this tag can reload the profile. finish follows
                // right after, so this activity does not wait for them.
                EventBus.getDefault().post("", "even_refresh_userinfo");
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

}
