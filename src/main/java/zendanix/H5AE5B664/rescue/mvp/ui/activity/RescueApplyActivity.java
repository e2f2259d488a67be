/*
 * Collects a rescue application made of prefilled identity fields, a sex picker, a description and
 * up to eight uploaded case pictures, then hands it to the presenter. Each picked image goes to
 * the presenter's uploadPic. Its reply with what 0 adds the returned URL to picEntities, which the
 * grid adapter shows with a trailing add item while there is room. The submit handler reads the
 * form and checks sex, description length and picture count. It then sends the URLs as a JSON
 * array through resuceSubmit, and a reply with what 1 opens the success screen and closes this
 * one.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.rescue.mvp.presenter.RescueApplyPresenter;
import zendanix.H5AE5B664.rescue.mvp.ui.adapter.RescueApplyPicAdapter;

public class RescueApplyActivity extends PASelectImageActivity<RescueApplyPresenter> implements IView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRescueSpeed)
    TextView tvRescueSpeed;
    @BindView(R.id.rlChoiceSex)
    RelativeLayout rlChoiceSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPicNum)
    TextView tvPicNum;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Grid adapter for the pictures; its data is read back both when counting pictures for
     * tvPicNum and when building the submit payload.
     */
    private RescueApplyPicAdapter orderEvaluatePicAdapter;
    /**
     * Backing list for the grid, holding uploaded pictures in upload order and then at most one
     * item with isAdd true. New pictures are inserted just before that add item.
     */
    private List<RelationPicEntity> picEntities = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.rescue_activity_rescue_apply;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The grid must exist before any handler runs, because the submit and delete handlers read
        // orderEvaluatePicAdapter's data.
        initPicRecy();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RescueApplyActivity.this.finish();
            }
        });
        tvRescueSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RescueApplyActivity.this, RescueApplyListActivity.class);
                startActivity(intent);
            }
        });
        rlChoiceSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexDialog();
            }
        });
        // Prefill from the values stored under these keys. Only sex needs mapping: 1 and 2 become
        // the two labels, and anything else, such as an unset value, becomes the placeholder that
        // the submit check rejects.
        etName.setText(USSPUtil.getString("name"));
        int sex = USSPUtil.getInt("sex");
        if (sex == 1) {
            tvSex.setText("男");
        } else if (sex == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("请选择");
        }
        etIdcard.setText("" + USSPUtil.getString("idnumber"));
        etPhone.setText("" + USSPUtil.getString("mobile"));
        tvDate.setText("" + USSPUtil.getString("fxjhday_time"));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sex value is sent as its displayed text. The sex choice, the description and
                // the picture count are checked below.
                String name = etName.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                String idcard = etIdcard.getText().toString().trim();
                String mobile = etPhone.getText().toString().trim();
                String tvDate1 = tvDate.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                // Only the two wheel labels pass, so the initial placeholder blocks submission
                // until the sex dialog has been confirmed.
                if (!"男".equals(sex) && !"女".equals(sex)) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入病情描述");
                    return;
                }
                // The length is taken after trimming, so leading and trailing spaces don't count
                // toward the 20-character minimum.
                if (content.length() < 20) {
                    ToastUtils.showShort("病情描述不可少于20个字");
                    return;
                }
                // Collects the URL of every item not flagged as add, and a one-item list (the lone
                // add item) yields none. For [pic, pic, add] this gives two URLs, just enough to
                // pass the check below.
                List<RelationPicEntity> adapterData = orderEvaluatePicAdapter.getData();
                List<String> picList = new ArrayList<>();
                String url;
                if (adapterData != null && adapterData.size() > 1) {
                    int i = 0;
                    for (RelationPicEntity aData : adapterData) {
                        if (i == adapterData.size() - 1 && !aData.isAdd()) {
                            url = aData.getUrl();
                            picList.add(url);
                        } else if (i < adapterData.size() - 1 && !aData.isAdd()) {
                            url = aData.getUrl();
                            picList.add(url);
                        }
                        i++;
                    }
                }
                if (picList.size() < 2) {
                    ToastUtils.showShort("请至少提供两张病例图片");
                    return;
                }
                // The pictures go out as one JSON array string, for example ["u1","u2"], passed
                // alongside the other form fields.
                Gson gson = new Gson();
                String imgs = gson.toJson(picList);
                if (mPresenter != null) {
                    mPresenter.resuceSubmit(Message.obtain(RescueApplyActivity.this), name, mobile, sex, idcard, tvDate1, content, imgs);
                }
            }
        });
    }

    /**
     * Shows a bottom dialog with a non-cyclic wheel of the two sex labels. Confirm copies the
     * current choice into tvSex, and cancel leaves tvSex unchanged.
     */
    private void sexDialog() {
        CustomDialog customDialog = new CustomDialog(this,
                R.layout.partner_sex_dialog,
                new int[]{R.id.tvCancel, R.id.tvSure},
                -1,
                false,
                false,
                Gravity.BOTTOM,
                true);
        customDialog.safetyShowDialog();
        WheelView wheelView = customDialog.findViewById(R.id.sex);
        wheelView.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("男");
        mOptionsItems.add("女");
        // A one-element array lets the anonymous listener change the choice. It starts at the
        // first wheel item, so confirming without scrolling yields that label.
        final String[] selectSex = {"男"};
        selectSex[0] = "男";
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // A null entry is stored as an empty string, which the submit check would then
                // reject.
                selectSex[0] = mOptionsItems.get(i) == null ? "" : mOptionsItems.get(i);
            }
        });
        customDialog.setOnDialogItemClickListener((dialog, v) -> {
            switch (v.getId()) {
                case R.id.tvCancel:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:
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
     * 加载图片
     */
    private void initPicRecy() {
        // Three-column grid that starts with only the add item. Tapping the add item opens the
        // single-image picker, whose result arrives in onSelectImageSuccessSingle.
        orderEvaluatePicAdapter = new RescueApplyPicAdapter();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        ArtUtils.configRecyclerView(rvPic, layoutManager);
        rvPic.setAdapter(orderEvaluatePicAdapter);
        RelationPicEntity relationPicEntity = new RelationPicEntity();
        relationPicEntity.setAdd(true);
        picEntities.add(relationPicEntity);
        orderEvaluatePicAdapter.setNewData(picEntities);
        orderEvaluatePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an uploaded picture does nothing; only the add item opens the picker.
                RelationPicEntity relationPicEntity = orderEvaluatePicAdapter.getData().get(position);
                if (relationPicEntity.isAdd()) {
                    ImagePicker.INSTANCE.initSingle(RescueApplyActivity.this, false);
                }
            }
        });
        orderEvaluatePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ivDelet) {
                    // A full list (8 pictures) has no "add" item; restore it after a delete
                    if (picEntities.size() == 8) {
                        picEntities.remove(position);
                        boolean isAddEntity = false;
                        // Scan for an existing add item so that at most one is kept after the
                        // removal.
                        for (int i = 0; i < picEntities.size(); i++) {
                            RelationPicEntity relationPicEntity = picEntities.get(i);
                            if (relationPicEntity.isAdd()) {
                                isAddEntity = true;
                                break;
                            }
                        }
                        if (!isAddEntity) {
                            RelationPicEntity relationPicEntity1 = new RelationPicEntity();
                            relationPicEntity1.setAdd(true);
                            picEntities.add(relationPicEntity1);
                        }
                    } else {
                        picEntities.remove(position);
                    }
                    // Redraw, then recount the remaining pictures for the counter; two pictures
                    // left shows 2/8.
                    orderEvaluatePicAdapter.notifyDataSetChanged();
                    List<RelationPicEntity> adapterData = orderEvaluatePicAdapter.getData();
                    List<String> picList = new ArrayList<>();
                    String url;
                    if (adapterData != null && adapterData.size() > 1) {
                        int i = 0;
                        for (RelationPicEntity aData : adapterData) {
                            if (i == adapterData.size() - 1 && !aData.isAdd()) {
                                url = aData.getUrl();
                                picList.add(url);
                            } else if (i < adapterData.size() - 1 && !aData.isAdd()) {
                                url = aData.getUrl();
                                picList.add(url);
                            }
                            i++;
                        }
                    }
                    tvPicNum.setText(picList.size() + "/8");

                }
            }
        });

    }


    /**
     * Uploads the compressed copy of the picked image. The grid changes only later, when the
     * presenter replies with what 0.
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(RescueApplyActivity.this), image.getCompressPath());
        }
    }


    @Override
    public RescueApplyPresenter obtainPresenter() {
        return new RescueApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the UploadEntity of a finished upload; what 1 signals that the
        // application was accepted.
        switch (message.what) {
            case 0:
                UploadEntity uploadEntity = (UploadEntity) message.obj;
                LogUtils.i("上传照片返回", new Gson().toJson(uploadEntity) + " ");
                if (uploadEntity != null) {
                    RelationPicEntity relationPicEntity = new RelationPicEntity();
                    relationPicEntity.setUrl(uploadEntity.getUrl());
                    relationPicEntity.setId(uploadEntity.getImage_id());
                    relationPicEntity.setFile(uploadEntity.getUrl());
                    // At size 8 the last item is dropped and the new picture appended, so seven
                    // pictures plus the add item become eight pictures and no add item. Otherwise
                    // the picture goes just before the add item, so one upload turns [add] into
                    // [pic, add].
                    if (picEntities.size() == 8) {
                        picEntities.remove(picEntities.size() - 1);
                        picEntities.add(relationPicEntity);
                    } else {
                        picEntities.add(picEntities.size() - 1, relationPicEntity);
                    }
                    // Hand the updated list to the adapter, then recount the non-add items the
                    // same way the delete handler does.
                    orderEvaluatePicAdapter.setNewData(picEntities);
                    List<RelationPicEntity> adapterData = orderEvaluatePicAdapter.getData();
                    List<String> picList = new ArrayList<>();
                    String url;
                    if (adapterData != null && adapterData.size() > 1) {
                        int i = 0;
                        for (RelationPicEntity aData : adapterData) {
                            if (i == adapterData.size() - 1 && !aData.isAdd()) {
                                url = aData.getUrl();
                                picList.add(url);
                            } else if (i < adapterData.size() - 1 && !aData.isAdd()) {
                                url = aData.getUrl();
                                picList.add(url);
                            }
                            i++;
                        }
                    }
                    tvPicNum.setText(picList.size() + "/8");
                }
                break;
            case 1:
                // Submission succeeded: show the success screen and finish this form so that going
                // back does not return to it.
                startActivity(new Intent(this, RescueApplySuccessActivity.class));
                finish();
                break;
        }
    }
}
