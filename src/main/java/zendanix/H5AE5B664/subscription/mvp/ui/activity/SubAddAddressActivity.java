/*
 * Collects a delivery address: name, phone, street text, a default flag and a region chosen in
 * three levels (province, then city, then county). Each region tap asks the presenter for a list,
 * passing a level code of 0, 1 or 2 and a parent id. The answer returns in handleMessage with the
 * same code as what, and choiceSheng shows it in a wheel dialog. Confirming a level stores its id
 * and clears every lower level, so the ids stay consistent with each other. Saving validates the
 * fields in order and sends the county id. What code 3 marks success; it stores a summary string
 * in preferences and closes the screen.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubAddAddressPresenter;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class SubAddAddressActivity extends USBaseActivity<SubAddAddressPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.switchButton3)
    SwitchButton switchButton3;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * These hold the ids of the chosen province, city and county. Each is null until chosen, and
     * choosing a higher level resets the lower ones to null.
     */
    private String sheng_id;
    private String shi_id;
    private String xian_id;
    /**
     * This is overwritten from the switch before every save, so the starting value is never sent.
     */
    private String is_def = "1";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sub_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbar.setBackgroundResource(R.color.green);
        toolbar_title.setText("添加收货地址");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSheng.setOnClickListener(this);
        tvShi.setOnClickListener(this);
        tvXian.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvSheng:
                if (mPresenter != null) {
                    // Level 0 with an empty parent id requests the top-level province list.
                    mPresenter.choiceSheng(Message.obtain(this), 0, "");
                }
                break;
            case R.id.tvShi:
                // The city list needs the province id as its parent, so the city tap is refused
                // until a province is confirmed.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 1, sheng_id);
                }
                break;
            case R.id.tvXian:
                // The province is checked first so that the user is told about the earliest
                // missing step.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter != null) {
                    // The county list is requested with the city id as its parent.
                    mPresenter.choiceSheng(Message.obtain(this), 2, shi_id);
                }
                break;
            case R.id.tvSave:
                // Validation runs in this order: name, phone present, phone format, the three
                // regions, then address. The first failure shows a toast and returns without
                // saving.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!SystemUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // These checks read the shown text, not the ids. Each confirm in choiceSheng sets
                // a level's text and id together and blanks the lower levels' text along with
                // their ids.
                if (TextUtils.isEmpty(tvSheng.getText().toString().trim())) {
                    ToastUtils.showShort("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(tvShi.getText().toString().trim())) {
                    ToastUtils.showShort("请选择市");
                    return;
                }
                if (TextUtils.isEmpty(tvXian.getText().toString().trim())) {
                    ToastUtils.showShort("请选择县");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                // A checked switch sends "1" and an unchecked one sends "0".
                is_def = switchButton3.isChecked() ? "1" : "0";
                if (mPresenter != null) {


                    // Only the county id is sent for the region; the province and city ids are
                    // used only to fetch the lower lists.
                    mPresenter.addAddress(Message.obtain(this),
                            etName.getText().toString().trim(), etPhone.getText().toString().trim(), xian_id, etAddress.getText().toString().trim(), is_def);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Flag 0, 1 or 2 picks which level a confirm updates. The selection starts at entry 0, so
     * confirming without scrolling takes data.get(0). Single-element arrays are used because the
     * listeners must capture effectively final variables yet update the choice.
     */
    private void choiceSheng(int flag, List<ShengEntiity> data) {
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择");
        WheelView sex = (WheelView) dialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        String[] selectContent = new String[]{data.get(0).getName()};
        int[] indexs = new int[1];
        sex.setAdapter(new ArrayWheelShengAdapter(data));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry records an empty name, and its index is still stored.
                selectContent[0] = data.get(index) == null ? "" : data.get(index).getName();
                indexs[0] = index;
            }
        });
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                // Cancelling dismisses the dialog without changing any selection state.
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    // For example, confirming the province at index 2 sets sheng_id to
                    // data.get(2).getId() and blanks the city and county, so an old city can't be
                    // sent under the new province.
                    if (flag == 0) {
                        tvSheng.setText(selectContent[0]);
                        sheng_id = data.get(indexs[0]).getId();
                        tvShi.setText("");
                        shi_id = null;
                        tvXian.setText("");
                        xian_id = null;
                    } else if (flag == 1) {
                        tvShi.setText(selectContent[0]);
                        shi_id = data.get(indexs[0]).getId();
                        tvXian.setText("");
                        xian_id = null;
                    } else if (flag == 2) {
                        tvXian.setText(selectContent[0]);
                        xian_id = data.get(indexs[0]).getId();
                    }

                    dialog.dismiss();
                    break;
            }

        });
        dialog.show();

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                // Each what code equals the level passed on to choiceSheng.
                choiceSheng(0, (List<ShengEntiity>) message.obj);
                break;
            case 1:
                choiceSheng(1, (List<ShengEntiity>) message.obj);
                break;
            case 2:
                choiceSheng(2, (List<ShengEntiity>) message.obj);
                break;
            case 3:
                // The stored value joins the parts with no separators. For example, "Ann",
                // "13800000000", county id "12" and "Road 5" give "Ann1380000000012Road 5".
                USSPUtil.putString("user_ship", String.valueOf(etName.getText().toString().trim() +
                        etPhone.getText().toString().trim() + xian_id + etAddress.getText().toString().trim()));
                ToastUtils.showShort("保存成功");
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    public SubAddAddressPresenter obtainPresenter() {
        // The presenter is built from the application component reached through this context.
        return new SubAddAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Both loading callbacks are empty and don't call super, so this screen shows no progress
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


}
