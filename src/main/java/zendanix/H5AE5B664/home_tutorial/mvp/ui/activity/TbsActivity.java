/*
 * Shows a PDF fetched from an address built from the "url" intent extra. onCreate builds that
 * address and checks storage permission. DownloadPdf then either opens a copy already in the app
 * cache directory or downloads it with OkHttp on a background thread, writing it with Okio before
 * posting SeePdf to the main thread. SeePdf configures the PDFView, and each redraw calls
 * refreshPageView, which reschedules hidePage on the shared handler. cacheUrl and pdfName, set by
 * DownloadPdf, let onDestroy delete the cached file.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_ListPresenter;

public class TbsActivity extends USBaseActivity<Tutorial_ListPresenter> implements IView {

    LinearLayout bacBtn;
    ImageView backImg;
    /**
     * cacheUrl and pdfName keep these defaults until DownloadPdf runs, and onDestroy combines them
     * to find the file to delete.
     */
    private String mPdfUrl = "";
    private String cacheUrl = "";
    private String pdfName = "error";
    TextView textRight;
    private boolean mLoadComplete = false;
    TextView textTitle;
    TextView txtLeft;
    /**
     * Shared by the page-indicator timer and the download callback, and created lazily wherever it
     * is first needed.
     */
    private Handler handler = null;
    private String filePath;
    /**
     * PDF文档页数位置指示
     */
    private TextView mPageTv;
    PDFView webPdf;


    /**
     * Scheduled by refreshPageView so the page indicator disappears after redraws stop.
     */
    Runnable hidePage = new Runnable() {
        @Override
        public void run() {
            if (mPageTv != null) {
                mPageTv.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //查看url网络文件
        if (handler == null) {
            // Created here on the main thread, so it posts to the main looper.
            handler = new Handler();
        }

        Intent intent = getIntent();
        // The extra is a path appended to a fixed base address. For example, an extra of
        // "/docs/a.pdf" gives the base followed by "/docs/a.pdf".
        mPdfUrl = "http://m.shop.example" + intent.getStringExtra("url");
        // The title is set before the address check so the header is filled even when the address
        // is rejected.
        createNav();
        // An empty extra only shows an error toast and skips the permission check and the
        // download.
        if (intent.getStringExtra("url").length() <= 0) {
            ToastUtils.show("地址错误");
        } else {
            checkPerMission();
        }
    }

    private void createNav() {
        textTitle.setText("文件浏览");
    }


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    private void checkPerMission() {
        // Only write permission decides whether to request, but read and write are requested
        // together.
        int permission = ActivityCompat.checkSelfPermission(TbsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(TbsActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {//访问存储权限打开的话，就下载文件显示
            DownloadPdf();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] matches the first requested entry, read permission. If it is not
        // granted, nothing further happens.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DownloadPdf();
        }
    }

    /**
     * Posts to the main looper because this is called from OkHttp callback threads as well.
     */
    private void showDownloadError() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("文件下载失败");
            }
        });
    }

    private void DownloadPdf() {
        //获取文件缓存路径
        cacheUrl = getCacheDir().getAbsolutePath();
        Intent intent = getIntent();

        if (mPdfUrl.length() > 0) {
            // The name keeps its leading slash. For example, ".../docs/a.pdf" gives "/a.pdf", and
            // File resolves it to cacheUrl/a.pdf.
            pdfName = mPdfUrl.substring(mPdfUrl.lastIndexOf("/"));
            final File dest = new File(cacheUrl, pdfName);
            // A file already in the cache under that name is opened directly, with no request.
            if (dest.exists()) {//文件已经存在
                SeePdf(dest);
            } else {//从网络下载文件到本地路径
                Request.Builder builder = new Request.Builder().url(mPdfUrl);
                Request request = builder.build();
                OkHttpClient okHttpClient = new OkHttpClient();
                // enqueue runs the callbacks on an OkHttp background thread, so all UI work below
                // is posted.
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showDownloadError();
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        BufferedSink sink = null;
                        try {
                            // A non-success status shows the error toast and writes no file.
                            if (!response.isSuccessful()) {
                                response.close();
                                showDownloadError();
                                return;
                            }
                            if (!dest.exists()) {
                                dest.createNewFile();
                            }
                            // Streams the whole response body into dest, replacing any earlier
                            // content.
                            sink = Okio.buffer(Okio.sink(dest));
                            sink.writeAll(response.body().source());
                            sink.close();

                            // The handler normally exists from onCreate. The fallback names the
                            // main looper explicitly because this code runs off the main thread.
                            if (handler == null) {
                                handler = new Handler(Looper.getMainLooper());
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    SeePdf(dest);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A partial file is removed so the exists check in DownloadPdf does
                            // not later open a truncated copy.
                            dest.delete();
                            showDownloadError();
                        } finally {
                            // The response is closed on every path, including the early return.
                            response.close();
                            if (sink != null) {
                                sink.close();
                            }
                        }
                    }
                });
            }
        } else {
            ToastUtils.show("地址错误");
        }
    }

    private void SeePdf(File file) {
        try {
            webPdf.setVisibility(View.VISIBLE);

            PDFView.Configurator configurator = webPdf.fromFile(file);
            configurator.defaultPage(1)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            // Out-of-range page numbers are skipped. For example, page 3 of 10
                            // shows "3/10".
                            if (mPageTv != null && page > 0 && pageCount >= page) {
                                mPageTv.setText((page) + "/" + pageCount);
                            }
                        }
                    })
                    .onDraw(new OnDrawListener() {

                        @Override
                        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                            // Every redraw, such as during a scroll, re-shows the indicator and
                            // restarts its hide timer.
                            refreshPageView();
                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            mLoadComplete = true;
                        }
                    })
                    .showMinimap(false)
                    .swipeVertical(true)
                    .enableSwipe(true)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every SeePdf call, whether the file came from the cache or a download.
        finishData();
    }

    private void refreshPageView() {
        if (mPageTv != null && !mPageTv.isShown()) {
            mPageTv.setVisibility(View.VISIBLE);
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Removing the pending run first means the indicator hides 3000 ms after the last redraw,
        // not the first.
        handler.removeCallbacks(hidePage);
        handler.postDelayed(hidePage, 3000);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Deletes the cached PDF when the screen closes, so the next visit downloads it again.
            // Any error is ignored.
            File file = new File(cacheUrl, pdfName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Bound to the back button by TbsActivity_ViewBinding.
     */
    public void onClick() {
        finish();
    }

    @Override
    public Tutorial_ListPresenter obtainPresenter() {
        return new Tutorial_ListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        // Rejects a null message. No message type is acted on.
        Preconditions.checkNotNull(message);
        int what = message.what;
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_tbs;
    }

    private void finishData() {
        // Without a presenter, nothing is reported.
        if (mPresenter != null) {
            mPresenter.publicCourse_finish(Message.obtain(this));
        }
    }
}
