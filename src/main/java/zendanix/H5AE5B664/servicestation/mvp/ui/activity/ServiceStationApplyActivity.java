/*
 * Drives a service station application form. It shows profile values read from USSPUtil, lets the
 * user pick sheng, shi and xian entries from wheel dialogs, fetch a map location from
 * ServiceLocationActivity and attach up to four pictures, then submits everything through the
 * presenter. handleMessage reacts to replies by message.what: lists 0 to 2 open the matching
 * dialog, 3 refreshes the profile, 4 adds a picture and 5 opens payment. Picks run in order: shi
 * needs sheng, xian needs shi, location needs all three, and confirming a higher level clears the
 * ones below it.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.io.Serializable;
import java.util.ArrayList;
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
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.ShengEntiity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ArrayWheelShengAdapter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderEvaluatePicAdapter;
import zendanix.H5AE5B664.servicestation.mvp.presenter.ServiceStationApplyPresenter;

public class ServiceStationApplyActivity extends PASelectImageActivity<ServiceStationApplyPresenter> implements IView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvPicNum)
    TextView tvPicNum;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rlSheng)
    RelativeLayout rlSheng;
    @BindView(R.id.tvSheng)
    TextView tvSheng;
    @BindView(R.id.tvShi)
    TextView tvShi;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.rlShi)
    RelativeLayout rlShi;
    @BindView(R.id.rlXian)
    RelativeLayout rlXian;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIDCard)
    TextView tvIDCard;
    @BindView(R.id.tvChoiceLocation)
    TextView tvChoiceLocation;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Pictures in display order, with one placeholder entry (isAdd true) kept last while there are
     * fewer than four pictures; a fourth picture replaces the placeholder, so the list holds at
     * most four entries and the placeholder is the only way to open the picker.
     */
    private List<RelationPicEntity> picEntities = new ArrayList<>();
    private OrderEvaluatePicAdapter orderEvaluatePicAdapter;

    /**
     * lng, lat and address are written only by onActivityResult after the location screen returns;
     * until then lng and lat stay 0.0 and address stays null, which the submit check rejects.
     */
    private double lng;
    private double lat;
    private String address;

    /**
     * Ids of the confirmed picks, set by the confirm button in choiceSheng; confirming sheng nulls
     * shi_id and xian_id, and confirming shi nulls xian_id, so a lower id is never left over from
     * an earlier higher pick.
     */
    private String sheng_id, shi_id, xian_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.service_activity_service_station_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("服务站申请");

        // Profile fields start from the values stored in USSPUtil; case 3 of handleMessage stores
        // fresh values and rewrites the person, phone and ID card views.
        tvLevel.setText(USSPUtil.getString("fxlevel"));
        tvNumber.setText(USSPUtil.getString("username"));
        tvPerson.setText(USSPUtil.getString("name"));
        tvPhone.setText("" + USSPUtil.getString("mobile"));
        tvIDCard.setText("" + USSPUtil.getString("idnumber"));

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceStationApplyActivity.this.finish();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("申请记录");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ServiceStationApplyActivity.this, ServiceApplyListActivity.class);
                ServiceStationApplyActivity.this.startActivity(intent);
            }
        });

        rlSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 0 asks for the top list, so no parent id is passed.
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(ServiceStationApplyActivity.this), 0, "");
                }
            }
        });

        rlShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 needs a sheng; its id is sent as the parent.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(ServiceStationApplyActivity.this), 1, sheng_id);
                }
            }
        });

        rlXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 2 needs both earlier picks and sends shi_id as the parent.
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.choiceSheng(Message.obtain(ServiceStationApplyActivity.this), 2, shi_id);
                }
            }
        });

        tvChoiceLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sheng_id)) {
                    ToastUtils.showShort("请先选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi_id)) {
                    ToastUtils.showShort("请先选择市");
                    return;
                }
                if (TextUtils.isEmpty(xian_id)) {
                    ToastUtils.showShort("请先选择县镇");
                    return;
                }
                // The shown shi text goes along as the city extra; request code 100 is what
                // onActivityResult matches to read the chosen location.
                Intent intent = new Intent(ServiceStationApplyActivity.this, ServiceLocationActivity.class);
                intent.putExtra("city", tvShi.getText().toString());
                startActivityForResult(intent, 100);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = tvPerson.getText().toString().trim();
                String phone = tvPhone.getText().toString().trim();
                String idCard = tvIDCard.getText().toString().trim();
                List<RelationPicEntity> evaluatePicEntities = orderEvaluatePicAdapter.getData();
                List<String> apicUrls = new ArrayList<>();
                StringBuilder sb = new StringBuilder();
                // Collect uploaded picture urls as a comma separated list, skipping the "add" placeholder
                if (evaluatePicEntities != null && evaluatePicEntities.size() > 1) {
                    // The adapter data keeps pictures first and the placeholder last, and the loop
                    // joins urls with commas: for [a, b, c, add], a and b get a trailing comma, c
                    // at index size-2 gets none and the placeholder is skipped, giving "a,b,c";
                    // for four pictures [a, b, c, d], d at the last index adds the comma itself,
                    // giving "a,b,c,d". Each url also goes into apicUrls for counting.
                    int m = 0;
                    for (RelationPicEntity p : evaluatePicEntities) {
                        if (m == (evaluatePicEntities.size() - 1) && !p.isAdd()) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(p.getUrl());
                            apicUrls.add(p.getUrl());
                        } else {
                            if (m < (evaluatePicEntities.size() - 1) && !p.isAdd()) {
                                if (m == evaluatePicEntities.size() - 2) {
                                    sb.append(p.getUrl());
                                    apicUrls.add(p.getUrl());
                                } else {
                                    sb.append(p.getUrl());
                                    sb.append(",");
                                    apicUrls.add(p.getUrl());
                                }
                            }
                        }
                        m++;
                    }
                }
                // Checks run in this order, so with two pictures the picture message shows even
                // when no xian or location has been chosen yet.
                if (apicUrls.size() < 3) {
                    ToastUtils.showShort("请至少提供3张办公室照片");
                    return;
                }
                if (TextUtils.isEmpty(xian_id)) {
                    ToastUtils.showShort("请先选择县镇");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请先选择位置");
                    return;
                }

                // sb.toString() is the joined url string and xian_id is the only area id sent;
                // realName, phone and idCard are read from the views filled from stored values.
                if (mPresenter != null) {
                    // Location values are sent as they stand, once a location has come back.
                    mPresenter.getApplyService(Message.obtain(ServiceStationApplyActivity.this), sb.toString(), realName, lng, lat, phone, idCard, address, xian_id);
                }
            }
        });

        initPicRecy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for request 100 is read; a missing lng or lat extra falls back to
        // 0.0.
        if (requestCode == 100 && resultCode == 101) {
            lng = data.getDoubleExtra("lng", 0.0);
            lat = data.getDoubleExtra("lat", 0.0);
            address = data.getStringExtra("address");

            tvAddress.setText(address);
        }
    }

    private void initPicRecy() {
        orderEvaluatePicAdapter = new OrderEvaluatePicAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(ServiceStationApplyActivity.this, 3);
        ArtUtils.configRecyclerView(rvPic, layoutManager);
        rvPic.setAdapter(orderEvaluatePicAdapter);

        // Placeholder item that opens the image picker
        RelationPicEntity p = new RelationPicEntity();
        p.setAdd(true);
        // The list starts with only the placeholder, so the counting loops below see size 1 and
        // count no pictures.
        picEntities.add(p);
        orderEvaluatePicAdapter.setNewData(picEntities);
        orderEvaluatePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder reacts to a tap: it opens a single-image picker, and the
                // chosen image arrives in onSelectImageSuccessSingle for upload; tapping a picture
                // does nothing.
                RelationPicEntity entity = orderEvaluatePicAdapter.getData().get(position);
                if (entity.isAdd()) {
                    ImagePicker.INSTANCE.initSingle(ServiceStationApplyActivity.this, false);
                }
            }
        });

        orderEvaluatePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    // A full list holds no "add" placeholder, so restore it after removing a picture
                    if (picEntities.size() == 4) {
                        // With four entries the list holds either four pictures or three plus the
                        // placeholder: deleting b from [a, b, c, d] gives [a, c, d] and a
                        // placeholder is appended, while deleting b from [a, b, c, add] gives [a,
                        // c, add] and nothing is added.
                        picEntities.remove(position);
                        boolean containAdd = false;
                        for (int m = 0; m < picEntities.size(); m++) {
                            if (picEntities.get(m).isAdd()) {
                                containAdd = true;
                                break;
                            }
                        }
                        if (!containAdd) {
                            RelationPicEntity relationPicEntity = new RelationPicEntity();
                            relationPicEntity.setAdd(true);
                            picEntities.add(relationPicEntity);
                        }
                    } else {
                        // Below four entries the placeholder is already last, so removing the
                        // tapped entry is enough.
                        picEntities.remove(position);
                    }
                    orderEvaluatePicAdapter.notifyDataSetChanged();
                    // Recounts entries that are not the placeholder to refresh the counter, e.g.
                    // [a, add] shows "1/4"; a list holding only the placeholder skips the loop and
                    // shows "0/4".
                    List<RelationPicEntity> evaluatePicEntities = orderEvaluatePicAdapter.getData();
                    List<String> apicUrls = new ArrayList<>();
                    if (evaluatePicEntities != null && evaluatePicEntities.size() > 1) {
                        int m = 0;
                        for (RelationPicEntity p : evaluatePicEntities) {
                            if (m == (evaluatePicEntities.size() - 1) && !p.isAdd()) {
                                apicUrls.add(p.getUrl());
                            } else {
                                if (m < (evaluatePicEntities.size() - 1) && !p.isAdd()) {
                                    apicUrls.add(p.getUrl());
                                }
                            }
                            m++;
                        }
                    }
                    tvPicNum.setText(apicUrls.size() + "/4");
                }
            }
        });
    }

    private void mapDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.service_choice_location,
                new int[]{R.id.tvCancle, R.id.tvSure},
                -1, false, false, Gravity.TOP, true);
        customDialog.safetyShowDialog();
        MapView mapView = customDialog.findViewById(R.id.mapView);
        mapView.getMap();
        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.ivClose: {
                    customDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage pasImage) {
        super.onSelectImageSuccessSingle(pasImage);
        // The compressed file path is uploaded; handleMessage case 4 takes a path and adds it to
        // the picture list.
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(ServiceStationApplyActivity.this), pasImage.getCompressPath());
        }
    }

    @Override
    public ServiceStationApplyPresenter obtainPresenter() {
        return new ServiceStationApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }


    /**
     * Shows a bottom wheel dialog over dataList for one level (flag 0 sheng, 1 shi, 2 xian).
     * Scrolling only records the selected name and index; nothing changes until the confirm
     * button, which writes the name to that level's view, stores the entry's id and clears every
     * level below. Cancel closes the dialog without changes.
     */
    private void choiceSheng(int flag, List<ShengEntiity> dataList) {
        CustomDialog customDialog1 = new CustomDialog(this, R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure},
                -1, false, false, Gravity.BOTTOM, true);
        customDialog1.safetyShowDialog();

        ((TextView) customDialog1.findViewById(R.id.tvTitle)).setText("请选择");
        WheelView wv = customDialog1.findViewById(R.id.sex);
        wv.setCyclic(false);
        // One-element arrays let the listeners below update the pick; they start on entry 0, so
        // confirming without scrolling takes the first entry, and dataList must hold at least one
        // entry for get(0) to succeed.
        final String[] content = {dataList.get(0).getName()};
        final int[] positions = new int[1];

        ArrayWheelShengAdapter arrayWheelAdapter = new ArrayWheelShengAdapter(dataList);
        wv.setAdapter(arrayWheelAdapter);
        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                content[0] = dataList.get(index) == null ? "" : dataList.get(index).getName();
                positions[0] = index;
            }
        });
        customDialog1.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancel: {
                    customDialog1.dismiss();
                    break;
                }
                case R.id.tvSure: {
                    // For example, after sheng X, shi Y and xian Z, confirming a new sheng blanks
                    // the shi and xian views and nulls both ids, so the location and submit checks
                    // ask for them again.
                    if (flag == 0) {
                        tvSheng.setText(content[0]);
                        sheng_id = dataList.get(positions[0]).getId();
                        tvShi.setText("");
                        shi_id = null;
                        tvXian.setText("");
                        xian_id = null;
                    } else if (flag == 1) {
                        tvShi.setText(content[0]);
                        shi_id = dataList.get(positions[0]).getId();
                        tvXian.setText("");
                        xian_id = null;
                    } else if (flag == 2) {
                        tvXian.setText(content[0]);
                        xian_id = dataList.get(positions[0]).getId();
                    }
                    customDialog1.dismiss();
                    break;
                }
            }
        });
        customDialog1.show();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0: {
                List<ShengEntiity> shengEntiities = (List<ShengEntiity>) message.obj;
                choiceSheng(0, shengEntiities);
                break;
            }
            case 1: {
                List<ShengEntiity> shiEntiities = (List<ShengEntiity>) message.obj;
                choiceSheng(1, shiEntiities);
                break;
            }
            case 2: {
                List<ShengEntiity> xianEntiities = (List<ShengEntiity>) message.obj;
                choiceSheng(2, xianEntiities);
                break;
            }
            case 3: {
                String obj = (String) message.obj;
                // An empty reply is ignored; otherwise it is decrypted and parsed as a JSON object
                // into a map.
                if (StringUtils.isEmpty(obj)) {
                    return;
                }

                try {
                    // If decryption throws, the reply is dropped.
                    obj = AEScbcUtil.Decrypt(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                Map<String, Object> userInfoMap = (Map<String, Object>) GsonTools.fromJson(obj);

                // String.valueOf turns a missing key into the text "null", which is then stored as
                // it is.
                String nickname = String.valueOf(userInfoMap.get("nickname"));
                String username = String.valueOf(userInfoMap.get("username"));
                String id = String.valueOf(userInfoMap.get("id"));
                String myInviteCode = String.valueOf(userInfoMap.get("yq_code"));
                // A missing or non-integer fxlevelnum is stored as 0.
                int fxlevelnum = GsonTools.parseIntOrZero(userInfoMap.get("fxlevelnum"));
                String userName = String.valueOf(userInfoMap.get("name"));
                String userTel = String.valueOf(userInfoMap.get("mobile1"));
                String idcard = String.valueOf(userInfoMap.get("idnumber"));
                String isRealNameStatus = String.valueOf(userInfoMap.get("is_realname"));
                // The person, phone and ID card views below are refreshed by reading these stored
                // keys back.
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", myInviteCode);
                USSPUtil.putInt("fxlevelnum", fxlevelnum);
                USSPUtil.putString("name", userName);
                USSPUtil.putString("mobile", userTel);
                USSPUtil.putString("idnumber", idcard);
                USSPUtil.putString("is_realname", isRealNameStatus);

                tvPerson.setText(USSPUtil.getString("name"));
                tvPhone.setText("" + USSPUtil.getString("mobile"));
                tvIDCard.setText("" + USSPUtil.getString("idnumber"));
                break;
            }
            case 4: {
                String path = (String) message.obj;
                LogUtils.i("图片返回", path + "");
                if (path != null) {
                    // The path serves as url, id and file of the new entry.
                    RelationPicEntity p = new RelationPicEntity();
                    p.setUrl(path);
                    p.setId(path);
                    p.setFile(path);
                    // The fourth picture replaces the "add" placeholder
                    if (picEntities.size() == 4) {
                        // With [a, b, c, add] a new picture d drops the placeholder and gives [a,
                        // b, c, d]; with fewer entries, e.g. [a, add], it is inserted before the
                        // placeholder to give [a, d, add].
                        picEntities.remove(picEntities.size() - 1);
                        picEntities.add(p);
                    } else {
                        picEntities.add(picEntities.size() - 1, p);
                    }
                    orderEvaluatePicAdapter.setNewData(picEntities);

                    List<RelationPicEntity> evaluatePicEntities = orderEvaluatePicAdapter.getData();
                    List<String> apicUrls = new ArrayList<>();
                    // Same count as after a delete: only non-placeholder entries, shown as e.g.
                    // "2/4".
                    if (evaluatePicEntities != null && evaluatePicEntities.size() > 1) {
                        int m = 0;
                        for (RelationPicEntity pp : evaluatePicEntities) {
                            if (m == (evaluatePicEntities.size() - 1) && !pp.isAdd()) {
                                apicUrls.add(pp.getUrl());
                            } else {
                                if (m < (evaluatePicEntities.size() - 1) && !pp.isAdd()) {
                                    apicUrls.add(pp.getUrl());
                                }
                            }
                            m++;
                        }
                    }
                    tvPicNum.setText(apicUrls.size() + "/4");
                }
                break;
            }
            case 5: {
                // The reply is split on commas as order type, amount and order id at indexes 0, 1
                // and 2, so it needs at least three parts; these go to OrderPayActivity in a map
                // under order_type, order_amount and order_id, and this screen then closes.
                String msg = (String) message.obj;
                String[] split = msg.split(",");
                Intent intent = new Intent(ServiceStationApplyActivity.this, OrderPayActivity.class);
                String orderType = split[0];
                Map<String, Object> map = new HashMap<>();
                map.put("order_type", orderType);
                map.put("order_id", split[2]);
                map.put("order_amount", split[1]);
                intent.putExtra("map", (Serializable) map);
                startActivity(intent);

                finish();
                break;
            }
            case 6: {
                List list = (List) message.obj;
                if (list != null) {
                    list.size();
                }
                break;
            }
            default:
                break;
        }
    }

}
