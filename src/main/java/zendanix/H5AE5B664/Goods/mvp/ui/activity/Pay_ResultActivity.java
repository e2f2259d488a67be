/*
 * Shows the outcome of a payment and routes the user onward. initData fills the amount and payment
 * method from Intent extras. It uses the "type" and "orderTypeStr" extras to set the status row
 * and okBtn's label, then asks the presenter for user info. handleMessage, on what 4, decrypts the
 * payload, parses it as JSON, copies the user fields into USSPUtil and posts a refresh event.
 * bacBtn, okBtn and the back key share one rule: orderTypeStr "2" goes to AccountAndSaftActivity,
 * anything else to HomeActivity. The exception is okBtn with type 1, which opens
 * SubscriptionCertificateActivity instead.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.Goods.mvp.presenter.Pay_ResultPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AccountAndSaftActivity;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.SubscriptionCertificateActivity;

/**
 * The views are filled by Pay_ResultActivity_ViewBinding. type and orderTypeStr are read once in
 * initData and then steer every navigation path below.
 */
public class Pay_ResultActivity extends USBaseActivity<Pay_ResultPresenter> implements IView {


    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.navBackGround)
    RelativeLayout navBackGround;
    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.okBtn)
    TextView okBtn;
    @BindView(R.id.payStatus)
    TextView payStatus;
    /**
     * Holds the "type" extra, which is 0 when the extra is absent. The value 1 shows payStatus and
     * makes okBtn open the certificate screen.
     */
    private int type;
    /**
     * Holds the "orderTypeStr" extra. It is compared with "2" through equals on every navigation
     * path, so the extra must be present or those calls throw NullPointerException.
     */
    private String orderTypeStr;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pay__result;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.getStringExtra("order_id");
        orderTypeStr = intent.getStringExtra("orderTypeStr");
        String money = intent.getStringExtra("money");
        String payTypeStr = intent.getStringExtra("payType");
        payMoney.setText(money);
        payType.setText("支付方式:" + payTypeStr);
        // With no "type" extra this reads 0, which takes the else branch.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            payStatus.setVisibility(View.VISIBLE);
            okBtn.setText("查看认购证书");
        } else {
            payStatus.setVisibility(View.GONE);
            // Example: type 0 with orderTypeStr "2" hides payStatus and labels okBtn for going
            // back to the personal centre. Type 0 with "1" gives the return-to-home label instead.
            if (orderTypeStr.equals("2")) {
                okBtn.setText("    返回个人中心    ");
            } else {
                okBtn.setText("    返回首页    ");
            }

        }
        // The request is guarded because mPresenter can be null here. Message.obtain(this) ties
        // the message to this IView.
        if (mPresenter != null)
            mPresenter.user_info(Message.obtain(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because createNav writes to textTitle, backImg and
        // navBackGround.
        ButterKnife.bind(this);
        createNav();
    }


    private void createNav() {
        textTitle.setText("支付结果");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        backImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_white));
        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));
    }

    /**
     * Both buttons reach this method through the debouncing listeners set in
     * Pay_ResultActivity_ViewBinding.
     */
    @OnClick({R.id.bacBtn, R.id.okBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                // bacBtn ignores type. Even with type 1 it goes to AccountAndSaftActivity or
                // HomeActivity, never to the certificate screen.
                if (orderTypeStr.equals("2")) {
                    Intent intent = new Intent();
                    intent.setClass(this, AccountAndSaftActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance
                    // of the target in the task, rather than stacking another copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(Pay_ResultActivity.this, HomeActivity.class);
                    // Passes index 0 to HomeActivity, as every path to it in this class does.
                    intent.putExtra("index", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.okBtn:
                if (type == 1) {
                    startActivity(new Intent(Pay_ResultActivity.this, SubscriptionCertificateActivity.class));
                    // This is the only path that calls finish(); the other routes start their
                    // target without finishing this screen themselves.
                    finish();
                } else {
                    if (orderTypeStr.equals("2")) {
                        Intent intent = new Intent();
                        intent.setClass(this, AccountAndSaftActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(Pay_ResultActivity.this, HomeActivity.class);
                        intent.putExtra("index", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public Pay_ResultPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained through this context.
        return new Pay_ResultPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Throws on a null message despite the annotation, then shows the text as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 4 is handled; messages with any other code are ignored.
        switch (message.what) {
            case 4:
                String result = (String) message.obj;
                try {
                    // If decryption fails, the stack trace is printed and break leaves the switch.
                    // Nothing is stored and no event is posted.
                    result = AEScbcUtil.Decrypt(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // GsonTools.fromJson returns an Object that is cast to a string-keyed map. obj is
                // then dereferenced with no null check.
                Map<String, Object> obj = (Map<String, Object>) GsonTools.fromJson(result);
                LogUtils.i("个人信息", obj.get("fxlevel"));
                // Appending "" turns a missing key into the text "null", so absent fields are
                // stored as "null". avatar is the one field that maps null to an empty string.
                String nickname = obj.get("nickname") + "";
                String username = obj.get("username") + "";
                String id = obj.get("id") + "";
                String inviteCode = obj.get("yq_code") + "";
                String yuanbao = obj.get("yuanbao") + "";
                String ewm = obj.get("ewm") + "";
                String mobile1 = obj.get("mobile1") + "";
                String name = obj.get("name") + "";
                String shares = obj.get("shares") + "";
                String idnumber = obj.get("idnumber") + "";
                String avatar = obj.get("avatar") == null ? "" : obj.get("avatar") + "";
                String fxscore = obj.get("fxscore") + "";
                String user_ship = obj.get("user_ship") + "";
                String lncome = obj.get("lncome") + "";
                String fxmoney = obj.get("fxmoney") + "";
                // Boolean.parseBoolean gives true only for "true", ignoring case. A missing flag
                // reads as "null" and becomes false.
                boolean is_pass = Boolean.parseBoolean(obj.get("is_pass") + "");
                boolean is_pay_pass = Boolean.parseBoolean(obj.get("is_pay_pass") + "");
                // The three numeric fields go through GsonTools.parseIntOrZero and are stored with
                // putInt rather than as strings.
                int fxlevelnum = GsonTools.parseIntOrZero(obj.get("fxlevelnum"));
                int server_type = GsonTools.parseIntOrZero(obj.get("server_type"));
                int sex = GsonTools.parseIntOrZero(obj.get("sex"));
                String fxlevel = obj.get("fxlevel") + "";
                String fxjhday_time = obj.get("fxjhday_time") + "";
                // The stored keys do not always match the JSON names: id is saved as userID,
                // yq_code as inviteCode and mobile1 as mobile.
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", inviteCode);
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("ewm", ewm);
                USSPUtil.putString("mobile", mobile1);
                USSPUtil.putString("name", name);
                USSPUtil.putString("shares", shares);
                USSPUtil.putString("idnumber", idnumber);
                USSPUtil.putString("avatar", avatar);
                USSPUtil.putString("yuanbao", yuanbao);
                USSPUtil.putString("repeat_money", obj.get("repeat_money") + "");
                USSPUtil.putString("fxscore", fxscore);
                USSPUtil.putString("user_ship", user_ship);
                USSPUtil.putString("lncome", lncome);
                USSPUtil.putString("fxmoney", fxmoney);
                USSPUtil.putString("fxlevel", fxlevel);
                USSPUtil.putString("fxjhday_time", fxjhday_time);
                USSPUtil.putInt("server_type", server_type);
                USSPUtil.putInt("sex", sex);
                USSPUtil.putBoolean("is_pass", is_pass);
                USSPUtil.putBoolean("is_pay_pass", is_pay_pass);
                USSPUtil.putString("is_realname", obj.get("is_realname") + "");
                // The event is posted after every write, so subscribers tagged
                // even_refresh_userinfo read the new values. Its empty-string payload carries no
                // data.
                EventBus.getDefault().post("", "even_refresh_userinfo");
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Uses the same routing as bacBtn: "2" goes to AccountAndSaftActivity, any other value
            // to HomeActivity with index 0.
            if (orderTypeStr.equals("2")) {
                Intent intent = new Intent();
                intent.setClass(Pay_ResultActivity.this, AccountAndSaftActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(Pay_ResultActivity.this, HomeActivity.class);
                intent.putExtra("index", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // For the back key, super is not called and false is returned, so Activity's own
            // back-key handling does not run here. All other keys go to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


}
