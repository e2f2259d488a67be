/*
 * Shows a withdrawal screen where the user enters an amount, uses the default bank card or picks
 * another, and confirms with a password in a dialog. Work goes to WithdrawPresenter, and its
 * replies return through handleMessage, keyed by message.what. The default card is requested on
 * each resume and applied in case 2. Tapping the card row loads the card list, which case 3 turns
 * into a picker dialog. Case 0 sends the withdrawal using the money, type and bankcards_id fields.
 * Case 1 requests user info and closes the screen, and case 4 saves user info and closes it.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.DecimalInputTextWatcher;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.WithdrawPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.WithdrawBankAdapter;

/**
 * 提现
 */

public class WithdrawActivity extends USBaseActivity<WithdrawPresenter> implements IView {

    /**
     * These view fields are package-private so that WithdrawActivity_ViewBinding can assign and
     * clear them. They are null before binding and after unbind.
     */
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvRight;
    LinearLayout llHaveBank;
    TextView tvAddBankCard;
    LinearLayout llNoBank;
    ImageView ivBankLogo;
    TextView tvBankName;
    TextView tvBankNum;
    EditText ettMoney;
    TextView tvSure;
    TextView tvgongyidou;
    TextView tvedu;
    /**
     * Backing list for the card picker. Case 3 refills it, and bankDialog hands this same list
     * object to the adapter.
     */
    List<BankListEntity> listEntities = new ArrayList<>();
    /**
     * Amount text captured when the confirm button is pressed. Case 0 reads it later, so the
     * amount sent is what was typed at that click, not at password entry.
     */
    String money;
    /**
     * Id of the selected card, kept as text and set by the default-card reply or by a picker
     * click. While it is null or empty, the confirm button only shows the bind-card toast.
     */
    String bankcards_id;
    /**
     * Card type of the selected card, sent with bankcards_id in the withdrawal request.
     */
    String type;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("提现");
        //返回
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registered before the second TextWatcher below, so both watchers run on every edit of
        // the amount field.
        ettMoney.addTextChangedListener(new DecimalInputTextWatcher(ettMoney, 8, 2));

