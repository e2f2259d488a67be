package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import im.delight.android.webview.AdvancedWebView;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;

/**
 * Shows a document tutorial in a web view. The "url" extra is a path on the document host, as for
 * TbsActivity. Nothing in the app starts this screen; it is reached only by an explicit intent.
 */
public class WordActivity extends USBaseActivity<IPresenter> implements IView {
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    AdvancedWebView mWebView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_word;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("文件浏览");
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("地址错误");
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("http://m.shop.example" + url);
    }

    /**
     * Bound to the back button.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
