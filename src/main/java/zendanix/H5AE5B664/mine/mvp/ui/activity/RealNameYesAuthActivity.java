/*
 * Shows a verified user's name and ID number, read from USSPUtil under the keys name and idnumber,
 * each after a Chinese label, below a toolbar whose back arrow finishes the activity. The values
 * are read once when the data is initialised, so a change to the stored values shows only when the
 * activity is opened again. The presenter is created but not called, and handleMessage acts on no
 * what code.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.presenter.RealNameYesAuthPresenter;

/**
 * 已实名认证: shows the verified name and ID number stored from the profile.
 */
public class RealNameYesAuthActivity extends USBaseActivity<RealNameYesAuthPresenter> implements IView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIDCard)
    TextView tvIDCard;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_real_name_yes_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("实名认证");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored value is appended as it comes; if USSPUtil returns null for a key, string
        // concatenation shows the text null after the label.
        tvName.setText("姓名：" + USSPUtil.getString("name"));
        tvIDCard.setText("身份证号：" + USSPUtil.getString("idnumber"));
    }

    @Override
    public RealNameYesAuthPresenter obtainPresenter() {
        return new RealNameYesAuthPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }
}
