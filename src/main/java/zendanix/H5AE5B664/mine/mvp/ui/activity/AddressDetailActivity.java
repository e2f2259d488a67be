/*
 * Lets the user edit a saved address: name, mobile number, street address, a province/city/county
 * choice and a default flag. The address id, the area ids and the default flag come from the
 * launching intent, and initData asks the presenter for the stored details. The presenter answers
 * through handleMessage: what 3 fills the form, what 0 to 2 bring area lists that open a wheel
 * picker via choiceSheng, and what 4 closes the screen. Picking an area level clears the levels
 * below it. Save validates the fields in order and sends the county id with the rest.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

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
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressDetailEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.presenter.AddressDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;

public class AddressDetailActivity extends USBaseActivity<AddressDetailPresenter> implements IView, View.OnClickListener {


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
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.switchButton3)
    SwitchButton switchButton3;
    /**
     * "1" means the default address; the value is read from the intent and recomputed from the
     * switch on save.
     */
    private String is_def = "";
    /**
     * Address id, sent both with the detail request and with the edit.
     */
    private String id = "";
    /**
     * Area ids per level start from the intent extras and are overwritten by choiceSheng; only
     * xian_id is sent on save.
     */
    private String sheng_id = "";
    private String shi_id = "";
    private String xian_id = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("地址详情");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressDetailActivity.this.finish();
            }
        });
        // Extras are read without defaults, and the caller must supply is_def because equals is
        // called on it directly below.
        id = getIntent().getStringExtra("id");
        xian_id = getIntent().getStringExtra("xian_id");
        sheng_id = getIntent().getStringExtra("sheng_id");
        shi_id = getIntent().getStringExtra("shi_id");

        is_def = getIntent().getStringExtra("is_def");


        if (is_def.equals("1")){
            switchButton3.setChecked(true);
        }else {
            switchButton3.setChecked(false);
        }

        //点击省
        tvSheng.setOnClickListener(this);
        //点击市
        tvShi.setOnClickListener(this);
        //点击县
        tvXian.setOnClickListener(this);
        //保存
        tvSave.setOnClickListener(this);

        if (mPresenter != null) {
            mPresenter.addressDetail(Message.obtain(this), id);
        }


    }

    @Override
    public AddressDetailPresenter obtainPresenter() {
        return new AddressDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // what 0, 1 and 2 carry the province, city and county lists, and the same number is passed
        // on as the level, so confirming in the picker updates the matching row.
        switch (message.what) {
            case 0:
                choiceSheng(0, (List<ShengEntiity>) message.obj);
                break;
            case 1:
                choiceSheng(1, (List<ShengEntiity>) message.obj);
                break;
            case 2:
                choiceSheng(2, (List<ShengEntiity>) message.obj);
                break;
            case 3:
                AddressDetailEntity obj = (AddressDetailEntity) message.obj;
                // A null entity leaves the form empty.
                if (obj != null) {
                    // Concatenating with "" makes each value a String, so a null field shows as
                    // the text "null".
                    etName.setText("" + obj.getName());
                    etPhone.setText("" + obj.getMobile());
                    etAddress.setText("" + obj.getAddress());
                    // The area name is split on single spaces into province, city and county; "A B
                    // C" fills all three rows, while "A B" has only two parts and fills none.
                    String[] split = obj.getArea_name().split(" ");
                    if (split != null && split.length > 2) {
                        tvSheng.setText(split[0]);
                        tvShi.setText(split[1]);
                        tvXian.setText(split[2]);
                    }

                }


                break;
            // what 4 closes the screen.
            case 4:
                finish();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_detail;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run top to bottom and stop at the first failure with a toast, so only one
            // problem is reported per tap.
            case R.id.tvSave:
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
                // The format check through SystemUtil.isMobileNumber only runs once the number is
                // known to be non-empty.
                if (!SystemUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // The area checks test the displayed text, not the ids, so text filled from
                // area_name passes while the ids still come from the intent.
                String sheng = tvSheng.getText().toString().trim();
                if (TextUtils.isEmpty(sheng)) {
                    ToastUtils.showShort("请选择省");
                    return;
                }
                String shi = tvShi.getText().toString().trim();
                if (TextUtils.isEmpty(shi)) {
                    ToastUtils.showShort("请选择市");
                    return;
                }
                String xian = tvXian.getText().toString().trim();
                if (TextUtils.isEmpty(xian)) {
                    ToastUtils.showShort("请选择县");
                    return;
                }
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                // The switch state replaces the is_def value that was read from the intent.
                if (switchButton3.isChecked()) {
                    is_def = "1";
                } else {
                    is_def = "0";
                }

                if (mPresenter != null) {
                    // Only the county id is sent as the area; the province and city ids are used
                    // only to fetch the lower lists.
                    mPresenter.editAddress(Message.obtain(this), etName.getText().toString().trim(),
                            xian_id, etAddress.getText().toString().trim(),
                            etPhone.getText().toString().trim(), id, is_def);
                }

                break;
            case R.id.tvSheng:
                if (mPresenter != null) {
                    // The province list has no parent, so an empty parent id is passed with level
                    // 0.
                    mPresenter.choiceSheng(Message.obtain(this), 0, "");
                }
                break;
            case R.id.tvShi:
                // The city list is requested by province id, and the county list below needs both
                // the province and the city id set.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 1, sheng_id);
                }
                break;
            case R.id.tvXian:
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 2, shi_id);
                }
                break;
        }
    }

    /**
     * Opens a bottom dialog with a wheel over the given area list. On confirm it writes the chosen
     * name and id into the row for level index: 0 province, 1 city, 2 county.
     */
    private void choiceSheng(int index, List<ShengEntiity> strings) {
        CustomDialog sexDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1,
                false, false, Gravity.BOTTOM, true);
        sexDialog.safetyShowDialog();
        final WheelView wheelView = (WheelView) sexDialog.findViewById(R.id.sex);
        wheelView.setCyclic(false);
        // The wheel starts at position 0, so the first item is preselected, and an empty list
        // throws here. Single-element arrays let the listeners below update the choice, because
        // captured locals must be effectively final.
        final String[] selectContent = {strings.get(0).getName()};
        final int[] indexs = {0};
        ArrayWheelShengAdapter ArrayWheelAdapter = new ArrayWheelShengAdapter(strings);
        wheelView.setAdapter(ArrayWheelAdapter);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null item is stored as an empty name, while its position is still recorded.
                selectContent[0] = strings.get(index) == null ? "" : strings.get(index).getName();
                indexs[0] = index;
            }
        });
        sexDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    sexDialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Choosing a province resets the lower levels. Picking the item at position 3
                    // sets sheng_id to that item's id and empties shi_id and xian_id, so a county
                    // can't be chosen until a city is picked again.
                    if (index == 0) {
                        tvSheng.setText(selectContent[0]);
                        sheng_id = strings.get(indexs[0]).getId();
                        tvShi.setText("");
                        shi_id = "";
                        tvXian.setText("");
                        xian_id = "";
                    } else if (index == 1) {
                        tvShi.setText(selectContent[0]);
                        shi_id = strings.get(indexs[0]).getId();
                        tvXian.setText("");
                        xian_id = "";
                    } else if (index == 2) {
                        tvXian.setText(selectContent[0]);
                        xian_id = strings.get(indexs[0]).getId();
                    }
                    // Dismissing after the update keeps Cancel and Sure as the only ways out, and
                    // only Sure changes any state.
                    sexDialog.dismiss();
                    break;
            }
        });
        sexDialog.show();
    }

}
