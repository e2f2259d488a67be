/*
 * Collects a feedback report made of a category in leixng (1 to 4), an attachment mode in sjtype
 * (text, video, voice or image), optional text, a required phone number and the uploaded
 * attachments. Images, videos and recordings are each uploaded through the presenter as soon as
 * they are chosen. The reply arrives in handleMessage with what 2, and sjtype at that moment
 * decides whether the returned URL becomes the voice URL or a new grid item. Grid items live in
 * picEntities, which keeps a trailing add placeholder until four files are attached. On submit,
 * the grid URLs or the voice URL are joined into one field and sent with the rest through
 * userFeedback.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.Alert.AudioAlert.AudioAlertPop;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.FeedbackPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderEvaluatePicAdapter;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends PASelectImageActivity<FeedbackPresenter> implements IView {

    Toolbar toolbar;

    TextView toolbar_title;

    ImageView ivLeft;

    /**
     * Adapter for the three-column grid; it is given picEntities and is read back with getData
     * when counting and submitting.
     */
    private OrderEvaluatePicAdapter orderEvaluatePicAdapter;
    RecyclerView rvFeedbackPic;

    /**
     * Shows the text length over 300 and is refreshed on every edit of etContent.
     */
    TextView tvLength;

    //意见反馈类型
    private int leixng = 1;
    //上传视频、图片类型
    private int sjtype = 1;

    /**
     * 点击获取录音权限
     */
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Request code passed with the audio permission request.
     */
    private static final int GET_RECODE_AUDIO = 1;

    LinearLayout llTuPian;

    FrameLayout flWenZi;

    TextView tvTupian;
    TextView tvWenzi;
    TextView tvShipin;
    TextView tvYinpin;
    EditText etContent;

    TextView tvPicNum;

    /**
     * Button that opens the recorder; voice mode shows it until a recording has been uploaded.
     */
    ImageView ivYuyin;

    /**
     * Row shown instead of ivYuyin once a recording's upload reply arrives; tapping ivDelet
     * switches back.
     */
    RelativeLayout rlYuyin;
    ImageView ivDelet;
    ImageView ivVoice;
    /**
     * A single player, reused for every playback tap and released in onDestroy.
     */
    private MediaPlayer player;

    /**
     * Local path of the last recording from the recorder, used for playback; no video path is ever
     * stored here.
     */
    private String videoUrl;
    /**
     * Server URL of the uploaded recording, set in handleMessage; in voice mode it is sent as the
     * file field, and "" there means no recording.
     */
    private String yuyinUrl = "";

    /**
     * Grid items; the insert and delete paths keep it at four entries at most, with an add
     * placeholder last whenever fewer than four files are attached.
     */
    private List<RelationPicEntity> picEntities = new ArrayList<>();

    TextView tvOthers;
    TextView tvXinGongneng;
    TextView tvTiYan;
    TextView tvYichang;

    EditText etPhone;

    TextView tvSubmit;

    private String IMG = "";
    private String type = ""; //是否存在图片


    @Override
    public void initData(Bundle savedInstanceState) {
        // The personal centre sends no image (IMG "", type "1"). A type of "0" opens the screen in
        // image mode and uploads IMG at once.
        this.IMG = getIntent().getStringExtra("IMG");
        // Either extra may be null; the TextUtils.isEmpty checks below cover that.
        this.type = getIntent().getStringExtra("type");

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("意见反馈");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        player = new MediaPlayer();

        initPicRecy();

        //如果上传图片类型 有默认图片
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            // sjtype is set to 4 before the upload, so the reply in handleMessage is added to the
            // grid rather than taken as a voice URL.
            sjtype = 4;
            flWenZi.setVisibility(View.GONE);
            llTuPian.setVisibility(View.VISIBLE);
            ivYuyin.setVisibility(View.GONE);
            rlYuyin.setVisibility(View.GONE);
            // setFileType greys all four mode buttons first, and then the image button is
            // highlighted.
            setFileType();
            tvTupian.setBackgroundResource(R.drawable.border_30_order_blue_color);
            tvTupian.setTextColor(getResources().getColor(R.color.white));
            if (!TextUtils.isEmpty(IMG)) {
                mPresenter.uploadFeedbackPic(Message.obtain(this), IMG, sjtype);
            }
        }


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "hello" shows "5/300"; only the counter changes, and this
                // watcher does not limit the length.
                if (s.length() == 0) {
                    tvLength.setText("0/300");
                } else {
                    tvLength.setText(new SpanUtils()
                            .append(s.length() + "").append("/300").create());
                }
            }
        });

    }


    private void initPicRecy() {
        orderEvaluatePicAdapter = new OrderEvaluatePicAdapter();
        rvFeedbackPic = findViewById(R.id.rvFeedbackPic);
        // Three columns, so four items wrap onto a second row.
        ArtUtils.configRecyclerView(rvFeedbackPic, new GridLayoutManager(this, 3));
        rvFeedbackPic.setAdapter(orderEvaluatePicAdapter);

        // Seeds the grid with the add placeholder, the only kind of entry whose tap opens a
        // picker.
        RelationPicEntity relationPicEntity = new RelationPicEntity();
        relationPicEntity.setAdd(true);
        picEntities.add(relationPicEntity);

        orderEvaluatePicAdapter.setNewData(picEntities);

        orderEvaluatePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add placeholder reacts. Video mode opens the gallery, and image mode
                // opens the single-image picker, whose result arrives in
                // onSelectImageSuccessSingle; other modes do nothing.
                if (orderEvaluatePicAdapter.getData().get(position).isAdd()) {
                    if (sjtype == 2) {
                        choiceVideo();
                    } else if (sjtype == 4) {
                        ImagePicker.INSTANCE.initSingle(FeedbackActivity.this, false);
                    }
                }
            }
        });

        orderEvaluatePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    //列表满4张时没有添加按钮，删除后需补回
                    if (picEntities.size() == 4) {
                        picEntities.remove(position);
                        // With four entries there may be no placeholder (four files) or one (three
                        // files), so the scan prevents a second placeholder. Example: [A, B, C, D]
                        // minus B gives [A, C, D] and a placeholder is appended, while [A, B, C,
                        // add] minus A gives [B, C, add] unchanged.
                        boolean isHasAdd = false;
                        for (int i = 0; i < picEntities.size(); i++) {
                            if (picEntities.get(i).isAdd()) {
                                isHasAdd = true;
                                break;
                            }
                        }
                        if (!isHasAdd) {
                            RelationPicEntity relationPicEntity = new RelationPicEntity();
                            relationPicEntity.setAdd(true);
                            picEntities.add(relationPicEntity);
                        }
                    } else {
                        picEntities.remove(position);
                    }
                    orderEvaluatePicAdapter.notifyDataSetChanged();

                    // Both branches add the same URL, so this counts every non-placeholder entry
                    // when the list has more than one entry. [A, B, add] shows "2/4", and [add]
                    // alone shows "0/4".
                    int k = 0;
                    List<RelationPicEntity> mList = orderEvaluatePicAdapter.getData();
                    List<String> voicePaths = new ArrayList<>();
                    if (mList != null && mList.size() > 1) {
                        for (RelationPicEntity entity : mList) {
                            if (k == mList.size() - 1 && !entity.isAdd()) {
                                voicePaths.add(entity.getUrl());
                            } else if (k < mList.size() - 1 && !entity.isAdd()) {
                                voicePaths.add(entity.getUrl());
                            }
                            k++;
                        }
                    }
                    tvPicNum.setText(voicePaths.size() + "/4");
                }

            }
        });

    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        // super runs first; then the compressed image path is uploaded with the current sjtype,
        // which is 4 when the picker was opened from the image grid.
        super.onSelectImageSuccessSingle(image);
        if (mPresenter != null) {
            mPresenter.uploadFeedbackPic(Message.obtain(this), image.getCompressPath(), sjtype);
        }
    }

    /**
     * Click handler for the screen's buttons, switched on view id. Category buttons store their
     * code in leixng; mode buttons store sjtype and choose which input area is visible.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvYichang://异常，问题
                leixng = 1;
                setType();
                tvYichang.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvYichang.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvTiYan://体验，建议
                leixng = 2;
                setType();
                tvTiYan.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvTiYan.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvXinGongneng://新功能，需求
                leixng = 3;
                setType();
                tvXinGongneng.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvXinGongneng.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvOthers://其他项
                leixng = 4;
                setType();
                tvOthers.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvOthers.setTextColor(getResources().getColor(R.color.white));
                break;

            case R.id.tvWenzi://文字
                // Text mode hides the grid but leaves picEntities as it is; on submit, case 1
                // sends an empty file field.
                sjtype = 1;
                flWenZi.setVisibility(View.VISIBLE);
                llTuPian.setVisibility(View.GONE);
                ivYuyin.setVisibility(View.GONE);
                rlYuyin.setVisibility(View.GONE);
                setFileType();
                tvWenzi.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvWenzi.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvShipin://视频
                // Entering video or image mode resets the grid to just the add placeholder, so
                // files chosen in the other mode drop out of the list.
                picEntities.clear();
                RelationPicEntity relationPicEntity = new RelationPicEntity();
                relationPicEntity.setAdd(true);
                picEntities.add(relationPicEntity);
                orderEvaluatePicAdapter.setNewData(picEntities);
                sjtype = 2;
                flWenZi.setVisibility(View.GONE);
                llTuPian.setVisibility(View.VISIBLE);
                ivYuyin.setVisibility(View.GONE);
                rlYuyin.setVisibility(View.GONE);
                setFileType();
                tvShipin.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvShipin.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvYinpin://音频
                // Voice mode shows the record button and hides the playback row, and yuyinUrl is
                // left unchanged.
                sjtype = 3;
                setFileType();
                tvYinpin.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvYinpin.setTextColor(getResources().getColor(R.color.white));
                flWenZi.setVisibility(View.GONE);
                llTuPian.setVisibility(View.GONE);
                ivYuyin.setVisibility(View.VISIBLE);
                rlYuyin.setVisibility(View.GONE);
                break;
            case R.id.tvTupian://图片
                picEntities.clear();
                RelationPicEntity relationPicEntitytu = new RelationPicEntity();
                relationPicEntitytu.setAdd(true);
                picEntities.add(relationPicEntitytu);
                orderEvaluatePicAdapter.setNewData(picEntities);
                sjtype = 4;
                flWenZi.setVisibility(View.GONE);
                llTuPian.setVisibility(View.VISIBLE);
                ivYuyin.setVisibility(View.GONE);
                rlYuyin.setVisibility(View.GONE);
                setFileType();
                tvTupian.setBackgroundResource(R.drawable.border_30_order_blue_color);
                tvTupian.setTextColor(getResources().getColor(R.color.white));
                break;
            //发布
            case R.id.tvSubmit:
                String phone = etPhone.getText().toString();
                // The phone number is the only required field, and it is only checked for
                // emptiness; remark may be empty after trimming.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                String remark = etContent.getText().toString().trim();

                // Comma-separated attachment list, sent as one string.
                StringBuilder file = new StringBuilder();
                //1,文字 2视频 3语音 4图片
                switch (sjtype) {
                    case 1:
                        break;
                    case 2:
                    case 4:
                        List<RelationPicEntity> picEntities = orderEvaluatePicAdapter.getData();
                        int i = 0;
                        //添加对应的文件
                        if (picEntities != null && picEntities.size() > 1) {
                            for (RelationPicEntity entity : picEntities) {
                                if (i == picEntities.size() - 1 && !entity.isAdd()) {
                                    if (file.length() > 0) {
                                        file.append(",");
                                    }
                                    file.append(entity.getUrl());
                                } else if (i < picEntities.size() - 1 && !entity.isAdd()) {
                                    if (i == picEntities.size() - 2) {
                                        file.append(entity.getUrl());
                                    } else {
                                        file.append(entity.getUrl()).append(",");
                                    }
                                }
                                i++;
                            }
                        }
                        break;
                    case 3:
                        file.append(yuyinUrl);
                        break;
                }

                // leixng and sjtype are sent as strings, along with a fixed title; results reach
                // handleMessage through the Message bound to this view.
                if (mPresenter != null) {
                    mPresenter.userFeedback(Message.obtain(this), sjtype + "",
                            "意见反馈", remark,
                            file.toString(), leixng + "", phone);
                }
                break;
            //删除录音
            case R.id.ivDelet:
                // Brings back the record button; clearing yuyinUrl makes a later voice submit send
                // an empty file field.
                ivYuyin.setVisibility(View.VISIBLE);
                rlYuyin.setVisibility(View.GONE);
                yuyinUrl = "";
                break;
            case R.id.ivYuyin:
                //获取录音权限
                verifyAudioPermissions();
                break;
            case R.id.ivVoice:
                //播放录音
                try {
                    LogUtils.i("录音播放", yuyinUrl + "   --");
                    // reset returns the player to the idle state that setDataSource needs, so the
                    // same player can play again on every tap. Playback uses videoUrl, the local
                    // recording, not the logged yuyinUrl, and any exception from these calls is
                    // caught and only printed.
                    player.reset();
                    player.setDataSource(videoUrl);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Greys all four category buttons; each caller then highlights the chosen one, so exactly one
     * looks selected.
     */
    private void setType() {
        tvYichang.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvYichang.setTextColor(getResources().getColor(R.color.text_color));
        tvTiYan.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvTiYan.setTextColor(getResources().getColor(R.color.text_color));
        tvXinGongneng.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvXinGongneng.setTextColor(getResources().getColor(R.color.text_color));
        tvOthers.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvOthers.setTextColor(getResources().getColor(R.color.text_color));
    }

    /**
     * Greys all four mode buttons, in the same way as setType, before the caller highlights the
     * chosen mode.
     */
    private void setFileType() {
        tvWenzi.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvWenzi.setTextColor(getResources().getColor(R.color.text_color));
        tvShipin.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvShipin.setTextColor(getResources().getColor(R.color.text_color));
        tvYinpin.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvYinpin.setTextColor(getResources().getColor(R.color.text_color));
        tvTupian.setBackgroundResource(R.drawable.border_30_grayebedf0);
        tvTupian.setTextColor(getResources().getColor(R.color.text_color));
    }

    /**
     * 获取录音权限
     */
    public void verifyAudioPermissions() {
        // Without permission this call only requests it; the recorder popup is shown only on the
        // granted branch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        } else {
            AudioAlertPop audioAlertPop = new AudioAlertPop();
            AudioAlertPop.showAlert(this);
            audioAlertPop.setOnBtnListener(new AudioAlertPop.OnBtnClickListener() {
                @Override
                public void success(int success, String videoUrl) {
                    // Keeps the local path for playback, then uploads it with the current sjtype;
                    // in voice mode (3) the reply becomes yuyinUrl in handleMessage.
                    FeedbackActivity.this.videoUrl = videoUrl;
                    //上传到服务器
                    if (mPresenter != null) {
                        mPresenter.uploadFeedbackPic(Message.obtain(FeedbackActivity.this), videoUrl, sjtype);
                    }
                }
            });
        }
    }


    /**
     * 跳转相册选择视频
     */
    private void choiceVideo() {
        // Request code 66 is matched in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 66);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class also receives every result; only code 66 with
        // RESULT_OK and non-null data is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            Uri selectedVideo = data.getData();
            // Resolves the picked content URI to a file path through the DATA column of the first
            // row, then uploads it with sjtype, which is 2 in video mode.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String videoPath = cursor.getString(columnIndex);
            cursor.close();
            if (mPresenter != null) {
                mPresenter.uploadFeedbackPic(Message.obtain(this), videoPath, sjtype);
            }
            LogUtils.i("返回", videoPath);
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_feedback;
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player, and nulling it makes a repeated call skip the release.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public FeedbackPresenter obtainPresenter() {
        // Builds the presenter from the app component obtained from this context.
        return new FeedbackPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // what 0 closes the screen and 1 is ignored. 2 carries an uploaded file's URL as a String
        // in obj, and other codes do nothing.
        switch (message.what) {
            case 0:
                finish();
                break;
            case 1:

                break;
            case 2:
                LogUtils.i("类型", sjtype + "  ppp");
                String result = (String) message.obj;
                // sjtype at reply time picks the target. 3 stores the voice URL and swaps the
                // record button for the playback row; any other mode adds a grid item.
                if (sjtype == 3) {
                    ivYuyin.setVisibility(View.GONE);
                    rlYuyin.setVisibility(View.VISIBLE);
                    yuyinUrl = result;
                } else {
                    // The returned URL fills url, id and file alike.
                    RelationPicEntity entity = new RelationPicEntity();
                    entity.setUrl(result);
                    entity.setId(result);
                    entity.setFile(result);

                    // With four entries the last one is dropped for the new file, which for [A, B,
                    // C, add] plus D gives [A, B, C, D] with no add button. Otherwise the file
                    // goes just before the last entry, so [add] plus A gives [A, add].
                    if (picEntities.size() == 4) {
                        picEntities.remove(picEntities.size() - 1);
                        picEntities.add(entity);
                    } else {
                        picEntities.add(picEntities.size() - 1, entity);
                    }
                    orderEvaluatePicAdapter.setNewData(picEntities);

                    // Same count as after a delete: the non-placeholder entries, shown over 4.
                    int k = 0;
                    List<RelationPicEntity> mList = orderEvaluatePicAdapter.getData();
                    List<String> voicePaths = new ArrayList<>();
                    if (mList != null && mList.size() > 1) {
                        for (RelationPicEntity entity1 : mList) {
                            if (k == mList.size() - 1 && !entity1.isAdd()) {
                                voicePaths.add(entity1.getUrl());
                            } else if (k < mList.size() - 1 && !entity1.isAdd()) {
                                voicePaths.add(entity1.getUrl());
                            }
                            k++;
                        }
                    }
                    tvPicNum.setText(voicePaths.size() + "/4");
                }
                break;
        }
    }
}
