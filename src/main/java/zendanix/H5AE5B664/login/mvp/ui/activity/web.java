/*
 * Shows a remote document in an X5 WebView, then opens a local copy of it in the TBS file reader.
 * onCreate requests write access, posts a message that makes mhandler start X5 initialisation,
 * applies TBS settings, loads the URL into the webview and installs a listener that hides a
 * labelled view. It then sets mPdfUrl and calls checkPerMission, which polls once a second until
 * write access is granted and then calls DownloadPdf. DownloadPdf opens the cached file if it
 * exists, or else fetches it with OkHttp on a background thread and posts load back to the main
 * thread through the shared handler field.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import zendanix.H5AE5B664.R;

/**
 * The activity is its own X5 init callback and its own file reader result callback, so
 * onViewInitFinished and onReceiveValue receive those results.
 */
public class web extends AppCompatActivity  implements QbSdk.PreInitCallback, ValueCallback<String> {

    private WebView webview;

    /**
     * Empty until onCreate sets it just before checkPerMission; DownloadPdf derives both the
     * request URL and the cache file name from it, so it must be set first.
     */
    private String mPdfUrl="";
    private String cacheUrl="";
    private String pdfName="error";
    private LinearLayout mLinearLayout;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };//权限列表
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Created lazily on the main looper, by checkPerMission or by the download callback, and
     * shared by the permission polling and the post that opens the downloaded file.
     */
    private Handler handler=null;
    /**
     * Posted by checkPerMission after one second while the permission is still missing. This keeps
     * re-checking until the user grants it or the activity is destroyed.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkPerMission();
        }
    };
    /**
     * Holds the last X5 init result; mbX5Retried caps the retry at one, and mbPermissionRequested
     * keeps the system prompt to a single request.
     */
    private boolean mbX5IsInit=false;
    private boolean mbX5Retried=false;
    private boolean mbPermissionRequested=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);


        webview=(WebView)findViewById(R.id.webview);

        // Asks with request code 105; whether access was granted is found by polling in
        // checkPerMission, not by a permission result callback.
        requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);

        // The message content is ignored; any message sent to mhandler starts X5 initialisation.
        mhandler.sendMessage(new Message());


        open();
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 最粗暴的方法，获取到window层级中，指定文本类型的控件
                ArrayList<View> outView = new ArrayList<View>();
                // Collects views whose displayed text contains the label; only the first match is
                // hidden, and because this runs on every layout change, a matching view that
                // appears later is hidden too.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器",View.FIND_VIEWS_WITH_TEXT);
                int size = outView.size();
                if (outView != null && outView.size() > 0) {
                    // 隐藏掉这个view
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });


        mPdfUrl="http://files.example/video/20200404/9b1fc1656a20004332b3ed4c86aaf796.pptx";

        checkPerMission();



    }

    @Override
    public void onCoreInitFinished() {

    }


    @Override
    public void onViewInitFinished(boolean arg0) {
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        Log.d(LOG_TAG,"内核加载完毕 onViewInitFinished,isX5Core ="+arg0);
        mbX5IsInit=arg0;
        // If the X5 core fails to load, init is requested once more through mhandler. After that
        // the system core is used.
        if(!mbX5IsInit && !mbX5Retried)
        {
            mbX5Retried=true;
            mhandler.sendMessage(new Message());
        }
    }

    private static final String LOG_TAG = "MainActivity";

    @Override
    protected void onDestroy() {
        if(handler!=null){
            // Drops pending permission checks so the one-second polling stops along with the
            // activity.
            handler.removeCallbacks(checkRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveValue(String s) {
        Log.d(LOG_TAG, "onReceiveValue,s ="+s);
    }


    /**
     * Bound to the main looper, so initX5 runs on the UI thread whichever thread sends the
     * message.
     */
    private Handler mhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            initX5();
        }
    };


    private void initX5() {
        QbSdk.initX5Environment(this, this);
    }

    private void open(){
        HashMap<String, Object> map = new HashMap<>();

        // TBS 内核设置
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        webview.loadUrl("http://files.example/video/20200404/9b1fc1656a20004332b3ed4c86aaf796.pptx");



    }


    /**
     * The download starts only once the write permission is granted. The first call made while it
     * is denied requests it, and each such call schedules another check in one second.
     */
    private void checkPerMission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            if(!mbPermissionRequested){
                mbPermissionRequested=true;
                ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
            if(handler==null){
                handler=new Handler();
            }
            handler.postDelayed(checkRunnable,1000);
        }else {
                DownloadPdf();
        }
    }


    private void DownloadPdf(){
        // 创建okHttpClient对象
        cacheUrl = getCacheDir().getAbsolutePath();
        Intent intent=getIntent();
        // Keeps the text from the last slash on, slash included: a URL ending in
        // /20200404/abc.pptx gives /abc.pptx, which the File below places inside the cache
        // directory.
        pdfName=mPdfUrl.substring(mPdfUrl.lastIndexOf("/"));

        final File dest = new File(cacheUrl, pdfName);
        // A file left by an earlier successful download is opened directly, and no request is
        // made.
        if (dest.exists()) {
            Uri fileUri = Uri.fromFile(dest);
            QbSdk.openFileReader(this, dest.toString(),null,this);

        } else {
            Request request = new Request.Builder().url(mPdfUrl).build();
            OkHttpClient client=new OkHttpClient();
            // The callbacks run on an OkHttp worker thread, which is why the reader is opened
            // through a main-looper handler post.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    try {
                        // A non-success status returns before the file is created or written; the
                        // finally block still closes the response.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (!dest.exists()){
                            dest.createNewFile();
                        }
                        sink = Okio.buffer(Okio.sink(dest));
                        // Copies the whole response body into the file before the reader is
                        // opened.
                        sink.writeAll(response.body().source());
                        sink.close();
                        if(handler==null){
                            handler=new Handler(Looper.getMainLooper());
                        }
                        handler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             load(dest.toString());
                                         }
                                     }
                        );
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Removes a partly written file so that the exists check above does not
                        // later open it as a finished download.
                        dest.delete();
                    } finally {
                        response.close();
                        if (sink != null){
                            sink.close();
                        }
                    }
                }
            });
        }
    }



    private void load(String fileUri){
        // Makes the same reader call as the cached branch, reached here through the main-thread
        // post after a download.
        QbSdk.openFileReader(this, fileUri,null,this);
    }


}