        // The balance and quota labels come from values stored through USSPUtil. fxmoney is one of
        // the keys rewritten in case 4, while edu is never written in this class.
        String fxmoney = USSPUtil.getString("fxmoney");
        tvgongyidou.setText("现有公益豆：" + fxmoney);
        String edu = USSPUtil.getString("edu");
        tvedu.setText("可用提现额度：" + edu);
        //进入提现记录
        tvRight.setText("提现记录");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithdrawActivity.this, WithdrawListActivity.class);
                startActivity(intent);
            }
        });

        //添加银行卡
        tvAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithdrawActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });

        //选择银行卡
        llHaveBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        ettMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The style only reflects whether the field has any text. It does not disable the
                // button, so tvSure's click listener repeats the emptiness check itself.
                if (s.toString().length() > 0) {
                    tvSure.setBackgroundResource(R.drawable.border_30dp_blue_668cf7);
                    tvSure.setTextColor(getResources().getColor(R.color.white));

                } else {
                    tvSure.setBackgroundResource(R.drawable.border_30dp_gray81);
                    tvSure.setTextColor(getResources().getColor(R.color.app_grayd2d3d3));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card check comes first, so a missing card is reported even when the amount
                // is empty. With a card set and an empty amount, a click does nothing.
                money = ettMoney.getText().toString().trim();
                if (TextUtils.isEmpty(bankcards_id)) {
                    ToastUtils.showShort("请先绑定银行卡");
                    return;
                }
                if (ettMoney.getText().toString().trim().length() > 0) {
                    withdrawDialog();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so returning from AddBankCardActivity fetches the default card
            // again and refreshes the card row through case 2.
            mPresenter.getDefaultBank(Message.obtain(this));
        }
    }

    /**
     * 提现密码弹窗
     */
    private void withdrawDialog() {

        // The order of the id array matters here: the view at index 2 of getViews() below is taken
        // to be etPassword, the third id listed.
        CustomDialog mDialog = new CustomDialog(this, R.layout.transfer_password_dialog, new int[]{R.id.tvSubmit, R.id.ivClose, R.id.etPassword},
                -1, false, false, Gravity.CENTER, true);
        mDialog.safetyShowDialog();

        EditText etPassword = (EditText) mDialog.getViews().get(2);
        mDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    mDialog.dismiss();
                    break;
                case R.id.tvSubmit:
                    // An empty password keeps the dialog open and shows a toast. Otherwise the
                    // password is sent and the dialog closes at once, without waiting for the
                    // reply.
                    if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                        ToastUtils.showShort("请输入密码");
                        return;
                    }
                    if (mPresenter != null) {
                        mPresenter.withdrawPassword(Message.obtain(this), etPassword.getText().toString().trim());
                    }
                    mDialog.dismiss();
                    break;
            }

        });
        mDialog.show();
    }

    /**
     * 获取银行卡列表
     */
    private void getData() {
        if (mPresenter != null) {
            // The list comes back in handleMessage case 3, which fills listEntities before it
            // opens bankDialog, so the picker is built only after the data is in place.
            mPresenter.getBankList(Message.obtain(this));
        }
    }

    /**
     * 选择银行卡弹窗
     */
    private void bankDialog() {

        CustomDialog mDialog = new CustomDialog(this, R.layout.choice_bank_dialog, new int[]{R.id.rvBank, R.id.tvDialogAddBankCard, R.id.ivClose},
                -1, true, true, Gravity.BOTTOM, true);
        mDialog.safetyShowDialog();

        RecyclerView rvBank = (RecyclerView) mDialog.getViews().get(0);

        WithdrawBankAdapter withdrawBankAdapter = new WithdrawBankAdapter();
        ArtUtils.configRecyclerView(rvBank, new LinearLayoutManager(this));
        rvBank.setAdapter(withdrawBankAdapter);
        withdrawBankAdapter.setNewData(listEntities);


        withdrawBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a card shows the card row, hides the no-card prompt, and copies the
                // card's logo, name, number, id and type. The id and type are what the withdrawal
                // request uses.
                llHaveBank.setVisibility(View.VISIBLE);
                llNoBank.setVisibility(View.GONE);
                SystemUtil.loadPic(WithdrawActivity.this, withdrawBankAdapter.getData().get(position).getBank_logo(), ivBankLogo);
                tvBankName.setText(withdrawBankAdapter.getData().get(position).getBank_name());
                tvBankNum.setText(withdrawBankAdapter.getData().get(position).getCard_number());
                bankcards_id = withdrawBankAdapter.getData().get(position).getId() + "";
                type = withdrawBankAdapter.getData().get(position).getCard_type();
                mDialog.safetyHideDialog();
            }
        });

        mDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    mDialog.dismiss();
                    break;
                // Opens AddBankCardActivity without closing this dialog. The default card is
                // fetched again on resume, but this picker keeps its old list until the card row
                // is tapped again.
                case R.id.tvDialogAddBankCard:
                    startActivity(new Intent(WithdrawActivity.this, AddBankCardActivity.class));
                    break;
            }

        });
        mDialog.show();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_withdraw;
    }

    @Override
    public WithdrawPresenter obtainPresenter() {
        return new WithdrawPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message is rejected before it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (mPresenter != null) {
                    // Sends the withdrawal with values captured earlier: money from the confirm
                    // click, and type and bankcards_id from the default card or the picker.
                    mPresenter.withdrawCrash(Message.obtain(this),
                            money, type, bankcards_id);
                }
                break;
            case 1:
                if (mPresenter != null) {
                    // User info is requested, and then the activity finishes right away without
                    // waiting for the reply.
                    mPresenter.user_info(Message.obtain(WithdrawActivity.this));
                }
                ToastUtils.showShort("提现成功");
                finish();
                break;
            case 2://返回默认银行
                try {
                    // Converting message.obj to JSON and back turns whatever object arrives into a
                    // BankListEntity. Any exception along the way falls to the catch block, which
                    // shows the no-card state.
                    String json = new Gson().toJson(message.obj);
                    BankListEntity data = new Gson().fromJson(json, BankListEntity.class);
                    LogUtils.i("默认银行卡", new Gson().toJson(data) + "   ===");
                    if (data != null) {
                        // A card counts as bound only when its logo, name and card number are all
                        // non-empty. Otherwise the no-card prompt is shown, and bankcards_id keeps
                        // any earlier value.
                        if (!TextUtils.isEmpty(data.getBank_logo()) && !TextUtils.isEmpty(data.getBank_name()) && !TextUtils.isEmpty(data.getCard_number())) {
                            llHaveBank.setVisibility(View.VISIBLE);
                            llNoBank.setVisibility(View.GONE);
                            SystemUtil.loadPic(this, data.getBank_logo(), ivBankLogo);
                            tvBankName.setText(data.getBank_name());
                            tvBankNum.setText(data.getCard_number());
                            bankcards_id = data.getId() + "";
                            type = data.getCard_type();
                        } else {
                            llHaveBank.setVisibility(View.GONE);
                            llNoBank.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("请先绑定银行卡");
                            ToastUtils.showShort("请先绑定银行卡");
                        }

                    } else {
                        llHaveBank.setVisibility(View.GONE);
                        llNoBank.setVisibility(View.VISIBLE);
                        ToastUtils.showShort("请先绑定银行卡");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    llHaveBank.setVisibility(View.GONE);
                    llNoBank.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("请先绑定银行卡");
                }
                break;
            case 3:
                // Clearing and then adding keeps the same list object, the one bankDialog passes
                // to its adapter.
                listEntities.clear();
                listEntities.addAll((List<BankListEntity>) message.obj);
                bankDialog();
                break;

            case 4:
                String string = (String) message.obj;

                try {
                    // The payload is decrypted before it is parsed. If decryption throws, this
                    // case ends without saving anything or closing the screen.
                    string = AEScbcUtil.Decrypt(string);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // String.valueOf turns a missing key into the text "null", so absent fields are
                // saved as that string instead of being skipped.
                Map<String, Object> map = (Map<String, Object>) GsonTools.fromJson(string);
                LogUtils.i("个人信息", map.get("fxlevel"));
                String nickname = String.valueOf(map.get("nickname"));
                String username = String.valueOf(map.get("username"));
                String userID = String.valueOf(map.get("id"));
                String inviteCode = String.valueOf(map.get("yq_code"));
                String yuanbao = String.valueOf(map.get("yuanbao"));
                String ewm = String.valueOf(map.get("ewm"));
                String mobile = String.valueOf(map.get("mobile1"));
                String name = String.valueOf(map.get("name"));
                String shares = String.valueOf(map.get("shares"));
                String idnumber = String.valueOf(map.get("idnumber"));
                String avatar = String.valueOf(map.get("avatar"));
                String fxscore = String.valueOf(map.get("fxscore"));
                String user_ship = String.valueOf(map.get("user_ship"));
                String lncome = String.valueOf(map.get("lncome"));
                String fxmoney = String.valueOf(map.get("fxmoney"));
                boolean is_pass = Boolean.parseBoolean(map.get("is_pass").toString());
                boolean is_pay_pass = Boolean.parseBoolean(map.get("is_pay_pass").toString());
                // Integer.valueOf needs plain integer text. Anything else throws
                // NumberFormatException out of handleMessage, before any value is saved.
                int fxlevelnum = Integer.valueOf(String.valueOf(map.get("fxlevelnum")));
                int server_type = Integer.valueOf(String.valueOf(map.get("server_type")));
                int sex = Integer.valueOf(String.valueOf(map.get("sex")));
                String fxlevel = String.valueOf(map.get("fxlevel"));
                String fxjhday_time = String.valueOf(map.get("fxjhday_time"));

                //保存个人信息
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", userID);
                USSPUtil.putString("inviteCode", inviteCode);
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("ewm", ewm);
                USSPUtil.putString("mobile", mobile);
                USSPUtil.putString("name", name);
                USSPUtil.putString("shares", shares);
                USSPUtil.putString("idnumber", idnumber);
                USSPUtil.putString("avatar", avatar);
                USSPUtil.putString("yuanbao", yuanbao);
                USSPUtil.putString("repeat_money", String.valueOf(map.get("repeat_money")));
                USSPUtil.putString("fxscore", fxscore);
                USSPUtil.putString("user_ship", user_ship);
                USSPUtil.putString("lncome", lncome);
                USSPUtil.putString("fxmoney", fxmoney);
                USSPUtil.putString("fxlevel", fxlevel);
                USSPUtil.putString("fxjhday_time", fxjhday_time);
                USSPUtil.putInt("server_type", server_type);
                USSPUtil.putInt("sex", sex);
                USSPUtil.putBoolean("is_pass", is_pass);
                USSPUtil.putBoolean("is_pay_pass", is_pay_pass);

                // Notifies subscribers of the even_refresh_userinfo tag only after all the values
                // are saved, then closes the screen.
                EventBus.getDefault().post("", "even_refresh_userinfo");
                finish();

                break;
        }
    }
}
