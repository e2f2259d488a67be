/*
 * Collects an application form with a name, two uploaded pictures, a cascading sheng, shi and xian
 * pick and delivery details, sends it through the presenter, and opens a fee dialog from the
 * reply. Click handlers call presenter methods with a Message bound to this view, and the replies
 * come back to handleMessage. There, the what code decides whether to show a wheel dialog, store
 * an uploaded picture URL or show the fees. The chosen ids and picture URLs live in fields shared
 * by the click handlers and handleMessage, and submit checks them before sending. Confirming the
 * fees starts OrderPayActivity and closes this screen.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;
import zendanix.H5AE5B664.volunteer.mvp.presenter.VolunteerApplyPaperPresenter;

/**
 * 志愿申请—证书
 */
public class VolunteerApplyPaperActivity extends PASelectImageActivity<VolunteerApplyPaperPresenter> implements IView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAppluRecord)
    TextView tvAppluRecord;
    @BindView(R.id.ivPeoplePic)
    ImageView ivPeoplePic;
    @BindView(R.id.ivElectronicPic)
    ImageView ivElectronicPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.etHuoPersosn)
    EditText etHuoPersosn;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.volunteer_activity_volunteer_apply_paper;
    }

    /**
     * Ids of the confirmed sheng, shi and xian entries, copied from the ShengEntiity picked in
     * choiceSheng. Null or empty means not chosen, and confirming a higher level resets the lower
     * ones to null.
     */
    private String sheng_id;
    private String shi_id;
    private String xian_id;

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
                Intent intent = new Intent(VolunteerApplyPaperActivity.this, VolunteerPaperListActivity.class);
                startActivity(intent);
            }
        });
        ivPeoplePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPeople records which image started the pick, so the upload reply in
                // handleMessage case 1 goes to peopleUrl and ivPeoplePic. The other image sets it
                // to false.
                isPeople = true;
                ImagePicker.INSTANCE.initSingle(VolunteerApplyPaperActivity.this, false);
            }
        });
        ivElectronicPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPeople = false;
                ImagePicker.INSTANCE.initSingle(VolunteerApplyPaperActivity.this, false);
            }
        });
        tvSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument, 0, 1 or 2, names the level to load and matches the type
                // later passed to the private choiceSheng. The parent id is empty for the top
                // level.
                if (mPresenter != null)
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperActivity.this), 0, "");
            }
        });

        tvShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shi entries are loaded by sheng_id, so this click stops with a toast until a
                // sheng has been confirmed.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null)
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperActivity.this), 1, sheng_id);
            }
        });
        tvXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Xian entries are loaded by shi_id. sheng_id is checked first so the toast names
                // the first missing level.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter != null)
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperActivity.this), 2, shi_id);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in form order and stop at the first empty value, showing only one
                // toast. For the address only xian_id is checked. That is enough because
                // confirming a sheng or shi clears it, so it is set only after all three levels
                // were confirmed in order.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(peopleUrl)) {
                    ToastUtils.showShort("请上传个人照片");
                    return;
                }
                if (TextUtils.isEmpty(elctronicsUrl)) {
                    ToastUtils.showShort("请上传电子照片");
                    return;
                }
                if (TextUtils.isEmpty(etHuoPersosn.getText().toString().trim())) {
                    ToastUtils.showShort("请输入证件收货人");
                    return;
                }

                if (TextUtils.isEmpty(xian_id)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请输入详细地址");
                    return;
                }
                // The fields are trimmed again so the values sent match those that passed the
                // checks. handleMessage case 0 expects a SubmitPaperVolunteerEntity as the reply.
                if (mPresenter != null)
                    mPresenter.submitPaperVolunteer(Message.obtain(VolunteerApplyPaperActivity.this), xian_id, peopleUrl, elctronicsUrl, name,
                            etHuoPersosn.getText().toString().trim(), etPhone.getText().toString().trim(),
                            etAddress.getText().toString().trim());

            }
        });
    }

    /**
     * Starts as true, so an upload reply with no pick made through ivElectronicPic is stored as
     * the personal picture.
     */
    private boolean isPeople = true;

    /**
     * Uploads the compressed path of the picked image. Storing the returned URL is left to
     * handleMessage case 1, where isPeople picks the target.
     */
    @Override
    public void onSelectImageSuccessSingle(@org.jetbrains.annotations.Nullable PASImage image) {
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(this), image.getCompressPath());
        }
    }
    /**
     * Server URLs of the two uploaded pictures. They stay empty until an upload reply arrives, and
     * submit refuses to send while either is empty.
     */
    private String peopleUrl = "";
    private String elctronicsUrl = "";
    @Override
    public VolunteerApplyPaperPresenter obtainPresenter() {
        return new VolunteerApplyPaperPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * A null message fails the Preconditions check; otherwise it is shown as a snackbar through
     * ArtUtils.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Shows a bottom wheel dialog over list and, on confirm, writes the chosen name and id to the
     * level given by type: 0 for sheng, 1 for shi, 2 for xian.
     */
    private void choiceSheng(int type, List<ShengEntiity> list) {
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        TextView tvTitle = (TextView) customDialog.findViewById(R.id.tvTitle);
        tvTitle.setText("请选择");
        WheelView sexWv = (WheelView) customDialog.findViewById(R.id.sex);
        sexWv.setCyclic(false);
        // Single-element arrays hold the current selection because the lambdas can only capture
        // effectively final locals. They start at index 0, so confirming without scrolling over
        // [A, B] picks A and A's id.
        String[] selectContent = {list.get(0).getName()};
        int[] indexs = new int[1];
        sexWv.setAdapter(new ArrayWheelShengAdapter(list));
        sexWv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry leaves an empty label, but its index is still recorded and later
                // read on confirm.
                selectContent[0] = list.get(index) == null ? "" : list.get(index).getName();
                indexs[0] = index;
            }
        });

        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {

                case R.id.tvCancel://取消操作
                    customDialog.dismiss();
                    break;
                case R.id.tvSure://确认选择
                    // Confirming a sheng clears shi and xian, and confirming a shi clears xian, so
                    // the ids stay one chain. For example, changing sheng after picking shi and
                    // xian leaves only sheng_id set, and submit then asks for the address again.
                    if (type == 0) {
                        tvSheng.setText(selectContent[0]);
                        sheng_id = list.get(indexs[0]).getId();
                        shi_id = null;
                        xian_id = null;
                        tvShi.setText("");
                        tvXian.setText("");
                    } else if (type == 1) {
                        tvShi.setText(selectContent[0]);
                        shi_id = list.get(indexs[0]).getId();
                        xian_id = null;
                        tvXian.setText("");
                    } else if (type == 2) {
                        tvXian.setText(selectContent[0]);
                        xian_id = list.get(indexs[0]).getId();
                    }
                    customDialog.dismiss();
                    break;

            }
        });
        customDialog.show();
    }

    /**
     * Routes presenter replies by what: 0 is the submit result, 1 an upload result, and 2 to 4 the
     * lists for the three wheel levels.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // A null object is ignored. getId() is joined with "" so the order id reaches the
                // dialog as a String.
                SubmitPaperVolunteerEntity submitPaperVolunteerEntity= (SubmitPaperVolunteerEntity) message.obj;
                if (submitPaperVolunteerEntity!=null){
                    payDetailDialog(submitPaperVolunteerEntity.getCardmoney(),
                            submitPaperVolunteerEntity.getCopymoney(),
                            submitPaperVolunteerEntity.getPostagemoney(),
                            submitPaperVolunteerEntity.getTotalmoney(),
                            submitPaperVolunteerEntity.getId()+"");
                }
                break;
            case 1:
                UploadEntity uploadEntity = (UploadEntity) message.obj;
                if (uploadEntity != null) {
                    if (isPeople) {
                        peopleUrl = uploadEntity.getUrl();
                        SystemUtil.loadPic(VolunteerApplyPaperActivity.this, uploadEntity.getUrl(), ivPeoplePic);
                    } else {
                        elctronicsUrl = uploadEntity.getUrl();
                        SystemUtil.loadPic(VolunteerApplyPaperActivity.this, uploadEntity.getUrl(), ivElectronicPic);
                    }
                }
                break;
            case 2:
                // Cases 2, 3 and 4 pass their list to choiceSheng with type 0, 1 and 2, so the
                // confirmed entry fills sheng, shi or xian in turn.
                List<ShengEntiity> shengs = (List<ShengEntiity>) message.obj;
                choiceSheng(0, shengs);

                break;

            case 3:

                List<ShengEntiity> shis = (List<ShengEntiity>) message.obj;

                choiceSheng(1, shis);

                break;

            case 4:

                List<ShengEntiity> xians = (List<ShengEntiity>) message.obj;

                choiceSheng(2, xians);

                break;
        }
    }
    /**
     * Shows the fee breakdown, with any empty amount shown as ¥0. The first argument goes to
     * tvPrice, the third to tvCost and the second to tvDayin.
     */
    private void payDetailDialog(String ketbiyongjine,
                                 String zhengshu,
                                 String youjufei,
                                 String zhongjiazong,
                                 String id) {
        CustomDialog customDialog = new CustomDialog(this, R.layout.volunteers_paper_pay_dialg, new int[]{R.id.ivClose, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        TextView tvPrice = (TextView) customDialog.findViewById(R.id.tvPrice);
        tvPrice.setText("¥" + (TextUtils.isEmpty(ketbiyongjine) ? "0" : ketbiyongjine));

        TextView tvCost = (TextView) customDialog.findViewById(R.id.tvCost);
        tvCost.setText("¥" + (TextUtils.isEmpty(youjufei) ? "0" : youjufei));

        TextView tvZhengNum = (TextView) customDialog.findViewById(R.id.tvZhengNum);

        TextView tvDayin = (TextView) customDialog.findViewById(R.id.tvDayin);
        tvDayin.setText("¥" + (TextUtils.isEmpty(zhengshu) ? "0" : zhengshu));

        TextView tvAmount = (TextView) customDialog.findViewById(R.id.tvAmount);
        // The total defaults to "0" in the variable itself, not only in the text, so the amount
        // handed to the payment screen is never empty. A final copy follows because a reassigned
        // parameter cannot be captured by the lambda.
        if (TextUtils.isEmpty(zhongjiazong)) {
            zhongjiazong = "0";
        }
        tvAmount.setText("¥" + zhongjiazong);
        String finalZhongjiazong = zhongjiazong;
        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {

                case R.id.ivClose://取消操作
                    customDialog.dismiss();
                    break;
                case R.id.tvSure://确认选择

                    Intent intent = new Intent(this, OrderPayActivity.class);
                    // HashMap is Serializable, so the cast lets putExtra take the whole map.
                    // order_type is the fixed "7" for every order sent from this screen.
                    Map<String, String> map = new HashMap<>();
                    map.put("order_type", "7");
                    map.put("order_id", id);
                    map.put("order_amount", finalZhongjiazong+"");
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                    customDialog.dismiss();
                    // Finishing after starting payment removes this form from the back stack, so
                    // leaving the payment screen does not return to the submitted form.
                    finish();
                    break;

            }
        });
        customDialog.show();
    }
}
