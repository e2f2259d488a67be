/*
 * Runs a partner application form. It fills read-only profile fields from values stored in
 * USSPUtil, takes the sex from a local wheel dialog and the partner type from a list fetched
 * through the presenter, and then checks and submits the form. The presenter answers with code 0,
 * which opens the type wheel dialog, or code 1, which shows a toast and closes the screen.
 * partnerId carries the chosen type's id from the dialog to the submit, while the sex and type
 * labels are read back from their text views at submit time.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.PartnerTypeEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.ApplyPartnerPresenter;

public class ApplyPartnerActivity extends USBaseActivity<ApplyPartnerPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPartnerType)
    RelativeLayout tvPartnerType;
    @BindView(R.id.tvPartner)
    TextView tvPartner;
    @BindView(R.id.tvUid)
    TextView tvUid;
    @BindView(R.id.tvAddress1)
    TextView tvAddress1;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvGuQuanNum)
    TextView tvGuQuanNum;
    @BindView(R.id.tvNameNum)
    TextView tvNameNum;
    @BindView(R.id.tvIDCardNum)
    TextView tvIDCardNum;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;

    /**
     * Set only when the type dialog is confirmed, so it stays "" until then; the submit check
     * looks at the label, not at this field.
     */
    private String partnerId = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_apply_partner;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pan mode moves the window so the focused input stays visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        toolbar_title.setText("合伙人申请");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("申请记录");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ApplyPartnerActivity.this,PartnerListActivity.class);
                startActivity(intent);
            }
        });

        String userObtainedShares = USSPUtil.getString("shares");
        // The shares text is replaced only when a stored value exists; the other four fields are
        // set without a check.
        if(!TextUtils.isEmpty(userObtainedShares))
        {
            tvGuQuanNum.setText(userObtainedShares);
        }

        String name = USSPUtil.getString("name");
        tvNameNum.setText(name);

        String idnumber = USSPUtil.getString("idnumber");
        tvIDCardNum.setText(idnumber);

        String mobile = USSPUtil.getString("mobile");
        tvPhoneNum.setText(mobile);

        String username = USSPUtil.getString("username");
        tvUid.setText(username);

        // The activity handles the clicks of these three views, and onClick tells them apart by
        // id.
        rlSex.setOnClickListener(this);
        tvPartnerType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        switch (id)
        {
            case R.id.rlSex:
                sexDialog();
                break;
            case R.id.tvPartnerType:
                if(mPresenter!=null)
                {
                    // The type list is fetched on every tap, and the dialog opens only when reply
                    // code 0 arrives.
                    mPresenter.partnerType(Message.obtain(this));
                }
                break;
            case R.id.tvSubmit:
                validateSubmit();
                break;
        }
    }

    private void validateSubmit() {

        String partnerType = tvPartner.getText().toString().trim();
        // Nothing chosen is detected by the label still reading 请选择, so this text must match what
        // the label shows before a dialog changes it.
        if(partnerType.equals("请选择"))
        {
            ToastUtils.showShort("请选择合伙人类型");
            return;
        }

        String sex = tvSex.getText().toString().trim();
        if(sex.equals("请选择"))
        {
            ToastUtils.showShort("请选择性别");
            return;
        }

        // The address must be non-blank after trimming, e.g. "   " trims to "" and is rejected.
        String address = tvAddress1.getText().toString().trim();
        if(TextUtils.isEmpty(address))
        {
            ToastUtils.showShort("请输入办公地址");
            return;
        }

        // Turns the label into a code: 男 gives "1", 女 gives "2", and any other text gives "3".
        if(tvSex.getText().toString().trim().equals("男"))
        {
           sex="1";
        }else
        if(tvSex.getText().toString().trim().equals("女"))
        {
            sex="2";
        }else {
            sex="3";
        }

        // Sends the id from the type dialog, the sex code and the trimmed address; success comes
        // back as code 1.
        mPresenter.applyPartner(Message.obtain(this),partnerId,sex,address);
    }

    private void sexDialog()
    {
        // Bottom-aligned dialog whose cancel and confirm ids are passed on to the item click
        // listener set below.
        CustomDialog customDialog =
                new CustomDialog(ApplyPartnerActivity.this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        WheelView sex=customDialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // A one-element array lets the anonymous listener change it; it starts at the wheel's
        // first option, so confirming without scrolling gives 男.
        final String[] selectSex = {"男"};
        sex.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectSex[0] = mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index);
            }
        });
        //取消和确定
        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Only confirm writes the label, so cancel keeps the earlier choice.
                    tvSex.setText(selectSex[0]);
                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    /**
     * Reuses the sex dialog's layout and wheel view to show partner type names.
     */
    private void partnerDialog(List<PartnerTypeEntity> list)
    {
        CustomDialog customDialog =
                new CustomDialog(ApplyPartnerActivity.this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        WheelView sex=customDialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        // Names are added in list order, so wheel index i matches list index i; onItemSelected
        // relies on this.
        for(int i=0;i<list.size();i++)
        {
            mOptionsItems.add(list.get(i).getName());
        }
        // Expects at least one type. The first is preselected; partnerId changes only on confirm.
        final String[] selectPartner = {mOptionsItems.get(0)};
        final String[] selectPartnerId = {list.get(0).getId()};
        sex.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectPartner[0] = mOptionsItems.get(index) == null ? "" : mOptionsItems.get(index);
                // The same index selects the entity, keeping the id in step with the shown name.
                selectPartnerId[0]=list.get(index).getId();
            }
        });
        //取消和确定
        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:
                    tvPartner.setText(selectPartner[0]);
                    // Confirm writes the label and partnerId together, so the submitted id belongs
                    // to the shown type.
                    partnerId=selectPartnerId[0];
                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    @Override
    public ApplyPartnerPresenter obtainPresenter() {
        return new ApplyPartnerPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    // 0: 合伙人类型加载成功, 1: 申请成功
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Code 0 must carry a List<PartnerTypeEntity>; the cast is unchecked.
                partnerDialog((List<PartnerTypeEntity>) message.obj);
                break;
            case 1:
                ToastUtils.showShort("申请合伙人成功");
                // The screen closes after a successful application.
                finish();
                break;
        }
    }
}
