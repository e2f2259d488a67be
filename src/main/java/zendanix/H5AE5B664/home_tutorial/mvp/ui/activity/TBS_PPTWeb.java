/*
 * Shows a downloaded document in the X5 file reader and reports the course as finished. initData
 * builds the full address from the extra. The permission check then either downloads at once or
 * waits for onRequestPermissionsResult. OkHttp fetches the file on a background thread and writes
 * it into the cache directory; handler then brings control back to the main thread to open it.
 * Opening also sends the finish request through Tutorial_ListPresenter. cacheUrl and fileName are
 * fields so that onDestroy can find the cached copy again.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.IOException;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_ListPresenter;

/**
 * Opens a slide or document tutorial through the X5 (TBS) file reader. The "url" extra is a path
 * on the document host; the file is downloaded once into the app cache, opened, and the reading is
 * reported for the reward as TbsActivity does.
 */
public class TBS_PPTWeb extends USBaseActivity<Tutorial_ListPresenter> implements IView, ValueCallback<String> {
    private static final String TAG = "TBS_PPTWeb";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;

    private String mFileUrl = "";
    private String cacheUrl = "";
    private String fileName = "error";
    private Handler handler;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tbs_pptweb;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("文件浏览");
        // A main-looper handler: the OkHttp callbacks run on a background thread and post their
        // toasts and openFile through it.
        handler = new Handler(Looper.getMainLooper());
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("地址错误");
            return;
        }
        // The extra is appended to the host as it is, so it should begin with a slash:
        // "/doc/a.ppt" gives a path under the host root.
        mFileUrl = "http://m.shop.example" + url;
        checkPerMission();
    }

    /**
     * Downloads only with the write permission; without it the permission is requested and the
     * download starts once it is granted.
     */
    private void checkPerMission() {
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            downloadFile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the answer for the first requested permission; when it is denied, no
        // download starts and no message is shown.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }

    private void downloadFile() {
        cacheUrl = getCacheDir().getAbsolutePath();
        // Keeps the leading slash, which new File(parent, child) joins under the cache directory.
        fileName = mFileUrl.substring(mFileUrl.lastIndexOf("/"));
        final File dest = new File(cacheUrl, fileName);
        // A copy already in the cache is opened without fetching again: "/doc/a.ppt" is stored as
        // <cache>/a.ppt.
        if (dest.exists()) {
            openFile(dest);
            return;
        }
        Request request = new Request.Builder().url(mFileUrl).build();
        // enqueue runs the call on OkHttp's own threads, so both callbacks below run off the main
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> ToastUtils.show("地址错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is closed and reported like a network failure, and no file is
                // written.
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> ToastUtils.show("地址错误"));
                    return;
                }
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(dest));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (IOException e) {
                    // A partly written file is deleted so that the exists check on a later visit
                    // does not find it and open it.
                    dest.delete();
                    handler.post(() -> ToastUtils.show("地址错误"));
                    return;
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                    response.close();
                }
                // Reached only after the whole body has been written; the open is posted back to
                // the main thread.
                handler.post(() -> openFile(dest));
            }
        });
    }

    private void openFile(File file) {
        // A download can finish after the user has left; then both opening the file and sending
        // the finish report are skipped.
        if (isFinishing()) {
            return;
        }
        // The reader's results come back to onReceiveValue, which only logs them.
        QbSdk.openFileReader(this, file.getAbsolutePath(), null, this);
        // The finish report goes out as soon as the reader is opened, not when reading ends.
        finishData();
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d(TAG, "onReceiveValue: " + value);
    }

    private void finishData() {
        if (mPresenter != null) {
            // A new Message targeting this activity, so the reply arrives in handleMessage.
            mPresenter.publicCourse_finish(Message.obtain(this));
        }
    }

    /**
     * Bound to the back button.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the cached copy, so each visit to this screen downloads the file again.
        File file = new File(cacheUrl, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public Tutorial_ListPresenter obtainPresenter() {
        // Supplies the presenter that finishData sends its report through.
        return new Tutorial_ListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
