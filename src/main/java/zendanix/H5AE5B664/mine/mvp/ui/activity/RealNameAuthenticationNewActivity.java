/*
 * Screen for claiming aid with identity details: the user enters a name, picks a sex, signs,
 * enters an identity card number, and picks two card photos, then submits. Each photo is uploaded
 * through the presenter as soon as it is picked, and handleMessage stores the returned URL in
 * idZheng or idFan. The signature arrives either as an activity result or as an event on the
 * getSign tag, and either path fills autograph. Submit validates the fields in a fixed order and
 * rejects ages outside 1 to 65 with a dialog. Otherwise it hands all values to the presenter,
 * whose success message closes the screen.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.IDCardInfoExtractor;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.SignatureActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.RealNameAuthenticationNewPresenter;

public class RealNameAuthenticationNewActivity extends PASelectImageActivity<RealNameAuthenticationNewPresenter> implements IView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llChoice)
    LinearLayout llChoice;
    @BindView(R.id.ivChoice)
    ImageView ivChoice;
    @BindView(R.id.ivIDZheng)
    ImageView ivIDZheng;
    @BindView(R.id.ivIDFan)
    ImageView ivIDFan;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etIdNum)
    EditText etIdNum;
    @BindView(R.id.wvGongyue)
    WebView wvGongyue;

    /**
     * Set by whichever photo view was tapped last, then read when the picker returns and passed to
     * uploadPic.
     */
    private int idType = 1;  //默认1，身份证正面  2：身份证反面
    private String idnumber;//身份证号
    /**
     * Filled with the upload URL when handleMessage gets what 0; while it is still empty, submit
     * is blocked.
     */
    private String idZheng = "";//身份证正面
    /**
     * Filled with the upload URL when handleMessage gets what 1; while it is still empty, submit
     * is blocked.
     */
    private String idFan = "";//身份证反面
    /**
     * Filled either from the signature screen's result or from a getSign event; while it is empty,
     * submit stops with a toast.
     */
    private String autograph = "";//签名

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_real_name_authentication_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        toolbar_title.setText("领取救助");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads a fixed remote page into the web view, so it shows content only with network
        // access.
        wvGongyue.loadUrl("http://m.portal.example/static/templete/gongyue/gongyue.html");
        // The stored code decides the initial label: 1 and 2 map to the two sex labels. Any other
        // value leaves the placeholder 选择, which submit treats as unselected.
        int sex = USSPUtil.getInt("sex");//1:男，2：女
        if (sex == 1) {
            tvSex.setText("男");
        } else if (sex == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("选择");
        }
        etIdNum = findViewById(R.id.etIdNum);
        etIdNum.setText(USSPUtil.getString("idnumber") + "");
        initListener();
    }

    private void initListener() {
        //选择性别
        llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexDialog();
            }
        });
        //签名
        llChoice = (LinearLayout) findViewById(R.id.llChoice);
        llChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RealNameAuthenticationNewActivity.this, SignatureActivity.class);
                // Request code 100 is the one onActivityResult checks for the signature reply.
                startActivityForResult(intent, 100);
            }
        });
        //身份证正面
        ivIDZheng = (ImageView) findViewById(R.id.ivIDZheng);
        ivIDZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records which slot was tapped before the picker opens, because the picker
                // callback only receives the image.
                idType = 1;
                ImagePicker.INSTANCE.initSingle(RealNameAuthenticationNewActivity.this, false);//实名认证
            }
        });
        ivIDFan = (ImageView) findViewById(R.id.ivIDFan);
        ivIDFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idType = 2;
                ImagePicker.INSTANCE.initSingle(RealNameAuthenticationNewActivity.this, false);//实名认证
            }
        });

        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure with a toast, in this order: name, sex,
                // signature, ID number, both photo URLs, then age. Trimming makes space-only input
                // count as empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                // The label counts as unselected when blank or still showing the placeholder from
                // initData.
                if (TextUtils.isEmpty(tvSex.getText().toString().trim()) || tvSex.getText().toString().trim().equals("选择")) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                // Any label other than 男 becomes 2, so 男 maps to 1 and 女 to 2, the same codes
                // initData reads from preferences.
                int sex = (tvSex.getText().toString().equals("男")) ? 1 : 2;
                if (TextUtils.isEmpty(autograph)) {
                    ToastUtils.showShort("请先签名");
                    return;
                }
                idnumber = etIdNum.getText().toString().trim();
                if (TextUtils.isEmpty(idnumber)) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(idZheng)) {
                    ToastUtils.showShort("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(idFan)) {
                    ToastUtils.showShort("请上传身份证反面");
                    return;
                }
                // The age is worked out from the typed number, not from the photos. For example, a
                // reported age of 0 or 66 opens refundDialog and the presenter is never called,
                // while 1 and 65 both pass.
                IDCardInfoExtractor ex = new IDCardInfoExtractor(idnumber);
                if (!(ex.getAge() >= 1 && ex.getAge() <= 65)) {
                    refundDialog();
                    return;
                }
                // With no presenter, the tap does nothing and shows no message.
                if (mPresenter != null) {
                    mPresenter.getVolunteerUserInfo(Message.obtain(RealNameAuthenticationNewActivity.this), name, sex, idnumber, idZheng, idFan, autograph);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request started from llChoice, answered with result code 101, is accepted. Any
        // other result leaves autograph unchanged; an accepted one replaces it with the base64
        // extra and logs the whole value.
        if (requestCode == 100 && resultCode == 101) {
            ivChoice.setBackgroundResource(R.drawable.volunteers_choice);
            autograph = data.getStringExtra("base64");
            LogUtils.i("实名认证", autograph);
        }
    }

    /**
     * Delivered by tag on the main thread, so it may touch views directly. It marks the signature
     * as done the same way onActivityResult does, using the event's string as the value.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "getSign")
    private void getSign(String path) {
        ivChoice.setBackgroundResource(R.drawable.volunteers_choice);
        autograph = path;
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {//上传图片
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            // Uploads the compressed copy, passing along the idType set when the slot was tapped.
            mPresenter.uploadPic(Message.obtain(this), image.getCompressPath(), idType);
        }
    }

    private void sexDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure},
                -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        WheelView wv_city = (WheelView) customDialog.findViewById(R.id.sex);
        wv_city.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // A one-element array lets the anonymous wheel listener change the choice, since captured
        // locals must be effectively final. It starts at 男 to match the wheel's first item, so
        // confirming without scrolling picks 男.
        final String[] selectSex = {"男"};
        selectSex[0] = "男";
        wv_city.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wv_city.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // A null item becomes an empty string, which submit then treats as unselected.
                selectSex[0] = mOptionsItems.get(i) == null ? "" : mOptionsItems.get(i);
            }
        });
        customDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tvCancel:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:
                    // Only the confirm button writes the label; cancel discards the wheel choice.
                    tvSex.setText(selectSex[0]);
                    customDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        customDialog.show();
    }

    /**
     * Shows the age notice. Both buttons only close it, leaving the form as it was so the user can
     * change the details.
     */
    private void refundDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.volunteers_not_buy_dialog,
                new int[]{R.id.tvCancle, R.id.tvSure},
                -1, false, false, Gravity.CENTER, false);
        customDialog.safetyShowDialog();
        TextView tvTitle = customDialog.findViewById(R.id.tvTitle);
        tvTitle.setText("领取提示");
        TextView tvContent = customDialog.findViewById(R.id.tvContent);
        tvContent.setText("对不起，1周岁以下、65周岁以上人群，不符合救助领取资格，请更换符合条件的领取人信息");
        customDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tvCancle:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:
                    customDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        customDialog.show();
    }

    @Override
    public RealNameAuthenticationNewPresenter obtainPresenter() {
        return new RealNameAuthenticationNewPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Codes 0 and 1 carry an UploadEntity whose URL fills idZheng or idFan and is loaded into
        // ivIDZheng or ivIDFan. Code 2 is submit success and closes the screen, and any other code
        // is ignored.
        switch (message.what) {
            case 0:
                UploadEntity entity0 = (UploadEntity) message.obj;
                idZheng = entity0.getUrl();
                LogUtils.i("身份证", new Gson().toJson(entity0) + "--");
                SystemUtil.loadPic(this, entity0.getUrl(), ivIDZheng);
                break;
            case 1:
                UploadEntity entity2 = (UploadEntity) message.obj;
                idFan = entity2.getUrl();
                SystemUtil.loadPic(this, entity2.getUrl(), ivIDFan);
                break;
            case 2:
                ToastUtils.showShort("提交成功");
                finish();
                break;
            default:
                break;
        }
    }
}
