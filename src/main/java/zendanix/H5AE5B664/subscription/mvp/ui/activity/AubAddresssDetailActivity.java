/*
 * Lets the user edit one saved delivery address. The screen loads the address by the id passed in
 * the intent, fills the form, and lets the user pick province, city and county from bottom wheel
 * dialogs. After checking each field, it saves. Each request calls a presenter method with a fresh
 * Message, and the reply comes back through handleMessage, where message.what selects the action.
 * The three region ids form a chain: picking a higher level clears the lower ones, and a lower
 * picker will not open until its parent id is set.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.os.Bundle;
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

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.AubAddresssDetailPresenter;

public class AubAddresssDetailActivity extends USBaseActivity<AubAddresssDetailPresenter> implements IView, View.OnClickListener {
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ivLeft;
    EditText etName;
    EditText etPhone;
    TextView tvSheng;
    TextView tvShi;
    TextView tvXian;
    EditText etAddress;
    TextView tvSave;
    private String is_def = ""; //0/1是否默认

    /**
     * The address being edited; it goes out with the detail request and again as the target of the
     * save.
     */
    private String id = "";
    /**
     * Parent value for the city list; set by the province picker or by the loaded detail.
     */
    private String sheng_id = "";
    /**
     * Parent value for the county list; cleared whenever a new province is picked.
     */
    private String shi_id = "";
    /**
     * The only region id sent with the save; set by the county picker or by message code 5.
     */
    private String xian_id = "";

    SwitchButton switchButton3;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.color.green);
        toolbar_title.setText("地址详情");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the intent has no "id" extra, getStringExtra returns null and replaces the ""
        // default.
        id = getIntent().getStringExtra("id");
        tvSheng.setOnClickListener(this);
        tvShi.setOnClickListener(this);
        tvXian.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        if (null != mPresenter) {
            mPresenter.getAddressDetail(Message.obtain(this), id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // Each failed check shows a toast and breaks out of the switch, so editAddress
                // runs only when every check passes. Text is trimmed first, so input of spaces
                // alone counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入姓名");
                    break;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                if (!SystemUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号");
                    break;
                }
                // Region checks read the label text, not the ids, so labels filled from area_name
                // satisfy them.
                if (TextUtils.isEmpty(tvSheng.getText().toString().trim())) {
                    ToastUtils.showShort("请选择省");
                    break;
                }

                if (TextUtils.isEmpty(tvShi.getText().toString().trim())) {
                    ToastUtils.showShort("请选择市");
                    break;
                }

                if (TextUtils.isEmpty(tvXian.getText().toString().trim())) {
                    ToastUtils.showShort("请选择县");
                    break;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请输入地址");
                    break;
                }

                // The switch state is read only at save time, giving "1" for checked and "0"
                // otherwise.
                is_def = switchButton3.isChecked() ? "1" : "0";
                // Arguments go in this order: name, county id, street address, phone, address id,
                // default flag. The province and city ids are used only to load the next picker
                // level.
                if (null != mPresenter) mPresenter.editAddress(Message.obtain(this),
                        etName.getText().toString().trim(), xian_id,
                        etAddress.getText().toString().trim(), etPhone.getText().toString().trim(), id
                        , is_def);
                break;
            case R.id.tvSheng:
                if (null != mPresenter) mPresenter.choiceSheng(Message.obtain(this), 0, "");
                break;
            case R.id.tvShi:
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    break;
                }
                if (null != mPresenter) mPresenter.choiceSheng(Message.obtain(this), 1, sheng_id);
                break;
            case R.id.tvXian:
                // The county list needs a chosen city, and that city in turn needs a province.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    break;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    break;
                }
                if (null != mPresenter)
                    mPresenter.choiceSheng(Message.obtain(this), 2, shi_id);
                break;
            default:
                break;
        }
    }

    @Override
    public AubAddresssDetailPresenter obtainPresenter() {
        return new AubAddresssDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    // 0	可选省级，无其它参数
    //1	可选市级，请以parent值为 ：sheng_id
    //2	可选县级，请以parent值为：shi_id
    private void choiceSheng(final int children, List<ShengEntiity> list) {
        final CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        WheelView sex = dialog.findViewById(R.id.sex);
        sex.setCyclic(false);
        final List<ShengEntiity> item = list;
        // The list must not be empty, since item.get(0) runs before the dialog is usable. The
        // selection starts at index 0 with that name, so confirming without scrolling picks the
        // first entry. One-element arrays let the listeners change values captured from this
        // method.
        final String[] selectContent = {item.get(0).getName()};
        final int[] indexs = new int[1];
        sex.setAdapter(new ArrayWheelShengAdapter(item));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry yields an empty label, though its index is still recorded.
                selectContent[0] = item.get(index) == null ? "" : item.get(index).getName();
                indexs[0] = index;

            }
        });

        dialog.setOnDialogItemClickListener((dialog1, contentView) -> {
            switch (contentView.getId()) {
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Example: picking a new province sets its label and id, then blanks the city
                    // and county labels and ids. This way, a county from the old province cannot
                    // be kept alongside the new one.
                    if (children == 0) {
                        tvSheng.setText(selectContent[0]);
                        sheng_id = list.get(indexs[0]).getId();
                        tvShi.setText("");
                        shi_id = "";
                        tvXian.setText("");
                        xian_id = "";
                    } else if (children == 1) {
                        tvShi.setText(selectContent[0]);
                        shi_id = list.get(indexs[0]).getId();
                        tvXian.setText("");
                        xian_id = "";
                    } else if (children == 2) {
                        tvXian.setText(selectContent[0]);
                        xian_id = list.get(indexs[0]).getId();
                    }
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Codes 0 to 2 open the picker for that level, with obj as the list of choices.
            case 0:
                //省
                choiceSheng(0, (List<ShengEntiity>) message.obj);
                break;
            case 1:
                //市
                choiceSheng(1, (List<ShengEntiity>) message.obj);
                break;
            case 2:
                //县
                choiceSheng(2, (List<ShengEntiity>) message.obj);
                break;
            case 3:
                AddressDetailEntity addressDetailEntity = (AddressDetailEntity) message.obj;
                if (null != addressDetailEntity) {
                    // Only the province and city ids come from the detail, which lets the city and
                    // county pickers open right away.
                    sheng_id = addressDetailEntity.getSheng_id() + "";
                    shi_id = addressDetailEntity.getShi_id() + "";
                    etName.setText(addressDetailEntity.getName() + "");
                    etPhone.setText(addressDetailEntity.getMobile() + "");
                    etAddress.setText(addressDetailEntity.getAddress() + "");

                    // An area_name such as "A B C" splits into three labels. With fewer than three
                    // parts the labels stay blank, and saving will then ask for a selection.
                    String[] area = addressDetailEntity.getArea_name().split(" ");
                    if (null != area && area.length > 2) {
                        tvSheng.setText(area[0]);
                        tvShi.setText(area[1]);
                        tvXian.setText(area[2]);
                    }


                }
                break;
            case 4:
                // Posts an empty string under the "refreshData" tag so subscribers for that tag
                // reload, then closes the screen.
                EventBus.getDefault().post("", "refreshData");
                finish();
                break;
            case 5:
                AddressListEntity addressListEntity = (AddressListEntity) message.obj;
                if (null != addressListEntity) {
                    // Only an is_def of exactly "1" turns the switch on; empty or any other value
                    // leaves it off.
                    xian_id = addressListEntity.getArea_id() + "";
                    is_def = addressListEntity.getIs_def() + "";
                    if (TextUtils.isEmpty(is_def)) {
                        switchButton3.setChecked(false);
                    } else if (is_def.equals("1")) {
                        switchButton3.setChecked(true);
                    } else {
                        switchButton3.setChecked(false);
                    }
                    etName.setText(addressListEntity.getName() + "");
                    etPhone.setText(addressListEntity.getMobile() + "");
                    etAddress.setText(addressListEntity.getAddress() + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_aub_addresss_detail;
    }

}
