/*
 * Shows audio tutorials in category tabs and plays the tapped item through one shared MediaPlayer.
 * initData asks the presenter for categories, and handleMessage builds one fragment per category
 * from the case 0 list. Each tab selection calls detailsNet, and its case 1 reply fills the
 * fragment at the index carried in arg1. A case 2 search reply keeps only rows whose pid matches
 * the current tab's id and rebinds that fragment's tap listener. Taps reach ssoSuccess, which
 * compares the position with audoIndex to choose between pause or resume and a fresh load; every
 * start is reported through finishData.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_DetilsPresenter;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment.Tutorial_AudioDetailsFragment;

public class Tutorial_AudioDetilsActivity extends USBaseActivity<Tutorial_DetilsPresenter> implements IView {

    //搜索框
    EditText homeSearchET;
    LinearLayout tutorialSearch;
    //搜索二级页面
    LinearLayout searchSinginBg;
    //分类列表取出对应id数据
    private List<Map<String,String>> dataSource = new ArrayList<>();
    SlidingTabLayout stlMain;
    NoScrollViewPager vpMain;
    /**
     * One fragment per category row, in dataSource order, so a tab index, clickPostion and
     * message.arg1 index both lists alike.
     */
    private ArrayList<Fragment> mFragments;
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    /**
     * Replaced in detailsNet by the launching Intent's "map" extra; its "type" value goes with
     * both detail and search requests.
     */
    private Map<String,String> intentMap = new HashMap<>();
    /**
     * pid is the current tab's category id. type stays empty until detailsNet fills it, so a
     * search sent before any details request carries an empty type.
     */
    String pid = "";String type = "";
    /**
     * Index of the selected tab: set to 0 when tabs are built and updated by onTabSelect before
     * each details request.
     */
    int clickPostion = 0;

    private Context context = null;
    private MediaPlayer mediaPlayer;
    /**
     * Compared by value with the tapped position. It holds the prepared item, so tapping it pauses
     * or resumes, and every other position loads and plays its url from the start.
     */
    private Integer audoIndex = 9999;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // Created here so the first tap has a player; after onPause or onStop release it,
        // ssoSuccess makes a new one.
        mediaPlayer = new MediaPlayer();
        createNav();
        homeSearchET.setHint("请输入您要找的音频名称");
    }

    private void createNav(){
        textTitle.setText("公益教程");
    }

    /**
     * prepareAsync returns at once. The item at index starts playing when its stream is ready and
     * is reported to the presenter, as every start is.
     */
    private void playWhenPrepared(final int index) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A stream that gets ready after the screen has left it is not started.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                audoIndex = index;
                mp.start();// 开始播放
                finishData();
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player that is playing is stopped first. Any player is then released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        // Only a player that is playing is released here; a paused or preparing one is kept, and
        // onPrepared will not start it unless the screen is resumed. Setting the field to null
        // makes the next tap build a fresh player.
        if (mediaPlayer != null &&  mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Repeats the onPause release, again only for a player that is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Builds one fragment and tab title per dataSource row and gives each fragment a tap listener
     * that shares mediaPlayer and audoIndex. The first details request, for tab 0, is sent from
     * here; later ones come from tab selection.
     */
    private void createTabLayout(){
        vpMain = (NoScrollViewPager) findViewById(R.id.vp_main);
        mFragments = new ArrayList<>();
        List<String> tabStrs = new ArrayList<>();
        for (int i = 0;i<dataSource.size();i++){
            Map<String,String> dicM = dataSource.get(i);
            Tutorial_AudioDetailsFragment fragment = new Tutorial_AudioDetailsFragment() ;
            mFragments.add(fragment);
            tabStrs.add(dicM.get("title"));
            fragment.setOnBlockListener(new Tutorial_AudioDetailsFragment.OnBlockListener() {
                @Override
                public void ssoSuccess(int postion,String url) {
                    // onPause or onStop may have released the player. A new one holds no source,
                    // so audoIndex is reset to force a load.
                    if (mediaPlayer == null){
                        mediaPlayer = new MediaPlayer();
                        audoIndex = 9999;
                    }
                    // Example: item 2 plays and item 5 is tapped. Since 5 differs from 2, playback
                    // stops, audoIndex is 9999 until item 5 is prepared, and another tap on 5
                    // while it prepares starts its load again.
                    if (audoIndex != postion && mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }
                    if (audoIndex != postion){
                        audoIndex = 9999;
                        Uri uri = Uri.parse(url);
                        try {
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // reset returns the player to the idle state, where setDataSource is
                            // allowed whatever state the player was in before.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(context, uri);// 设置数据源
                        } catch (IOException e) {
                            e.printStackTrace();
                            // After a failed source the player stays reset and audoIndex stays
                            // 9999, so the next tap on any item tries a load again.
                            return;
                        }

                        playWhenPrepared(postion);
                    }else {
                        // Same item as the one prepared: a playing player pauses; otherwise start
                        // resumes from the paused point and is reported like a fresh start.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();// 暂停
                        } else {
                            mediaPlayer.start();// 开始播放
                            finishData();
                        }
                    }
                }
            });

        }
        String[] tabValues = tabStrs.toArray(new String[tabStrs.size()]);
        //设置是否允许通过滑动切换Tab
        vpMain.setNoScroll(true);
        stlMain.setViewPager(vpMain, tabValues, Tutorial_AudioDetilsActivity.this, mFragments);
        // Tab 0 starts selected, so its title gets the 16 size that onTabSelect gives the selected
        // tab; the others keep their initial size until a selection sets them to 14.
        stlMain.getTitleView(0).setTextSize(16);
        clickPostion = 0;
        detailsNet();
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before detailsNet, which sends this index in arg1 so the details reply goes
                // to this tab's fragment even after a later switch.
                clickPostion = position;
                // Clears the prepared index so a tap in the new tab loads its url even at a
                // position equal to the one prepared in the old tab.
                audoIndex = 9999;
                for (int i=0;i<mFragments.size() ;i++){
                    if (i == position){
                        stlMain.getTitleView(position).setTextSize(16);
                    }else {
                        stlMain.getTitleView(i).setTextSize(14);
                    }
                }
                detailsNet();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mPresenter != null)
            mPresenter.publicCourse_Cate(Message.obtain(this));
    }

    @Override
    public Tutorial_DetilsPresenter obtainPresenter() {
        return new Tutorial_DetilsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies are told apart by message.what; negative codes are failures that are either
        // ignored or shown as a toast.
        Preconditions.checkNotNull(message);
        switch (message.what){
            case 0:{ //分类
                dataSource = (List<Map<String, String>>) message.obj;
                // A missing or empty list builds no tabs, so mFragments stays null and the search
                // reply returns early on that.
                if (dataSource == null || dataSource.isEmpty()) {
                    break;
                }
                createTabLayout();
            }break;
            case 1:{  //详情
                List<Map<String,String>> details = (List<Map<String, String>>) message.obj;
                ArrayList<Tutorial_Entity> dataArr = new ArrayList<>();
                Tutorial_AudioDetailsFragment fragment  = (Tutorial_AudioDetailsFragment)mFragments.get(message.arg1);
                // A missing or empty reply becomes an empty list, so the fragment is cleared
                // instead of keeping the previous items.
                if (details != null && details.size() != 0){
                }else {
                    dataArr = new ArrayList<>();
                    details = new ArrayList<>();
                }
                for (int i =0;i<details.size();i++){
                    Map<String,String> dicM = details.get(i);
                    Tutorial_Entity entity = new Tutorial_Entity();
                    // String.valueOf turns a missing key into the text "null", never a null field.
                    entity.setTitle(String.valueOf(dicM.get("title")));
                    entity.setImgUrl(String.valueOf(dicM.get("img")));
                    entity.setVideoUrl(String.valueOf(dicM.get("url")));
                    entity.setID(String.valueOf(dicM.get("id")));
                    dataArr.add(entity);
                }
                fragment.setDateSource(dataArr);
            }break;
            case 2:{  //专区搜索
                // The search box is emptied on every search reply, before the no-tabs check.
                homeSearchET.setText("");
                if (mFragments == null || mFragments.isEmpty()) {
                    break;
                }
                // Reads the selected tab's category id afresh so the filter below matches the tab
                // on screen.
                pid = dataSource.get(clickPostion).get("id");
                ArrayList<Tutorial_Entity> dataArr = new ArrayList<>();
                Tutorial_AudioDetailsFragment fragment = (Tutorial_AudioDetailsFragment)mFragments.get(clickPostion);
                List<Map<String,String>> details = (List<Map<String, String>>) message.obj;
                if (details == null){
                    details = new ArrayList<>();
                }
                for (int i = 0;i<details.size();i++){
                    Map<String,String> dicM = details.get(i);
                    String pidStr = String.valueOf(dicM.get("pid"));
                    // pid values carry a decimal part, so only the digits before the first dot are
                    // compared: "12.0" gives 12, which matches a tab id of "12".
                    Integer index = Integer.valueOf(pidStr.substring(0, pidStr.indexOf(".")));
                    if (index.equals(Integer.valueOf(pid))){
                        Tutorial_Entity entity = new Tutorial_Entity();
                        entity.setTitle(String.valueOf(dicM.get("title")));
                        entity.setImgUrl(String.valueOf(dicM.get("img")));
                        entity.setVideoUrl(String.valueOf(dicM.get("url")));
                        entity.setID(String.valueOf(dicM.get("id")));
                        dataArr.add(entity);
                    }
                }
                fragment.setDateSource(dataArr);
                // Positions now refer to the filtered list, so the prepared index is cleared and
                // the first tap on any filtered row loads its url.
                audoIndex = 9999;
                // Same play and pause logic as the listener set in createTabLayout, installed
                // again for the filtered list.
                fragment.setOnBlockListener(new Tutorial_AudioDetailsFragment.OnBlockListener() {
                    @Override
                    public void ssoSuccess(int postion,String url) {
                        if (mediaPlayer == null){
                            mediaPlayer = new MediaPlayer();
                            audoIndex = 9999;
                        }
                        if (audoIndex != postion && mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                        }

                        if (audoIndex != postion){
                            audoIndex = 9999;
                            Uri uri = Uri.parse(url);
                            try {
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(context, uri);// 设置数据源
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }

                            playWhenPrepared(postion);
                        }else {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();// 暂停
                            } else {
                                mediaPlayer.start();// 开始播放
                                finishData();
                            }
                        }
                    }
                });
            }break;
            case -1:{ //分类详情失败
            }break;
            case -2:{ //专区搜索
                    ToastUtils.show(message.str);
            }break;
            case -3:{
                // Unlike -2, this failure also empties the search box.
                homeSearchET.setText("");
                ToastUtils.show(message.str);
            }break;

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tutorial__detils;
    }

    /**
     * Wired to the search and back views by the view binding class.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tutorial_search:{  //搜索关键字
                // A blank or spaces-only query shows a toast and sends nothing; otherwise the
                // trimmed text goes out with the type last read by detailsNet.
                if (StringUtils.isEmpty(homeSearchET.getText().toString().trim())){
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                if (mPresenter != null)
                    mPresenter.publicCourse_Search(Message.obtain(this),homeSearchET.getText().toString().trim(),type);
            }break;
            case R.id.bacBtn:{
                finish();
            }break;
        }
    }

    /**
     * Reads the Intent's "map" extra on every call and takes its "type" and the id of the
     * dataSource row at clickPostion, then sends both with clickPostion in arg1. It needs a
     * dataSource row at clickPostion, which holds once tabs are built from that list.
     */
    private void detailsNet(){
        if (mPresenter != null){
            intentMap = (Map<String, String>) getIntent().getSerializableExtra("map");
            type = intentMap.get("type");
            pid = dataSource.get(clickPostion).get("id");
            Message detailsMsg = Message.obtain(this);
            detailsMsg.arg1 = clickPostion;
            mPresenter.publicCourse_Details(detailsMsg,pid,type);
        }
    }

    /**
     * The message names no item, so the presenter learns only that some playback started.
     */
    private void finishData(){
        if (mPresenter != null)
            mPresenter.publicCourse_finish(Message.obtain(this));
    }


}
