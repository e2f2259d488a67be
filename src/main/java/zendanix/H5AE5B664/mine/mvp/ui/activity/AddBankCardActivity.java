/*
 * Collects a bank card number, holder name, opening bank and area, and submits them through
 * AddBankCardPresenter. The area pickers form a cascade: tapping tvSheng, tvShi or tvXian requests
 * a list, the list returns in handleMessage and opens choiceSheng, and choiceSheng stores the
 * confirmed id. Separately, the card number is looked up to fill bank_name, bank_code and type,
 * and message 3 brings that result. Save sends the card only when the lookup result belongs to the
 * current number. Otherwise it starts a lookup and marks save_pending, and the reply clicks save
 * again. Message 4 reports success and closes the screen.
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

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankOrganization;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.presenter.AddBankCardPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;

/**
 * ================================================
 * 类的作用：添加银行卡
 * ================================================
 */
public class AddBankCardActivity extends USBaseActivity<AddBankCardPresenter> implements IView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.switchButton3)
    SwitchButton switchButton3;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etAccountName)
    EditText etAccountName;
    @BindView(R.id.etAccountBank)
    EditText etAccountBank;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvXian)
    TextView tvXian;


    /**
     * Filled from the lookup result in message 3 and sent with addBank; null until a lookup
     * returns a result.
     */
    String bank_name;
    String bank_code;

    /**
     * The number last sent to the lookup, and the number the bank fields above belong to.
     */
    String lookup_num;
    /**
     * Set to lookup_num only when a lookup answers with a non-null result, so num.equals(bank_num)
     * in save holds only after the current number has been looked up. It starts null, so the first
     * save always looks up.
     */
    String bank_num;
    /**
     * True only while a save waits for its lookup. It is cleared when the answer arrives or when a
     * focus-loss lookup starts, so that lookup's answer does not trigger a save.
     */
    boolean save_pending;

    /**
     * Bank type from the lookup, sent to addBank as a string; 0 until a lookup returns a result.
     */
    int type;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_add_bank_card;
    }

    /**
     * Set from switchButton3 on each save: "1" when checked, "2" otherwise.
     */
    String is_default;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("添加银行卡");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The lookup runs every time the number field loses focus, so editing the number and
        // leaving the field refreshes bank_name, bank_code and type. Save runs the lookup itself
        // and waits for it when the number has no lookup result yet.
        etBankNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // A focus-loss lookup replaces any waiting save, so its answer only refreshes
                    // the bank fields and the user must tap save again.
                    save_pending = false;
                    if (mPresenter != null) {
                        // Recorded before sending, so the answer can be matched to the number it
                        // was for.
                        lookup_num = etBankNum.getText().toString().trim();
                        mPresenter.bankOrganization(Message.obtain(AddBankCardActivity.this), lookup_num);
                    }
                }
            }
        });

        tvSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(AddBankCardActivity.this), 0, "");
                }
            }
        });

        tvShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 1 needs sheng_id as its parent key. These ids start as "", so isEmpty also
                // covers the state where nothing has been picked.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(AddBankCardActivity.this), 1, sheng_id);
                }
            }
        });

        tvXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }

                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(AddBankCardActivity.this), 2, shi_id);
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first empty field and show one toast. Number and name are
                // trimmed; the opening bank text is read and sent as typed.
                String num = etBankNum.getText().toString().trim();
                   if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("请输入银行卡号");
                    return;
                }
                String name = etAccountName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入持卡人姓名");
                    return;
                }

                if (TextUtils.isEmpty(tvSheng.getText().toString().trim())) {
                    ToastUtils.showShort("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(tvShi.getText().toString().trim())) {
                    ToastUtils.showShort("请选择市");
                    return;
                }
                if (TextUtils.isEmpty(tvXian.getText().toString().trim())) {
                    ToastUtils.showShort("请选择开户地区");
                    return;
                }

                String account = etAccountBank.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入开户行");
                    return;
                }

                if (switchButton3.isChecked()) {
                    is_default = "1";
                } else {
                    is_default = "2";
                }

                // Example: a lookup for "6222" has answered, then the field is changed to "6223"
                // and save is tapped before any lookup of "6223" answers. "6223" differs from
                // bank_num, so a lookup starts with save_pending true and save returns. When the
                // answer arrives, bank_num becomes "6223" and performClick repeats the checks, now
                // reaching addBank.
                if (!num.equals(bank_num)) {
                    if (mPresenter != null) {
                        save_pending = true;
                        lookup_num = num;
                        mPresenter.bankOrganization(Message.obtain(AddBankCardActivity.this), num);
                    }
                    return;
                }

                if (mPresenter != null) {
                    // type becomes a string by concatenation, so 2 is sent as "2". Of the picked
                    // area, only xian_id is sent.
                    mPresenter.addBank(Message.obtain(AddBankCardActivity.this), bank_name, name, account, num, "" + type, is_default, bank_code, xian_id);
                }
            }
        });
    }

    @Override
    public AddBankCardPresenter obtainPresenter() {
        return new AddBankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * Ids of the confirmed picks at each level; "" means not yet picked or cleared by a
     * higher-level pick.
     */
    private String sheng_id = "";
    private String shi_id = "";
    private String xian_id = "";

    /**
     * Opens a bottom wheel dialog over list and, on tvSure, stores the picked name and id for the
     * given level. list must hold at least one entry, since the starting value reads list.get(0).
     */
    private void choiceSheng(int level, List<ShengEntiity> list){
        CustomDialog dialog = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure}, -1, false,
                false, Gravity.BOTTOM, true);
        dialog.safetyShowDialog();
        WheelView sheng = (WheelView) dialog.findViewById(R.id.sex);
        sheng.setCyclic(false);

        // One-element arrays let the listener and the lambda update the captured selection. They
        // start at index 0, so confirming without scrolling takes the first entry.
        final String[] selectContent = {list.get(0).getName()};
        final int[] indexs = new int[1];

        ArrayWheelShengAdapter adapter1 = new ArrayWheelShengAdapter(list);
        sheng.setAdapter(adapter1);

        sheng.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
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
                    // A higher-level pick clears the lower levels' text and ids, so tvXian text
                    // and xian_id always come from a pick made under the current parents.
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
        // what 0 to 2 bring the list for that picker level, 3 brings the bank lookup result and 4
        // reports a successful addBank; other values are ignored.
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
                // Round-trips message.obj through JSON to turn whatever object arrived into a
                // BankOrganization. A null obj serializes to "null" and parses back to null, which
                // takes the else branch.
                String json = new Gson().toJson(message.obj);
                BankOrganization bankOrganization = new Gson().fromJson(json, BankOrganization.class);
                if (bankOrganization != null) {
                    bank_name = bankOrganization.getName();
                    bank_code = bankOrganization.getBank_code();
                    type = bankOrganization.getType();
                    // Ties the bank fields to the number that was looked up, not to the field's
                    // current text, which may have changed since.
                    bank_num = lookup_num;
                    if (save_pending) {
                        save_pending = false;
                        // Re-runs the whole save handler. If the field still equals bank_num it
                        // reaches addBank; otherwise it starts another lookup.
                        tvSave.performClick();
                    }
                } else {
                    // A lookup with no result drops the waiting save and leaves bank_num as it
                    // was, so the card is not sent.
                    save_pending = false;
                }
                break;
            case 4:
                ToastUtils.showShort("添加银行卡成功");
                // Closes the form once the card has been added.
                finish();
                break;
        }
    }
}
