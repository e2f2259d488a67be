/*
 * Collects a shipping address, name, phone and default flag, and submits them through
 * AddAddressPresenter. Taps on tvSheng, tvShi and tvXian ask the presenter for a list. The list
 * comes back in handleMessage and opens a wheel dialog in choiceSheng, and confirming a choice
 * stores the picked id in sheng_id, shi_id or xian_id. The levels must be picked in order, because
 * each request needs the id chosen one level above, and a higher pick clears the lower ones. Save
 * checks every field and sends only xian_id as the area. Message 3 then records the entry locally
 * and moves on to AddressManagerActivity.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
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

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.suke.widget.SwitchButton;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.presenter.AddAddressPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;

/**
 * ================================================
 * 类的作用：添加收货地址
 * ================================================
 */
public class AddAddressActivity extends USBaseActivity<AddAddressPresenter> implements IView, View.OnClickListener {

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
     * Read from the launching Intent and passed on unchanged to AddressManagerActivity after a
     * successful save.
     */
    private String type;


    /**
     * Ids of the confirmed picks at each level. Each is null until its first pick and "" after a
     * higher-level pick clears it, so the checks use TextUtils.isEmpty to cover both states.
     */
    private String sheng_id;
    private String shi_id;
    private String xian_id;

    /**
     * Overwritten from switchButton3 on every save before use: "1" when checked, "0" otherwise.
     */
    private String is_def = "1";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // May be null when the launcher sets no "type" extra; it is only forwarded, never read
        // here.
        type  = getIntent().getStringExtra("type");
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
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
    public void onClick(View view) {
        // Each picker request passes the level as the second argument and the id of the level
        // above as the third. Level 0 sends "" because it has no parent, level 1 sends sheng_id
        // and level 2 sends shi_id.
        switch (view.getId()){
            case R.id.tvSheng:
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 0, "");
                }
                break;
            case R.id.tvShi:
                // Level 1 cannot be requested before sheng_id exists, because that id keys its
                // list.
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

                // Both parent ids are checked in turn, so the toast names the first missing level.
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(this), 2, shi_id);
                }
                break;
            case R.id.tvSave:
                // Checks run in on-screen order and stop at the first failure, so one tap shows
                // one toast. Values are trimmed, so input made only of whitespace counts as empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // A non-empty phone must also pass SystemUtil.isMobileNumber before the pickers
                // are checked.
                if (!SystemUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }
                // The pickers are checked by their displayed text, not their ids. Confirming a
                // level clears the lower levels' text and ids together, so non-empty tvXian text
                // means xian_id was set after the latest higher pick.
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

                if (switchButton3.isChecked()) {
                    is_def = "1";
                } else {
                    is_def = "0";
                }

                if (mPresenter != null) {
                    // Only xian_id is sent as the area; sheng_id and shi_id serve only to fetch
                    // the lower lists.
                    mPresenter.addAddress(Message.obtain(this), etName.getText().toString().trim(), etPhone.getText().toString().trim(), xian_id, etAddress.getText().toString().trim(), is_def);
                }
                break;
            default:break;
        }
    }

    /**
     * Shows a bottom wheel dialog over list and, on tvSure, writes the picked name and id into the
     * fields for the given level. list must hold at least one entry, since the starting selection
     * reads list.get(0).
     */
    private void choiceSheng(int level, List<ShengEntiity> list){
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure}, -1, false,
                false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        ((TextView)dialog.findViewById(R.id.tvTitle)).setText("请选择");
        WheelView sheng = (WheelView) dialog.findViewById(R.id.sex);
        sheng.setCyclic(false);

        // One-element arrays let the anonymous listener and the lambda update values captured from
        // this method. They start at entry 0, so confirming without scrolling picks the first
        // entry.
        final String[] selectContent = {list.get(0).getName()};
        final int[] indexs = new int[1];

        ArrayWheelShengAdapter adapter1 = new ArrayWheelShengAdapter(list);
        sheng.setAdapter(adapter1);

        sheng.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry is shown as an empty name.
                selectContent[0] = list.get(index) == null?"":list.get(index).getName();
                indexs[0] = index;
            }
        });

        dialog.setOnDialogItemClickListener((dialog12, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel:
                    dialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Level 0 sets sheng and clears shi and xian, level 1 sets shi and clears
                    // xian, and level 2 sets only xian. Any other level just dismisses the dialog.
                    if(level == 0){
                        tvSheng.setText(selectContent[0]);
                        sheng_id = list.get(indexs[0]).getId();

                        tvShi.setText("");
                        shi_id = "";
                        tvXian.setText("");
                        xian_id = "";
                    }else if(level == 1){
                        tvShi.setText(selectContent[0]);
                        shi_id = list.get(indexs[0]).getId();
                        tvXian.setText("");
                        xian_id = "";
                    }else if(level == 2){
                        tvXian.setText(selectContent[0]);
                        xian_id = list.get(indexs[0]).getId();
                    }

                    dialog.dismiss();
                    break;
                default:break;
            }

        });
        dialog.show();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0, 1 and 2 carry the list for that picker level and open choiceSheng with the same
        // level. what 3 reports a successful save, and other values are ignored.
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
                // Stores name, phone, xian_id and address joined with no separator under
                // "user_ship". For example, "ab", "123", "7" and "x" give "ab1237x". The fields
                // are read again here, so edits made after tapping save end up in the stored
                // string.
                USSPUtil.putString("user_ship", String.valueOf(etName.getText().toString().trim() + etPhone.getText().toString().trim() + xian_id + etAddress.getText().toString().trim()));
                ToastUtils.showShort("保存成功");

                // Opens the address list with the same type extra. finish() removes this form, so
                // going back from the list does not return to it.
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public AddAddressPresenter obtainPresenter() {
        // Builds the presenter from the application component obtained for this context.
        return new AddAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message makes checkNotNull throw before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }
}
