/*
 * Screen for submitting identity verification: the user fills three text fields and picks two
 * identity card photos, and each photo is uploaded through the presenter as soon as it is chosen.
 * Tapping a photo slot sets idType and opens the single image picker. The picker callback then
 * forwards the compressed image path, with that idType, to the presenter. The presenter answers
 * through handleMessage: what codes 1 and 2 store the returned URL and show its preview, and code
 * 0 records the current date in preferences and closes the screen. Submit only proceeds once both
 * URLs are present.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.RealNameAuthenticationPresenter;

public class RealNameAuthenticationActivity extends PASelectImageActivity<RealNameAuthenticationPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.llIDZheng)
    LinearLayout llIDZheng;
    @BindView(R.id.ivIDZheng)
    ImageView ivIDZheng;
    @BindView(R.id.llIDZhengbac)
    LinearLayout llIDZhengbac;
    @BindView(R.id.llIDFan)
    LinearLayout llIDFan;
    @BindView(R.id.ivIDFan)
    ImageView ivIDFan;
    @BindView(R.id.llIDFanback)
    LinearLayout llIDFanback;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Read only when the picker returns, so it must be set before the picker opens. Because one
     * field serves both photo slots, the value passed to uploadPic is whichever slot was tapped
     * last.
     */
    private int idType = 1;  //默认1，身份证正面  2：身份证反面
    /**
     * Stays null until handleMessage receives what 1, and submit refuses to proceed while it is
     * empty.
     */
    private String IDZhengPath;//身份证正面
    /**
     * Stays null until handleMessage receives what 2, and submit refuses to proceed while it is
     * empty.
     */
    private String IDFanPath;//身份证反面

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_real_name_authentication;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("实名认证");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity itself listens to these three views, and onClick tells them apart by view
        // id.
        llIDZheng.setOnClickListener(this);
        llIDFan.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llIDZheng:
                idType = 1;
                ImagePicker.INSTANCE.initSingle(this);//实名认证
                break;
            case R.id.llIDFan:
                idType = 2;
                ImagePicker.INSTANCE.initSingle(this);//实名认证
                break;
            // Checks run in a fixed order and stop at the first failure with a short toast, so
            // only one missing item is reported per tap. Text is trimmed, so input made only of
            // spaces counts as empty.
            case R.id.tvSubmit:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String idNum = etIdNum.getText().toString().trim();
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                // These hold upload URLs set in handleMessage, not local files, so a photo that
                // was picked but whose upload has not returned yet still blocks submission.
                if (TextUtils.isEmpty(IDZhengPath)) {
                    ToastUtils.showShort("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(IDFanPath)) {
                    ToastUtils.showShort("请上传身份证反面照");
                    return;
                }
                // If no presenter exists, the tap does nothing and shows no message.
                if (mPresenter != null) {
                    mPresenter.realName(Message.obtain(this), name, phone, idNum, IDZhengPath, IDFanPath);
                }
                break;
        }
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {//上传图片
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            // Uploads the compressed copy rather than the original, passing the current idType
            // along with it.
            mPresenter.uploadPic(Message.obtain(this), image.getCompressPath(), idType);
        }
    }

    @Override
    public RealNameAuthenticationPresenter obtainPresenter() {
        return new RealNameAuthenticationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes 1 and 2 are photo upload results carrying an UploadEntity in obj, code 0 is the
        // final submit success, and any other code is ignored.
        switch (message.what) {
            case 1:
                IDZhengPath = ((UploadEntity) message.obj).getUrl();
                // Swapping visibility shows the image view and hides the placeholder layout for
                // this slot.
                ivIDZheng.setVisibility(View.VISIBLE);
                llIDZhengbac.setVisibility(View.GONE);
                SystemUtil.loadPic(this, IDZhengPath, ivIDZheng);
                break;
            case 2:
                IDFanPath = ((UploadEntity) message.obj).getUrl();
                ivIDFan.setVisibility(View.VISIBLE);
                llIDFanback.setVisibility(View.GONE);
                SystemUtil.loadPic(this, IDFanPath, ivIDFan);
                break;
            case 0:
                // Stores today's date under key fxjhday_time before leaving, formatted with a
                // year-month-day pattern that includes Chinese unit characters; a new
                // SimpleDateFormat with the default locale is built on each call.
                USSPUtil.putString("fxjhday_time", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
                ToastUtils.showShort("实名认证成功");
                finish();
                break;
        }
    }


}
