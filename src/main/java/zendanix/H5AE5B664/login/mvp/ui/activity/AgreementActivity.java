/*
 * Screen that shows one web page under a title, both read from the launching Intent's extras;
 * initData fills the views and the back control closes the screen.
 */
package zendanix.H5AE5B664.login.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;

/**
 * 用户协议 / 隐私政策: shows the page of the "url" extra under the "title" extra.
 */
public class AgreementActivity extends USBaseActivity<IPresenter> implements IView {
    // Bound in AgreementActivity_ViewBinding
    TextView textTitle;
    LinearLayout bacBtn;
    WebView webView;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links followed in the page load inside this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Finishes the activity, returning to the screen that opened it.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // No messages are expected here, so the handler only checks for null.
        Preconditions.checkNotNull(message);
    }
}
