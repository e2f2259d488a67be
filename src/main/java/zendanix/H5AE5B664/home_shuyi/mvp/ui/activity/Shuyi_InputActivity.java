/*
 * Date entry screen of the 数易 flow: the user picks a birth date, then taps the test button, which
 * fetches the user's info through Shuyi_InputPresenter. On what 10000 the reply is decrypted with
 * AEScbcUtil, parsed as JSON and saved to USSPUtil. Its id and the chosen date then open
 * Shuyi_ResultsActivity through a map extra. timeStr links the two steps: the date callback sets
 * it and the result handler sends it.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.BaseDateCotroller;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_shuyi.mvp.presenter.Shuyi_InputPresenter;

public class Shuyi_InputActivity extends USBaseActivity<Shuyi_InputPresenter> implements IView {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.testBtn)
    ImageView testBtn;
    @BindView(R.id.shuyi_input_choosedate)
    LinearLayout shuyiInputChoosedate;
    @BindView(R.id.shuyi_input_showDate)
    TextView shuyiInputShowDate;

    /**
     * Holds the picked date in the picker's own format, with 年 and 月; while it is empty the test
     * button only shows a toast.
     */
    private String timeStr = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shuyi__input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Shuyi_InputPresenter obtainPresenter() {
        return new Shuyi_InputPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(Message m) {
        Preconditions.checkNotNull(m);
        switch (m.what) {
            // Shuyi_InputPresenter never sends 0 or 1, and its failure code 10001 falls to
            // default, so a failed lookup starts nothing beyond RxErrorHandler's report.
            case 0:
                break;
            case 1:
                break;
            case 10000:
                String content = (String) m.obj;
                try {
                    // If decryption throws, the reply is dropped.
                    content = AEScbcUtil.Decrypt(content);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                Map<String, Object> map1 = (Map<String, Object>) GsonTools.fromJson(content);
                // String.valueOf turns an absent key into the text "null", which is then stored as
                // it is.
                String nickname = String.valueOf(map1.get("nickname"));
                String username = String.valueOf(map1.get("username"));
                String id = String.valueOf(map1.get("id"));
                String yq_code = String.valueOf(map1.get("yq_code"));
                // A missing or non-integer fxlevelnum is stored as 0.
                int fxlevelnum = GsonTools.parseIntOrZero(map1.get("fxlevelnum"));
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", String.valueOf(id));
                USSPUtil.putString("inviteCode", yq_code);
                // ShuYiActivity reads fxlevelnum to decide whether to ask for the remaining count.
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                //是否实名验证
                USSPUtil.putString("is_realname", String.valueOf(map1.get("is_realname")));
                // url is always "1" here; time keeps the 年/月 form, such as 2000年05月01, not the
                // dashed text shown on screen.
                Map<String, String> maps = new HashMap<>();
                maps.put("time", timeStr);
                maps.put("url", "1");
                maps.put("uid", id);
                Intent intent = new Intent();
                intent.setClass(this, Shuyi_ResultsActivity.class);
                // HashMap is Serializable, so the cast lets the whole map travel as one extra
                // under the key map.
                intent.putExtra("map", (Serializable) maps);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind comes before createNav, which sets textTitle.
        ButterKnife.bind(this);
        createNav();
    }

    private void createNav() {
        textTitle.setText("数易");
    }

    @OnClick({R.id.bacBtn, R.id.shuyi_input_choosedate, R.id.testBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.shuyi_input_choosedate:
                BaseDateCotroller dataCotroller = new BaseDateCotroller();
                BaseDateCotroller.showDatePicker(Shuyi_InputActivity.this, "yyyy年MM月dd");
                dataCotroller.setsubClickListener(new BaseDateCotroller.SubClickListener() {
                    @Override
                    public void OntopicClickListener(View view, String data, int num) {
                        // The raw date is kept in timeStr and a dashed copy is shown: 2000年05月01
                        // becomes 2000-05-01.
                        timeStr = data;
                        data = data.replace("年", "-");
                        data = data.replace("月", "-");
                        shuyiInputShowDate.setText(data);
                    }
                });
                break;
            case R.id.testBtn:
                // Both the stored date and the shown text must be non-empty; the second check
                // trims the text, so whitespace alone counts as no date.
                if (StringUtils.isEmpty(timeStr) || StringUtils.isEmpty(shuyiInputShowDate.getText().toString().trim())) {
                    ToastUtils.show("请选择日期");
                    return;
                }
                if (mPresenter != null) {
                    // Each tap gets a fresh Message that targets this activity; the presenter
                    // recycles it when the request ends.
                    mPresenter.user_info(Message.obtain(this));
                }
                break;
        }
    }
}
