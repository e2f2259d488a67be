/*
 * Menu screen for volunteer applications, where each button opens another activity or shows a
 * toast. The electronic-apply and see-electronic buttons run the same gate on two stored values. A
 * level number of at least 3 is required, and then the stored is_dz_card status picks the outcome.
 * The paper, batch and record buttons open their screens unconditionally, and handleMessage acts
 * on no message.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.volunteer.mvp.presenter.VolunteerApplyPresenter;

/**
 * 志愿者申请
 */
public class VolunteerApplyActivity extends USBaseActivity<VolunteerApplyPresenter> implements IView {

    ImageView ivBack;
    ImageView rlElectronicsApply;
    ImageView rlPaperApply;
    ImageView llSeeElectronics;
    ImageView rlBatchApply;
    TextView tvAppluRecord;
    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAppluRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of paper applications.
                Intent intent =new Intent(VolunteerApplyActivity.this,VolunteerPaperListActivity.class);
                startActivity(intent);
            }
        });
        rlElectronicsApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // A level below 3, for example 2, only shows the not-yet-a-volunteer toast; 3 or
            // higher goes on to check the certificate status.
            int  fxlevelnum = USSPUtil.getInt("fxlevelnum");
                if (fxlevelnum>=3) {
                    String iszostatus = USSPUtil.getString("is_dz_card");
                    LogUtils.i("是否申请志愿者", iszostatus+" --");
                    // Status "1" opens the certificate, "2" asks the user to complete their
                    // profile, "3" says the conditions are not met, and any other value, for
                    // example "0", opens the electronic application form.
                    if (iszostatus.equals("1")) {
                        Intent intent = new Intent(VolunteerApplyActivity.this, SeeElectronicsCertificateActivity.class);
                        startActivity(intent);
                    }else if (iszostatus.equals("2")){
                        ToastUtils.showShort("未完善资料,请先完善资料");
                    }else  if (iszostatus.equals("3")){
                        ToastUtils.showShort("不满足条件");
                    }else {
                        Intent intent = new Intent(VolunteerApplyActivity.this, VolunteerApplyElectronicsActivity.class);
                        startActivity(intent);
                    }
                }else {
                    ToastUtils.showShort("您还不是志愿者");
                }

            }
        });

        rlPaperApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the paper application form with no checks.
                Intent intent = new Intent(VolunteerApplyActivity.this, VolunteerApplyPaperActivity.class);
                startActivity(intent);
            }
        });
        llSeeElectronics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and outcomes as the electronic-apply button, so a change to one must
                // be copied to the other.
                int  fxlevelnum = USSPUtil.getInt("fxlevelnum");
                if (fxlevelnum>=3) {
                    String iszostatus = USSPUtil.getString("is_dz_card");
                    LogUtils.i("是否申请志愿者", iszostatus+" --");
                    if (iszostatus.equals("1")) {
                        Intent intent = new Intent(VolunteerApplyActivity.this, SeeElectronicsCertificateActivity.class);
                        startActivity(intent);
                    }else if (iszostatus.equals("2")){
                        ToastUtils.showShort("未完善资料,请先完善资料");
                    }else  if (iszostatus.equals("3")){
                        ToastUtils.showShort("不满足条件");
                    }else {
                        Intent intent = new Intent(VolunteerApplyActivity.this, VolunteerApplyElectronicsActivity.class);
                        startActivity(intent);
                    }
                }else {
                    ToastUtils.showShort("您还不是志愿者");
                }
            }
        });
        rlBatchApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the batch paper application screen with no checks.
                Intent intent = new Intent(VolunteerApplyActivity.this, VolunteerApplyPaperBatchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.subscription_activity_volunteer_apply;
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The case for 0 does nothing, so messages sent to this view have no visible effect.
        switch (message.what){
            case 0:
                break;
        }
    }

    @Override
    public VolunteerApplyPresenter obtainPresenter() {
        return new VolunteerApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
