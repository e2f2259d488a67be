/*
 * Lets a volunteer order printed certificates in bulk: the user sets a certificate count and a
 * photo-print count with plus and minus buttons, picks province, city and county through cascading
 * wheel dialogs, enters the buyer's name and submits. Each area click asks the presenter for the
 * children of the current parent id, and handleMessage turns a what 0 to 2 reply into a wheel
 * dialog that writes the chosen id back into sheng_id, shi_id or xian_id. Picking a different
 * parent clears the ids below it, so the three ids stay consistent in province, city, county
 * order. A what 3 reply carries the priced order, which opens a fee dialog whose confirm button
 * passes the order id and total to OrderPayActivity and closes this screen.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.SubmitPaperVolunteerEntity;
import zendanix.H5AE5B664.volunteer.mvp.presenter.VolunteerApplyPaperBatchPresenter;

/**
 * 志愿者——申请证书纸质版（批量）
 */
public class VolunteerApplyPaperBatchActivity extends USBaseActivity<VolunteerApplyPaperBatchPresenter> implements IView {

    /**
     * View fields are package-private because VolunteerApplyPaperBatchActivity_ViewBinding assigns
     * them directly and nulls them again on unbind.
     */
    ImageView ivBack;
    TextView tvDownload;
    TextView tvSheng;
    TextView tvShi;
    TextView tvXian;
    EditText etName;

    TextView tvNum;
    TextView tvSubmit;
    TextView tvJian;
    TextView tvAdd;

    TextView tvPicJian;
    TextView tvPicNum;
    TextView tvPicAdd;

