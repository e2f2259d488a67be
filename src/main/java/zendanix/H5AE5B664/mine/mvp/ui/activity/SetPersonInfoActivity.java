/*
 * Profile edit screen: the user types a nickname and picks a birthday from a date picker and a sex
 * from a two-item wheel dialog, then the three values go to SetPersonInfoPresenter.editInfo. On a
 * success reply (what 0) it asks the presenter for the user info. A reply with what 4 carries an
 * encrypted JSON body, which is decrypted, copied field by field into USSPUtil storage and
 * announced on EventBus before the screen closes. The birthday text in tvBirthday is both the
 * value sent and the seed for the picker the next time it opens, so its yyyy-MM-dd shape links the
 * two.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.UIPickerView;
import zendanix.H5AE5B664.mine.mvp.presenter.SetPersonInfoPresenter;

public class SetPersonInfoActivity extends USBaseActivity<SetPersonInfoPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.etNickName)
    EditText etNickName;


    /**
     * Last date shown in the picker, with months 1-based (1 = January); these only act as the
     * fallback when existing birthday text cannot be parsed.
     */
    private int mYear = 1996, mMonth = 1, mDay = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_set_person_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("个人资料设置");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlBirthday.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from the birthday row, the sex row and the confirm button all arrive here; the
        // back arrow has its own listener.
        switch (v.getId()) {
            case R.id.rlBirthday: //生日
                selectData();
                break;
            case R.id.rlSex: //性别
                sexDialog();
                break;
            case R.id.tvSure:
                // Nickname, birthday and sex are checked in that order, and the first empty one
                // toasts and returns; birthday and sex are read back from the text views that the
                // picker and the dialog write to.
                String nickname = etNickName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                String birth = tvBirthday.getText().toString().trim();
                if (TextUtils.isEmpty(birth)) {
                    ToastUtils.showShort("请选择生日");
                    return;
                }
                String sex = tvSex.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.editInfo(Message.obtain(this), sex, nickname, birth);
                }
                break;
        }
    }

    /**
     * Opens the date picker seeded from the current birthday text, or from today when that text is
     * empty, with selectable years from 100 before to 100 after the current year.
     */
    private void selectData() {
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        String dateStr = tvBirthday.getText().toString();
        if (dateStr == null || dateStr.equals("")) {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Expects the yyyy-MM-dd text written below, so for 2001-07-15 the substrings give
            // 2001, 07 and 15; if parsing throws, the values from the previous opening or the
            // field defaults are kept.
            try {
                mYear = Integer.parseInt(dateStr.substring(0, 4));
                mMonth = Integer.parseInt(dateStr.substring(5, 7));
                mDay = Integer.parseInt(dateStr.substring(8, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UIPickerView mUIPickerView = new UIPickerView(this);
        // mMonth is 1-based here and is passed as mMonth - 1, so July goes in as 6.
        mUIPickerView.initTimePicker(currentYear - 100, currentYear + 100, mYear, mMonth - 1, mDay, "生日", new boolean[]{true, true, true, false, false, false});
        mUIPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                // A null date leaves the birthday text unchanged; otherwise the date is formatted
                // back into the same yyyy-MM-dd shape that the parse above reads.
                if (date != null) {
                    String ymd = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tvBirthday.setText(ymd);
                }
            }
        });
    }

    /**
     * Shows a bottom dialog with a non-cyclic wheel of the two sex labels, and writes the chosen
     * label into tvSex only when the dialog's confirm button is pressed; cancel discards the
     * choice.
     */
    private void sexDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
         WheelView sex = (WheelView)dialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        final List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // One-element array used as a mutable holder that the anonymous listener and the lambda
        // can both write and read; it starts at the first label so confirming before the listener
        // fires still yields a value.
        final String[] selectSex = {"男"};
        selectSex[0] = mOptionsItems.get(0);
        sex.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index from the wheel picks the label at that position; a null entry would
                // become an empty string.
                selectSex[0] = mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index);
            }
        });
        // The dialog's own tvSure id is handled here and not in the activity's onClick.
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    tvSex.setText(selectSex[0]);
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show();
    }


    @Override
    public SetPersonInfoPresenter obtainPresenter() {
        return new SetPersonInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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


    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        // Reply codes: 0 after saving, 1 ignored, 4 carrying the user info body; any other code
        // falls through with no effect.
        switch (msg.what) {
            case 0:
                ToastUtils.showShort("设置成功");
                // Requests the updated user info so the stored profile values can be refreshed;
                // the screen stays open until that reply is handled.
                if(mPresenter != null){
                    mPresenter.user_info(Message.obtain(this));
                }
                break;
            case 1:
                break;
            case 4:
                String body = (String) msg.obj;
                try {
                    // When decryption throws, the screen closes without touching stored values.
                    body = AEScbcUtil.Decrypt(body);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    break;
                }
                Map<String, Object> map = GsonTools.fromJson(body);
                LogUtils.i("个人信息", map.get("fxlevel") + "------");
                // String.valueOf turns a missing key into the text "null", which is then stored as
                // is. Only avatar maps a missing value to an empty string, and
                // Boolean.parseBoolean of "null" gives false.
                String nickname = String.valueOf(map.get("nickname"));
                String username = String.valueOf(map.get("username"));
                String id = String.valueOf(map.get("id"));
                String yq_code = String.valueOf(map.get("yq_code"));
                String yuanbao = String.valueOf(map.get("yuanbao"));
                String ewm = String.valueOf(map.get("ewm"));
                String mobile1 = String.valueOf(map.get("mobile1"));
                String name = String.valueOf(map.get("name"));
                String shares = String.valueOf(map.get("shares"));
                String idnumber = String.valueOf(map.get("idnumber"));
                String avatar = map.get("avatar") == null ? "" : String.valueOf(map.get("avatar"));
                String fxscore = String.valueOf(map.get("fxscore"));
                String user_ship = String.valueOf(map.get("user_ship"));
                String lncome = String.valueOf(map.get("lncome"));
                String fxmoney = String.valueOf(map.get("fxmoney"));
                boolean is_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pass")));
                boolean is_pay_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pay_pass")));
                int fxlevelnum = GsonTools.parseIntOrZero(map.get("fxlevelnum"));
                int server_type = GsonTools.parseIntOrZero(map.get("server_type"));
                int sex = GsonTools.parseIntOrZero(map.get("sex"));
                String fxlevel = String.valueOf(map.get("fxlevel"));
                String fxjhday_time = String.valueOf(map.get("fxjhday_time"));

                // Storage keys differ from server keys in places: id is saved as userID, yq_code
                // as inviteCode and mobile1 as mobile.
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", yq_code);
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("ewm", ewm);
                USSPUtil.putString("mobile", mobile1);
                USSPUtil.putString("name", name);
                USSPUtil.putString("shares", shares);
                USSPUtil.putString("idnumber", idnumber);
                USSPUtil.putString("avatar", avatar);
                USSPUtil.putString("yuanbao", yuanbao);
                USSPUtil.putString("repeat_money", String.valueOf(map.get("repeat_money")));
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
                USSPUtil.putString("is_realname", String.valueOf(map.get("is_realname")));
                // Posted after all values are saved, so a subscriber on the even_refresh_userinfo
                // tag reads the new data; then the screen closes.
                EventBus.getDefault().post("", "even_refresh_userinfo");

                finish();
                break;
        }


    }
}
