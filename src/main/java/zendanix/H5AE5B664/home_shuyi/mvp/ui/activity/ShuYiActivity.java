/*
 * Entry screen of the 数易 feature. It shows a titled page, and when the stored fxlevelnum is below
 * 3 it asks Shuyi_ResultsPresenter for the remaining free count and shows it in a toast. The back
 * button finishes the screen and the test button opens Shuyi_InputActivity. Both clicks arrive
 * through ShuYiActivity_ViewBinding, which ButterKnife.bind attaches.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.MapUtils;
import com.hjq.toast.ToastUtils;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_shuyi.mvp.presenter.Shuyi_ResultsPresenter;

public class ShuYiActivity extends USBaseActivity<Shuyi_ResultsPresenter> implements IView {

    // Bound by ShuYiActivity_ViewBinding
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    ImageView testBtn;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shu_yi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only levels below 3, such as 0, 1 or 2, are queried; the uid is the userID that
        // Shuyi_InputActivity stored from the last user info reply.
        if (USSPUtil.getInt("fxlevelnum") < 3) {
            if (mPresenter != null) {
                mPresenter.getShuYiMsg_num(Message.obtain(this), USSPUtil.getString("userID"));
            }
        }
    }

    @Override
    public Shuyi_ResultsPresenter obtainPresenter() {
        return new Shuyi_ResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // what 0 is the success code from getShuYiMsg_num; -1 and any other code are ignored
            // here.
            case 0:
                Map<String, String> map = (Map<String, String>) m.obj;
                if (!MapUtils.isEmpty(map)) {
                    // The text of num and yuanbao must parse as an integer. For example, num "2"
                    // gives the toast 剩余免费测算次数2次, while num "0" switches to the message with the
                    // 元宝 cost.
                    int num = Integer.valueOf(String.valueOf(map.get("num")));
                    if (num > 0) {
                        ToastUtils.show("剩余免费测算次数" + num + "次");
                    } else {
                        ToastUtils.show("免费测算次数已用完，测算将消耗" + Integer.valueOf(String.valueOf(map.get("yuanbao"))) + "元宝");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come before createNav, which writes to textTitle.
        ButterKnife.bind(this);
        createNav();
    }

    private void createNav() {
        textTitle.setText("数易");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.testBtn:
                Intent intent = new Intent();
                intent.setClass(this, Shuyi_InputActivity.class);
                startActivity(intent);
                break;
        }
    }
}