    /**
     * Certificate and photo-print counts; the minus handlers clamp them at 1 and the plus handlers
     * have no upper limit.
     */
    private int num=1;
    private int copynum=1;
    /**
     * Ids from the three area pickers; each is null until picked, and a lower level is reset to
     * null whenever a different parent is picked.
     */
    private String sheng_id;
    private String shi_id;
    private String xian_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.volunteer_activity_volunteer_apply_paper_batch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement then clamp: from 1 a tap gives 0, which is reset to 1, so the count
                // never shows below 1.
                num--;
                if (num<=0){
                    num=1;
                }
                // The label is what the submit handler and the fee dialog read, so it is rewritten
                // on every change.
                tvNum.setText(""+num);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                tvNum.setText(""+num);
            }
        });

        tvPicJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copynum--;
                if (copynum<=0){
                    copynum=1;
                }
                tvPicNum.setText(""+copynum);
            }
        });
        tvPicAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copynum++;
                tvPicNum.setText(""+copynum);
            }
        });

        tvSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter!=null){
                    // Level 0 with an empty parent id requests the province list; handleMessage
                    // opens the province wheel when a what 0 message carries that list.
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperBatchActivity.this),0,"");
                }
            }
        });
        tvShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city list needs a province id to filter by, so the request stops with a toast
                // until one is picked.
                if (TextUtils.isEmpty(sheng_id)){
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter!=null){
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperBatchActivity.this),1,sheng_id);
                }
            }
        });
        tvXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // County needs both levels, checked in order so the toast names the first missing
                // one.
                if (TextUtils.isEmpty(sheng_id)){
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)){
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter!=null){
                    // Level 2 passes the city id as the parent; the province id is required here
                    // but not sent.
                    mPresenter.choiceSheng(Message.obtain(VolunteerApplyPaperBatchActivity.this),2,shi_id);
                }
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name of only spaces counts as empty and blocks
                // submission.
                String buyer=etName.getText().toString().trim();
                if (TextUtils.isEmpty(buyer)){
                    ToastUtils.showShort("请输入订购人姓名");
                    return;
                }
                // Counts are sent as the displayed strings rather than num and copynum; the plus
                // and minus handlers keep the two equal once tapped.
                String number=tvNum.getText().toString().trim();
                String copynumber=tvPicNum.getText().toString().trim();

                if (mPresenter!=null){
                    // xian_id is passed as currently held; unlike the buyer name, the county pick
                    // is not checked in this handler.
                    mPresenter.submitPaperVolunteer(Message.obtain(VolunteerApplyPaperBatchActivity.this),
                            xian_id,buyer,number,copynumber);
                }
            }
        });

    }

    /**
     * Bottom dialog telling the user to fill in the template and email it with photos to customer
     * service; its download button opens the template link, while close and confirm only dismiss.
     */
    private void downloadDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.download_certification_template_dialog, new int[]{R.id.ivClose,R.id.tvSure,R.id.tvDownload}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();

        TextView tvTips = customDialog.findViewById(R.id.tvTips);
        // SpanUtils applies each setForegroundColor to the segment appended just before it, so the
        // sending instruction is red and the mailbox is blue, with the rest in the default colour.
        SpanUtils.with(tvTips).append("温馨提示：\n请下载信息模版，按照要求，填写志愿者信息并")
                .append("将文档和照片发送至客服邮箱")
                .setForegroundColor(getResources().getColor(R.color.red_color))
                .append("service@mail.example")
                .setForegroundColor(getResources().getColor(R.color.bank_blue))
                .append("。客服收到邮件后会及时与您确认，并安排打印和邮寄。").create();
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnDialogItemClickListener() {
            @Override
            public void OnItemChildClick(CustomDialog dialog, View view) {
                switch (view.getId()){
                    case R.id.ivClose:
                        customDialog.dismiss();
                        break;
                    case R.id.tvDownload:
                        // Dismiss follows the download call, so the dialog closes whether or not
                        // any app could open the link.
                        download("http://m.shop.example/static/templete/paper_volunteer_card.docx");
                        customDialog.dismiss();
                        break;
                    case R.id.tvSure:
                        customDialog.dismiss();
                        break;
                }
            }
        });
        customDialog.show();
    }
    /**
     * 跳到浏览器下载
     * @param url
     */
    public void download(String url) {
        // Opens the link with ACTION_VIEW so a browser or other viewer performs the download;
        // NEW_TASK lets that app start in its own task.
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        try {
            Uri content_url = Uri.parse(url);
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            i.setData(content_url);
            startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shows the fee breakdown of a submitted order and, on confirm, opens payment. Each money
     * string falls back to "0" when empty, so an empty postage shows ¥0.
     */
    private void payDetailDialog(String zhengshuMoney,String copynumMoney,String postageMoney,String totalNum,String orderCode){
        CustomDialog customDialog = new CustomDialog(this, R.layout.volunteers_paper_pay_dialg, new int[]{R.id.ivClose,R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();
        RelativeLayout rlNumber=customDialog.findViewById(R.id.rlNumber);
        rlNumber.setVisibility(View.VISIBLE);

        TextView tvPrice=customDialog.findViewById(R.id.tvPrice);
        tvPrice.setText("¥"+(TextUtils.isEmpty(zhengshuMoney)?"0":zhengshuMoney));

        TextView tvZhengNum=customDialog.findViewById(R.id.tvZhengNum);
        // The quantities beside the fees come from this screen's counters, not from the server
        // reply.
        tvZhengNum.setText("证书费✖"+tvNum.getText().toString().trim());

        TextView tvCost=customDialog.findViewById(R.id.tvCost);
        tvCost.setText("¥"+(TextUtils.isEmpty(postageMoney)?"0":postageMoney));

        TextView tvDayin=customDialog.findViewById(R.id.tvDayin);
        tvDayin.setText("¥"+(TextUtils.isEmpty(copynumMoney)?"0":copynumMoney));

        TextView tvAmount=customDialog.findViewById(R.id.tvAmount);
        // totalNum is defaulted before being copied into amount, so an empty total is both shown
        // and sent to payment as 0.
        if (TextUtils.isEmpty(totalNum)){
            totalNum="0";
        }
        tvAmount.setText("¥"+totalNum);

        TextView tvpicNum=customDialog.findViewById(R.id.tvpicNum);
        tvpicNum.setText("照片打印费✖"+tvPicNum.getText().toString().trim());
        // Copied into a new local because totalNum is reassigned above and the anonymous listener
        // below may only capture effectively final variables.
        String amount=totalNum;
        customDialog.setOnDialogItemClickListener(new CustomDialog.OnDialogItemClickListener() {
            @Override
            public void OnItemChildClick(CustomDialog dialog, View view) {
                switch (view.getId()){
                    case R.id.ivClose:
                        customDialog.dismiss();
                        break;
                    case R.id.tvSure:
                        Intent intent=new Intent(VolunteerApplyPaperBatchActivity.this, OrderPayActivity.class);
                        Map<String,String> map=new HashMap<>();
                        // Order type code and the order id from the reply identify the order for
                        // OrderPayActivity; the map travels as a Serializable extra, which HashMap
                        // is.
                        map.put("order_type","7");
                        map.put("order_id",orderCode);
                        map.put("order_amount",amount+"");
                        intent.putExtra("map",(Serializable) map);
                        startActivity(intent);
                        customDialog.dismiss();
                        // This screen finishes after starting payment, so going back from payment
                        // does not return to the filled form.
                        finish();
                        break;
                }
            }
        });
        customDialog.show();
    }

    /**
     * 0省 1市 2县
     * @param type
     * @param shengList
     */
    private void choiceSheng(int type,List<ShengEntiity> shengList) {

        // One wheel dialog serves whichever level type names; the same list fills the wheel and
        // maps the confirmed index back to an id.
        CustomDialog customDialog = new CustomDialog(this, R.layout.partner_sex_dialog, new int[]{R.id.tvCancel, R.id.tvSure}, -1, false, false, Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();

        WheelView sex = (WheelView) customDialog.findViewById(R.id.sex);
        sex.setCyclic(false);

        // One-element arrays hold the current pick so the anonymous listener can change them; they
        // start at index 0, so confirming without scrolling takes the first entry.
        final String[] sex_string = new String[]{shengList.get(0).getName()};
        final int[] option2 = new int[1];
        sex.setAdapter(new ArrayWheelShengAdapter(shengList));
        sex.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A null entry in the list shows as an empty label.
                sex_string[0] = shengList.get(index)==null?"":shengList.get(index).getName();
                option2[0] = index;
            }
        });

        customDialog.setOnDialogItemClickListener(new CustomDialog.OnDialogItemClickListener() {
            @Override
            public void OnItemChildClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tvCancel:
                        customDialog.dismiss();
                        break;
                    case R.id.tvSure:
                        if (type==0){
                            tvSheng.setText(sex_string[0]);
                            String newShengId=shengList.get(option2[0]).getId();
                            // Only a different province clears city and county; re-picking the
                            // same province keeps the existing city and county choices and labels.
                            if (!TextUtils.equals(newShengId,sheng_id)){
                                shi_id=null;
                                xian_id=null;
                                tvShi.setText("");
                                tvXian.setText("");
                            }
                            sheng_id=newShengId;
                        }else if (type==1){
                            tvShi.setText(sex_string[0]);
                            String newShiId=shengList.get(option2[0]).getId();
                            // Same rule one level down: only a different city clears the county.
                            if (!TextUtils.equals(newShiId,shi_id)){
                                xian_id=null;
                                tvXian.setText("");
                            }
                            shi_id=newShiId;
                        }else if (type==2){
                            tvXian.setText(sex_string[0]);
                            // County is the last level, so nothing below it needs clearing.
                            xian_id=shengList.get(option2[0]).getId();
                        }
                        customDialog.dismiss();
                        break;
                }
            }
        });

        customDialog.show();
    }

    @Override
    public VolunteerApplyPaperBatchPresenter obtainPresenter() {
        return new VolunteerApplyPaperBatchPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

	@Override
    public void showMessage(@NonNull String message) {
        // Presenter messages are shown as a snackbar; a null message fails the precondition check
        // first.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // For what 0 to 2 the value equals the picker level, so each list goes straight to
        // choiceSheng with that type; what 3 carries the submitted order.
        switch (message.what) {
            case 0:
                choiceSheng(0,( List<ShengEntiity>) message.obj);
                break;
            case 1:
                choiceSheng(1,( List<ShengEntiity>) message.obj);
                break;
            case 2:
                choiceSheng(2,( List<ShengEntiity>) message.obj);
                break;
            case 3:
                SubmitPaperVolunteerEntity entity=( SubmitPaperVolunteerEntity) message.obj;
                // A null order entity opens no dialog; the numeric id becomes a string with +""
                // for the payment map.
                if (entity!=null){
                    payDetailDialog(entity.getCardmoney(),entity.getCopymoney(),entity.getPostagemoney(),entity.getTotalmoney(),entity.getId()+"");
                }
                break;

        }
    }
}
