/*
 * Collects a volunteer's application for an electronic certificate. initData fills in the name,
 * sex and ID number from stored user values and wires the click handlers. sexDialog and selectData
 * let the user pick a sex and a birthday, and choosing a photo uploads it through the presenter.
 * Results come back through handleMessage: what 0 stores the photo URL in userimg1 and shows it,
 * and the submit handler requires that URL. What 1 records that the card was applied for and opens
 * the certificate page. On submit, the trimmed text of every field goes to the presenter in one
 * call.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.UIPickerView;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.volunteer.mvp.presenter.VolunteerApplyElectronicsPresenter;

//申请电子志愿者证页面
public class VolunteerApplyElectronicsActivity extends PASelectImageActivity<VolunteerApplyElectronicsPresenter> implements IView {

    ImageView ivBack;
    TextView tvSex;
    RelativeLayout rlSex;
    TextView tvBirthday;
    ImageView ivPic;
    TextView tvSubmit;
    EditText etCommAddress;
    TextView tvUserName;
    TextView tvphone;
    TextView tvIDCard;
    TextView tvZzName;
    TextView etAddress;
    TextView tvShengmingContent;
    /**
     * Holds the full photo URL, set only when an upload result arrives in handleMessage. It stays
     * empty until then, and an empty value blocks submission.
     */
    private String userimg1 = "";
    /**
     * The date the birthday picker opens on. mMonth is 1-based here and is shifted to 0-based when
     * passed to the picker.
     */
    private int mYear = 1996, mMonth = 1, mDay = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.volunteere_activity_volunteer_apply_electronics;//设置布局文件（xml）
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvUserName.setText(USSPUtil.getString("name"));
        // Stored code 1 shows male and 2 shows female. Any other value shows the placeholder,
        // which the submit check treats as not chosen.
        int sex = USSPUtil.getInt("sex");
        if (sex == 1) {
            tvSex.setText("男");
        } else if (sex == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("请选择");
        }
        tvIDCard.setText(USSPUtil.getString("idnumber") + "");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //选择性别
        rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexDialog();
            }
        });
        //选择生日
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectData();
            }
        });
        //选择照片
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts single-image selection. The chosen image is delivered to
                // onSelectImageSuccessSingle.
                ImagePicker.INSTANCE.initSingle(VolunteerApplyElectronicsActivity.this, false);
            }
        });
        //提交申请
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks sex, then mailing address, then photo. The first one that fails shows a
                // toast and stops the submit. Name, phone, birthday and the remaining fields are
                // sent without being checked.
                if (TextUtils.isEmpty(tvSex.getText().toString().trim()) || tvSex.getText().toString().trim().equals("请选择")) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(etCommAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请输入通讯地址");
                    return;
                }
                if (TextUtils.isEmpty(userimg1)) {
                    ToastUtils.showShort("请上传个人照片");
                    return;
                }
                // With no presenter the tap does nothing.
                if (mPresenter != null) {
                    mPresenter.submitVolunteer(Message.obtain(VolunteerApplyElectronicsActivity.this), userimg1, tvSex.getText().toString().trim(), tvUserName.getText().toString().trim(), tvphone.getText().toString().trim(),
                            tvBirthday.getText().toString().trim(), tvIDCard.getText().toString().trim(), tvZzName.getText().toString().trim(), etAddress.getText().toString().trim(), tvShengmingContent.getText().toString().trim(), etCommAddress.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Opens a year-month-day picker covering 100 years either side of the current year. It starts
     * from the birthday already shown, or from today if none is shown.
     */
    private void selectData() {

        //日期选择
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR) - 100;  //可选年份开始
        int endYear = calendar.get(Calendar.YEAR) + 100;     //可选年份结束
        String birthday = tvBirthday.getText().toString();
        // Reads fixed positions of a yyyy-MM-dd string, so "1990-07-15" gives year 1990, month 7
        // and day 15. If parsing throws, mYear, mMonth and mDay keep whatever they held before.
        if (birthday != null && !birthday.equals("")) {
            try {
                mYear = Integer.parseInt(birthday.substring(0, 4));
                mMonth = Integer.parseInt(birthday.substring(5, 7));
                mDay = Integer.parseInt(birthday.substring(8, 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so one is added to match the 1-based mMonth.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DATE);
        }
        UIPickerView pickerView = new UIPickerView(this);
        // The six flags enable only the year, month and day columns and hide the time columns.
        pickerView.initTimePicker(startYear, endYear, mYear, mMonth - 1, mDay, "生日", new boolean[]{true, true, true, false, false, false});
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                if (date != null) {
                    // Writes the date back in the same yyyy-MM-dd form that the parse above reads.
                    tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                }
            }
        });
    }

    //选择性别弹出框
    private void sexDialog() {

        // Shows a bottom dialog whose cancel and confirm views, tvCancel and tvSure, are passed as
        // its clickable ids.
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        WheelView wheelView = (WheelView) customDialog.findViewById(R.id.sex);
        wheelView.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // A one-element array lets both the wheel listener and the click lambda read and change
        // the choice. It starts at the first item, so confirming without scrolling picks it.
        final String[] sex = {"男"};
        sex[0] = "男";

        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Replaces a null item with an empty string.
                sex[0] = mOptionsItems.get(i) == null ? "" : mOptionsItems.get(i);
            }
        });

        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.tvCancel) {
                customDialog.dismiss();
            } else if (id == R.id.tvSure) {
                // Only confirm copies the choice into tvSex. Cancel leaves the earlier value in
                // place.
                tvSex.setText(sex[0]);
                customDialog.dismiss();
            }

        });
        customDialog.show();
    }

    //选择照片后上传
    @Override
    public void onSelectImageSuccessSingle(PASImage mImage) {
        super.onSelectImageSuccessSingle(mImage);
        if (mPresenter != null) {
            // Uploads the compressed copy of the image rather than the original file.
            mPresenter.uploadPic(Message.obtain(this), mImage.getCompressPath());
        }
    }


    @Override
    public VolunteerApplyElectronicsPresenter obtainPresenter() {
        return new VolunteerApplyElectronicsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * 显示信息
     *
     * @param message 消息内容, 不能为 {@code null}
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // Shows the text in a snackbar.
        ArtUtils.snackbarText(message);
    }

    /**
     * 处理消息
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // In case 0, obj is cast to a relative image path and the fixed host prefix is added to
        // build userimg1. An empty path leaves the earlier photo and URL unchanged.
        switch (message.what) {
            case 0:
                String src = (String) message.obj;
                if (!TextUtils.isEmpty(src)) {
                    userimg1 = "http://m.portal.example/" + src;
                    SystemUtil.loadPic(this, userimg1, ivPic);
                }
                break;
            case 1:
                ToastUtils.showShort("提交成功");
                //标识已经申请电子证了
                USSPUtil.putString("is_dz_card", "1");
                startActivity(new Intent(this, SeeElectronicsCertificateActivity.class));
                // Closes this form after opening the certificate page, so Back does not return to
                // the submitted form.
                this.finish();
                break;
        }
    }
}
