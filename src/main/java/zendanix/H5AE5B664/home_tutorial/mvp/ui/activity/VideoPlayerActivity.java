/*
 * Plays one tutorial video in a VideoView and reports the end of playback to the presenter.
 * onCreate builds the address from a fixed host plus the intent's "url" extra, attaches standard
 * media controls, keeps the screen on, and registers the player callbacks. Playback starts only
 * when the prepared callback fires, and normal completion calls finishData, which asks the
 * presenter to report the finish. This screen never requests anything from the presenter at start
 * and ignores every reply.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_ListPresenter;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends USBaseActivity<Tutorial_ListPresenter> implements IView {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.textRight)
    TextView textRight;

    @BindView(R.id.player_view)
    VideoView playerView;

    /**
     * A second reference to the same VideoView, taken with findViewById; all playback and
     * callbacks go through this one, and unbind does not clear it.
     */
    VideoView mPlayerView;

    Uri mUri;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_player;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        textTitle.setText("视频播放");
        mPlayerView = findViewById(R.id.player_view);
        // The "url" extra is appended as-is to the host text, so it must be a path; if the extra
        // is absent the text "null" is appended.
        mUri = Uri.parse("http://m.tutorial-host.example"+getIntent().getStringExtra("url"));
        // 设置视频地址
        mPlayerView.setVideoURI(mUri);

        MediaController mediaController = new MediaController(this);
        // MediaController gives the user play, pause and seek controls over the view.
        mPlayerView.setMediaController(mediaController);

        mPlayerView.requestFocus();

        // Keeps the display awake for as long as this window is showing, so playback is not cut
        // off by the screen timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PlayerListener();
    }

    private void PlayerListener() {

        // setVideoURI prepares asynchronously, so start is called here, once the media is ready.
        mPlayerView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mPlayerView.start();
            }
        });
        mPlayerView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Runs only on normal completion; leaving the screen mid-video sends no report.
                finishData(); //调接口提交
            }
        });
        mPlayerView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                ToastUtils.show("视频未知错误");
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not call the completion listener, so finishData does not run.
                return true;
            }
        });
        mPlayerView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks every info event as handled and ignores its codes.
                return true;
            }
        });
    }

    @OnClick({R.id.bacBtn})
    public void onClick(View v) {
        switch (v.getId()) {

            // The back button only closes the screen; playback ends as the activity is destroyed.
            case R.id.bacBtn:
                finish();
                break;

            default:
                break;
        }


    }

    @Override
    public Tutorial_ListPresenter obtainPresenter() {
        return new Tutorial_ListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Left empty: nothing is fetched when the screen opens.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Replies are only checked for null and are otherwise ignored, so the finish report
        // triggers no UI change.
        Preconditions.checkNotNull(message);
    }

    /**
     * 播放结束
     */
    private void finishData() {
        // With no presenter the finish report is skipped without error.
        if (mPresenter != null) {
            mPresenter.publicCourse_finish(Message.obtain(this));
        }
    }


}
