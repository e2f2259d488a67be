/*
 * Shows and submits a profile-completion form with name, sex, phone, an uploaded image held in
 * strewm, a verification code, and login or payment passwords when the stored flags say none
 * exists yet. initData pre-fills the form from USSPUtil and wires the click handlers, and each
 * handler hands work to the presenter with a Message built from this activity. The presenter
 * answers through handleMessage by code: 0 starts the resend countdown, 1 resets the code button,
 * 2 stores the uploaded image URL, and 3 or 4 request user info. Code 5 decrypts that user info,
 * writes it back into USSPUtil, posts a refresh event and closes the screen.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.ComplatePersonInfoPresenter;

/**
 * Extends the image-selecting base activity, so a picked image arrives in
 * onSelectImageSuccessSingle instead of through a result callback here.
 */
public class ComplatePersonInfoActivity extends PASelectImageActivity<ComplatePersonInfoPresenter> implements IView {


    /**
     * These view fields stay package-private and unassigned here because
     * ComplatePersonInfoActivity_ViewBinding fills them and sets them back to null on unbind.
     */
    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvGettCode;
    EditText etPhone;
    ImageView ivCode;
    TextView tvSex;
    LinearLayout llSex;
    TextView tvSave;
    TextView etNumber;
    EditText etName;
    EditText etCode;
    LinearLayout llLoginPassword;
    EditText etLoginPassword;
    View lineLoginPassword;
    LinearLayout llpass2;
    EditText etpass2;
    View linepass2;
    /**
     * Read from the "sign" intent extra; after a successful save it picks perfectdata (true) or
     * user_info (false) as the next presenter call.
     */
    private boolean sign;
    /**
     * URL of the chosen image; starts as the stored "ewm" value and is replaced after each upload,
     * and save is refused while it is empty.
     */
    private String strewm;
    private String username;
    private int sex;//性别



    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_complate_person_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("完善资料");
        sign = getIntent().getBooleanExtra("sign", false);
        strewm = USSPUtil.getString("ewm");
        username = USSPUtil.getString("username");
        // Stored sex codes map 1 to 男 and 2 to 女; any other value, such as 0, shows the
        // placeholder 选择, which the save handler rejects.
        sex=USSPUtil.getInt("sex");
        if (sex==1){
            tvSex.setText("男");
        }else if (sex==2){
            tvSex.setText("女");
        }else {
            tvSex.setText("选择");
        }
        // A true flag hides that password row and its divider, and the save checks test row
        // visibility, so a hidden password is never required.
        boolean is_pay_pass = USSPUtil.getBoolean("is_pay_pass");
        boolean is_pass = USSPUtil.getBoolean("is_pass");
        if (is_pass) {
            llLoginPassword.setVisibility(View.GONE);
            lineLoginPassword.setVisibility(View.GONE);
        } else {
            llLoginPassword.setVisibility(View.VISIBLE);
            lineLoginPassword.setVisibility(View.VISIBLE);
        }
        if (is_pay_pass) {
            llpass2.setVisibility(View.GONE);
            linepass2.setVisibility(View.GONE);
        } else {
            llpass2.setVisibility(View.VISIBLE);
            linepass2.setVisibility(View.VISIBLE);
        }
        etNumber.setText(username + "");
        if (!TextUtils.isEmpty(strewm)) {
            SystemUtil.loadPic(this, strewm, ivCode);
        }
        String name = USSPUtil.getString("name");
        etName.setText(name);
        // Puts the cursor after the trimmed text, so typing continues at the end of the pre-filled
        // name.
        etName.setSelection(etName.getText().toString().trim().length());
        String mobile = USSPUtil.getString("mobile");
        etPhone.setText(mobile);
        etPhone.setSelection(etPhone.getText().toString().trim().length());
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexDialog();
            }
        });
        tvGettCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed and checked for emptiness here, before the presenter is
                // asked to send a code; the presenter answers with code 0 to start the countdown.
                String trim = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.getCode(Message.obtain(ComplatePersonInfoActivity.this), trim);
                }
            }
        });
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-image pick; the chosen image then comes back through
                // onSelectImageSuccessSingle, which uploads it.
                ImagePicker.INSTANCE.initSingle(ComplatePersonInfoActivity.this, false, false);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and each one returns after its toast, so the user
                // sees only the first missing item; the image check comes last.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (tvSex.getText().toString().trim().equals("选择")) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (llLoginPassword.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLoginPassword.getText().toString().trim())) {
                    ToastUtils.showShort("请输入登录密码");
                    return;
                }
                if (llpass2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etpass2.getText().toString().trim())) {
                    ToastUtils.showShort("请输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(strewm)) {
                    ToastUtils.showShort("请选择二维码");
                    return;
                }
                // This local shadows the sex field: 男 gives 1, 女 gives 2, and any other label
                // falls back to 3.
                int sex;
                if (tvSex.getText().toString().trim().equals("男")) {
                    sex = 1;
                } else if (tvSex.getText().toString().trim().equals("女")) {
                    sex = 2;
                }else {
                    sex = 3;}
                if (mPresenter != null) {
                    // Both password texts are always sent trimmed, including those of hidden rows;
                    // the presenter answers with code 3.
                    mPresenter.getUserInfo(Message.obtain(ComplatePersonInfoActivity.this), etName.getText().toString().trim(), etPhone.getText().toString().trim(), sex, strewm, etCode.getText().toString().trim(), etLoginPassword.getText().toString().trim(), etpass2.getText().toString().trim());
                }


            }
        });

    }
    //性别选择
    private void sexDialog() {
        // Bottom dialog holding a two-entry wheel; only the confirm button copies the chosen entry
        // into tvSex.
        final CustomDialog paySortDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        paySortDialog.safetyShowDialog();
        WheelView sex = (WheelView) paySortDialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // One-element array so the anonymous listener can update it; it starts at 男 so that
        // confirming without scrolling still yields a value.
        final String[] selectSex = {"男"};
        sex.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectSex[0] = mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index);

            }
        });
        // Cancel only dismisses, leaving tvSex unchanged.
        paySortDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    paySortDialog.dismiss();
                    break;
                case R.id.tvSure:
                    tvSex.setText(selectSex[0]);
                    paySortDialog.dismiss();
                    break;
            }
        });
        paySortDialog.show();
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        // Uploads the compressed copy of the picked file; the presenter answers with code 2
        // carrying an UploadEntity.
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            mPresenter.uploadCode(Message.obtain(this), image.getCompressPath());
        }
    }

    @Override
    public ComplatePersonInfoPresenter obtainPresenter() {
        return new ComplatePersonInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by message.what; unknown codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0://获取验证码
                countDown();
                break;
            case 1:
                countDownComplete();
                break;
            case 2:
                // A null entity leaves both strewm and the shown image unchanged.
                UploadEntity uploadEntity = (UploadEntity) message.obj;
                if (uploadEntity != null) {
                    strewm = uploadEntity.getUrl();
                    SystemUtil.loadPic(ComplatePersonInfoActivity.this, uploadEntity.getUrl(), ivCode);
                }
                break;
            case 3:
                // After the save, sign chooses perfectdata; otherwise the fresh user info is
                // fetched directly.
                if (sign) {
                    if (mPresenter != null) {
                        mPresenter.perfectdata(Message.obtain(this));
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.user_info(Message.obtain(this));
                    }
                }
                break;
            case 4:
                if (mPresenter != null) {
                    mPresenter.user_info(Message.obtain(this));
                }
                break;
            case 5:
                String  homeClassEntity = (String) message.obj;
                try {
                    // If decryption throws, the screen closes at once and nothing is written to
                    // USSPUtil.
                    homeClassEntity = AEScbcUtil.Decrypt(homeClassEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    break;
                }
                // Missing keys become the text "null" through String.valueOf, except avatar, which
                // becomes an empty string; booleans count as true only when the text reads "true",
                // ignoring case.
                Map<String, Object> user_info = (Map<String, Object>) GsonTools.fromJson(homeClassEntity);
                LogUtils.i("个人信息",user_info.get("fxlevel"));
                String nickname = String.valueOf(user_info.get("nickname"));
                String username = String.valueOf(user_info.get("username"));
                String id = String.valueOf(user_info.get("id"));
                String inviteCode = String.valueOf(user_info.get("yq_code"));
                String yuanbao = String.valueOf(user_info.get("yuanbao"));
                String ewm = String.valueOf(user_info.get("ewm"));
                String mobile = String.valueOf(user_info.get("mobile1"));
                String name = String.valueOf(user_info.get("name"));
                String shares = String.valueOf(user_info.get("shares"));
                String idnumber = String.valueOf(user_info.get("idnumber"));
                String avatar = user_info.get("avatar") == null ? "" : String.valueOf(user_info.get("avatar"));
                String fxscore = String.valueOf(user_info.get("fxscore"));
                String user_ship = String.valueOf(user_info.get("user_ship"));
                String lncome = String.valueOf(user_info.get("lncome"));
                String fxmoney = String.valueOf(user_info.get("fxmoney"));
                boolean is_pass = Boolean.parseBoolean(String.valueOf(user_info.get("is_pass")));
                boolean is_pay_pass = Boolean.parseBoolean(String.valueOf(user_info.get("is_pay_pass")));
                int fxlevelnum = GsonTools.parseIntOrZero(user_info.get("fxlevelnum"));
                int server_type = GsonTools.parseIntOrZero(user_info.get("server_type"));
                int sex = GsonTools.parseIntOrZero(user_info.get("sex"));
                String fxlevel = String.valueOf(user_info.get("fxlevel"));
                String fxjhday_time = String.valueOf(user_info.get("fxjhday_time"));
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", inviteCode);
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("ewm", ewm);
                USSPUtil.putString("mobile", mobile);
                USSPUtil.putString("name", name);
                USSPUtil.putString("shares", shares);
                USSPUtil.putString("idnumber", idnumber);
                USSPUtil.putString("avatar", avatar);
                USSPUtil.putString("yuanbao", yuanbao);
                USSPUtil.putString("repeat_money", String.valueOf(user_info.get("repeat_money")));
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
                USSPUtil.putString("is_realname", String.valueOf(user_info.get("is_realname")));
                // Posts under the tag even_refresh_userinfo so that subscribers can reload the
                // cached profile before this screen finishes.
                EventBus.getDefault().post("", "even_refresh_userinfo");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so onDestroy can cancel a running countdown.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private int count = 60;

    // 验证码倒计时
    private void countDown() {
        // Counts down 60,000 ms in 1,000 ms ticks; integer division turns, for example, 59,400 ms
        // left into the label 重新发送 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against ticks arriving after unbind has nulled the view.
                if (tvGettCode == null) {
                    return;
                }
                tvGettCode.setEnabled(false);
                tvGettCode.setText("重新发送 " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGettCode.setEnabled(true);
                tvGettCode.setText("重新获取");
            }
        }.start();
    }

    // 恢复获取验证码按钮
    private void countDownComplete() {
        // Called for presenter code 1; it re-enables the button at once without stopping any
        // running timer.
        count = 60;
        tvGettCode.setEnabled(true);
        tvGettCode.setText("重新获取验证码");
    }
}
