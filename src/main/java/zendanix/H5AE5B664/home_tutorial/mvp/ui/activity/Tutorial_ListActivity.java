/*
 * Shows a tutorial screen with four sections: video, audio, documents and slides. In onCreate the
 * views are bound, a MediaPlayer and the four lists are set up, and the presenter is asked for
 * user info. The presenter answers through handleMessage. A what=10000 reply carries an encrypted
 * profile, which is decrypted, saved to preferences and then used to request the course list. A
 * what=0 reply carries that list, which is split by "type" into the lists the adapters already
 * hold. Audio items play in place on one shared MediaPlayer, tracked by audoIndex, and every other
 * item or section header opens another activity.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.DialogLoading;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter1;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter2;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter3;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter4;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_ListPresenter;

public class Tutorial_ListActivity extends USBaseActivity<Tutorial_ListPresenter> implements IView {
    protected DialogLoading mDialogLoading;

    TextView textTitle;
    TextView textRight;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    RecyclerView tutorialRV1;
    RecyclerView tutorialRV2;
    RecyclerView tutorialRV3;
    RecyclerView tutorialRV3_1;
    RecyclerView tutorialRV4;
    RelativeLayout tutorialVidoBtn;
    RelativeLayout tutorialAudioBtn;
    RelativeLayout tutorialWordBtn;
    LinearLayout word1Bg;
    LinearLayout word2Bg;
    RelativeLayout tutorialPptBtn;

    /**
     * Shared by every audio item. onPause and onStop release it and set it to null while it is
     * playing, so the audio click handler builds a new one when it finds null.
     */
    private MediaPlayer mediaPlayer;

    private Tutorial_CellAdapter1 adapter1;
    /**
     * These lists are the same instances handed to the adapters in createRecycle. The what=0 reply
     * appends to them and then calls setNewData, so the lists and the adapters stay in sync.
     */
    private ArrayList<Tutorial_Entity> dateSource1 = new ArrayList<Tutorial_Entity>();

    private Tutorial_CellAdapter2 adapter2;
    private ArrayList<Tutorial_Entity> dateSource2 = new ArrayList<Tutorial_Entity>();

    private Tutorial_CellAdapter3 adapter3;
    private ArrayList<Tutorial_Entity> dateSource3 = new ArrayList<Tutorial_Entity>();

    private Tutorial_CellAdapter3 adapter3_1;
    private ArrayList<Tutorial_Entity> dateSource3_1 = new ArrayList<Tutorial_Entity>();

    private Tutorial_CellAdapter4 adapter4;
    private ArrayList<Tutorial_Entity> dateSource4 = new ArrayList<Tutorial_Entity>();

    private Context context = null;
    /**
     * Position in dateSource2 of the audio item loaded into mediaPlayer, with 9999 meaning nothing
     * is loaded. Any tap whose position differs from it loads a new track, and a tap on the same
     * position toggles pause and play.
     */
    private Integer audoIndex = 9999;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The returned layout must contain every id that Tutorial_ListActivity_ViewBinding looks up,
     * or binding fails.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tutorial__list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Final release of the player. This also covers a player that is paused rather than playing,
     * which onPause and onStop leave untouched.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A player that is paused, not playing, survives this so that a later tap on the same item can
     * resume it. audoIndex is not reset here, but the click handler resets it when it recreates
     * the player.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }

    /**
     * The presenter gets the app component from this context, and its replies come back through
     * handleMessage.
     */
    @Override
    public Tutorial_ListPresenter obtainPresenter() {
        return new Tutorial_ListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies on message.what. The values 1 and -2 are ignored, 0 carries the
     * course list, and 10000 carries the encrypted user profile.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);

        switch (message.what) {
            case 1:
                break;
            case -2:
                break;

            case 0:
                // Each field goes through String.valueOf, so a missing key becomes the text "null"
                // rather than a null reference. For example, type values "1","1","2","4" give one
                // video entry, one audio entry and one slide entry.
                List<Map<String, Object>> arrM = (List<Map<String, Object>>) message.obj;
                for (int i = 0; i < arrM.size(); i++) {
                    Map<String, Object> bMap = arrM.get(i);
                    Tutorial_Entity entity = new Tutorial_Entity();
                    String typeStr = String.valueOf(bMap.get("type"));
                    entity.setID(String.valueOf(bMap.get("pid")));
                    entity.setTitle(String.valueOf(bMap.get("title")));
                    entity.setDetail(String.valueOf(bMap.get("jianjie")));
                    entity.setImgUrl(String.valueOf(bMap.get("img")));
                    entity.setVideoUrl(String.valueOf(bMap.get("url")));
                    // Only the first type "1" item is kept, because later video items are dropped
                    // once dateSource1 holds one entry. Items whose type is none of "1" to "4" are
                    // skipped.
                    if (typeStr.equals("1")) {//视频独立开一栏
                        if (dateSource1.size() < 1) {
                            dateSource1.add(entity);
                        }
                    } else if (typeStr.equals("2")) {
                        dateSource2.add(entity);
                    } else if (typeStr.equals("3")) {
                        dateSource3.add(entity);
                    } else if (typeStr.equals("4")) {
                        dateSource4.add(entity);
                    }
                }
                // Each section header is shown only when its list ended up non-empty, and
                // otherwise it is hidden together with its entry point to the detail screen.
                if (dateSource1 != null && dateSource1.size() != 0) {//视频(只显示一个)
                    tutorialVidoBtn.setVisibility(View.VISIBLE);
                    adapter1.setNewData(dateSource1);
                } else {
                    tutorialVidoBtn.setVisibility(View.GONE);
                }

                if (dateSource2 != null && dateSource2.size() != 0) {//音频
                    tutorialAudioBtn.setVisibility(View.VISIBLE);
                    adapter2.setNewData(dateSource2);
                } else {
                    tutorialAudioBtn.setVisibility(View.GONE);
                }

                if (dateSource3 != null && dateSource3.size() != 0) {//文档
                    tutorialWordBtn.setVisibility(View.VISIBLE);
                    adapter3.setNewData(dateSource3);
                } else {
                    tutorialWordBtn.setVisibility(View.GONE);
                }
                if (dateSource4 != null && dateSource4.size() != 0) {//幻灯片
                    tutorialPptBtn.setVisibility(View.VISIBLE);
                    adapter4.setNewData(dateSource4);
                } else {
                    tutorialPptBtn.setVisibility(View.GONE);
                }
                break;

            case 10000: //用户信息
                // The payload is an encrypted string that decrypts to JSON.
                String decodeString = (String) message.obj;
                try {
                    // If decryption throws, the reply is dropped.
                    decodeString = AEScbcUtil.Decrypt(decodeString);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // The decrypted JSON is read as a map whose values are again turned into text with
                // String.valueOf.
                Map<String, Object> map = (Map<String, Object>) GsonTools.fromJson(decodeString);

                String username = String.valueOf(map.get("nickname"));
                String mobile = String.valueOf(map.get("username"));
                String id = String.valueOf(map.get("id"));
                String yq_code = String.valueOf(map.get("yq_code"));
                // A missing or non-integer "fxlevelnum" is stored as 0.
                int level = GsonTools.parseIntOrZero(map.get("fxlevelnum"));
                // These preference keys, such as "userID" and "inviteCode", differ from the JSON
                // keys they come from.
                USSPUtil.putString("nickname", username);
                USSPUtil.putString("username", mobile);
                USSPUtil.putString("userID", id);
                USSPUtil.putString("inviteCode", yq_code);
                USSPUtil.putInt("fxlevelnum", level);

                // The course list is requested only after the profile has been stored, so the two
                // presenter calls run in sequence rather than in parallel.
                if (mPresenter != null) {
                    mPresenter.publicCourse_List(Message.obtain(this));
                }
                break;
        }
    }

    /**
     * ButterKnife.bind must run before createNav and createRecycle because both use the bound
     * views. The adapters must exist before user_info is sent, because its chained reply calls
     * setNewData on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;

        mediaPlayer = new MediaPlayer();

        createNav();
        createRecycle();

        if (mPresenter != null) {
            mPresenter.user_info(Message.obtain(this));
        }
    }

    private void createNav() {
        textTitle.setText("公益教程");
    }

    /**
     * Bound to bacBtn by the view binding, and leaves the screen.
     */
    public void onClick() {
        finish();
    }

    /**
     * Each adapter is built over its own backing list, and each click listener reads the tapped
     * item from that list by position.
     */
    private void createRecycle() {
        // 视频
        adapter1 = new Tutorial_CellAdapter1(dateSource1, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tutorialRV1.setLayoutManager(manager);
        tutorialRV1.setAdapter(adapter1);
        tutorialRV1.setNestedScrollingEnabled(false);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tutorial_Entity entity = dateSource1.get(position);
                Intent intent = new Intent();
                intent.putExtra("url", entity.getVideoUrl());
                intent.setClass(Tutorial_ListActivity.this, VideoPlayerActivity.class);
                startActivity(intent);
            }
        });

        // 音频
        adapter2 = new Tutorial_CellAdapter2(dateSource2, this);
        // Audio items are laid out as a vertical grid with three columns.
        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        tutorialRV2.setLayoutManager(manager2);
        tutorialRV2.setAdapter(adapter2);
        tutorialRV2.setNestedScrollingEnabled(false);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: a tap on item 0 with audoIndex 9999 loads and starts item 0. A second
                // tap on 0 pauses it, and a third resumes it and calls finishData again. A tap on
                // 1 while 0 is playing stops 0 and then loads 1.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    audoIndex = 9999;
                }
                if (mediaPlayer.isPlaying() && audoIndex != position) {
                    mediaPlayer.stop();
                }
                if (audoIndex != position) {
                    audoIndex = position;
                    Tutorial_Entity entity = dateSource2.get(position);
                    // The stream address is a fixed host followed by the item's url field.
                    String urlStr = "http://m.courses.example" + entity.getVideoUrl();
                    Uri uri = Uri.parse(urlStr);
                    //使用url开始播放
                    try {
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // reset puts the player back in its idle state, which setDataSource
                        // requires even after a stop or a finished track.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(context, uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Clearing audoIndex on failure means the next tap on the same item tries
                        // loading again instead of toggling a player that never loaded.
                        audoIndex = 9999;
                        return;
                    }
                    try {
                        // prepare is synchronous, so start is reached only once the stream is
                        // ready or has failed.
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        audoIndex = 9999;
                        return;
                    }
                    mediaPlayer.start();
                    // After playback starts or resumes, the presenter is sent a completion request
                    // through finishData.
                    finishData();
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                        finishData();
                    }
                }
            }
        });

        // 文档
        adapter3 = new Tutorial_CellAdapter3(dateSource3, this);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        tutorialRV3.setLayoutManager(manager3);
        tutorialRV3.setAdapter(adapter3);
        // setHasFixedSize is set only on the document list.
        tutorialRV3.setHasFixedSize(true);
        tutorialRV3.setNestedScrollingEnabled(false);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tutorial_Entity entity = dateSource3.get(position);
                Intent intent = new Intent();
                intent.putExtra("url", entity.getVideoUrl());
                intent.setClass(Tutorial_ListActivity.this, TbsActivity.class);
                startActivity(intent);
            }
        });

        adapter3_1 = new Tutorial_CellAdapter3(dateSource3_1, this);
        LinearLayoutManager manager3_1 = new LinearLayoutManager(this);
        tutorialRV3_1.setLayoutManager(manager3_1);
        tutorialRV3_1.setAdapter(adapter3_1);
        tutorialRV3_1.setNestedScrollingEnabled(false);
        adapter3_1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tutorial_Entity entity = dateSource3.get(position);
                Intent intent = new Intent();
                intent.putExtra("url", entity.getVideoUrl());
                intent.setClass(Tutorial_ListActivity.this, TbsActivity.class);
                startActivity(intent);
            }
        });

        // 幻灯片
        adapter4 = new Tutorial_CellAdapter4(dateSource4, this);
        // Slide items are laid out as a vertical grid with two columns.
        GridLayoutManager manager4 = new GridLayoutManager(this, 2);
        manager4.setOrientation(GridLayoutManager.VERTICAL);
        tutorialRV4.setLayoutManager(manager4);
        tutorialRV4.setAdapter(adapter4);
        tutorialRV4.setNestedScrollingEnabled(false);

        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Tutorial_Entity entity = dateSource4.get(position);
                Intent intent = new Intent();
                intent.putExtra("url", entity.getVideoUrl());
                intent.setClass(Tutorial_ListActivity.this, TBS_PPTWeb.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Section header taps open a detail screen and pass a serialized map {"type": n}. The values
     * of n are the same type codes used to sort items in handleMessage: 1 video, 2 audio, 3
     * document, 4 slides.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tutorial_vidoBtn:
                Intent intent_1 = new Intent();
                Map<String, String> arrMap1 = new HashMap<>();
                String typeStr1 = "1";
                arrMap1.put("type", typeStr1);
                intent_1.putExtra("map", (Serializable) arrMap1);
                intent_1.setClass(Tutorial_ListActivity.this, Tutorial_VideoDetilsActivity.class);
                startActivity(intent_1);
                break;

            case R.id.tutorial_audioBtn:
                Intent intent_2 = new Intent();
                Map<String, String> arrMap2 = new HashMap<>();
                String typeStr2 = "2";
                arrMap2.put("type", typeStr2);
                intent_2.putExtra("map", (Serializable) arrMap2);
                intent_2.setClass(Tutorial_ListActivity.this, Tutorial_AudioDetilsActivity.class);
                startActivity(intent_2);
                break;

            case R.id.tutorial_wordBtn:
                Intent intent_3 = new Intent();
                Map<String, String> arrMap3 = new HashMap<>();
                String typeStr3 = "3";
                arrMap3.put("type", typeStr3);
                intent_3.putExtra("map", (Serializable) arrMap3);
                intent_3.setClass(Tutorial_ListActivity.this, Tutorial_WordDetilsActivity.class);
                startActivity(intent_3);
                break;

            case R.id.tutorial_pptBtn:
                Intent intent_4 = new Intent();
                Map<String, String> arrMap4 = new HashMap<>();
                String typeStr4 = "4";
                arrMap4.put("type", typeStr4);
                intent_4.putExtra("map", (Serializable) arrMap4);
                intent_4.setClass(Tutorial_ListActivity.this, Tutorial_PPTDetilsActivity.class);
                startActivity(intent_4);
                break;

            default:
                break;
        }
    }

    /**
     * Reports playback to the presenter, and does nothing if there is no presenter.
     */
    private void finishData() {
        if (mPresenter != null) {
            mPresenter.publicCourse_finish(Message.obtain(this));
        }
    }
}
