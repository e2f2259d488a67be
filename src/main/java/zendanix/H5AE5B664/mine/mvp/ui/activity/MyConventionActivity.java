/*
 * Shows a fixed web page in a WebView below a toolbar titled 我的公约, whose back arrow finishes the
 * activity. The presenter is created, but this activity makes no call on it and handleMessage acts
 * on no message code; showMessage shows its text in a snackbar.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.MyConventionPresenter;

/**
 * 我的公约: shows the volunteer convention page, the same page the real-name form shows.
 */
public class MyConventionActivity extends USBaseActivity<MyConventionPresenter> implements IView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.wvGongyue)
    WebView wvGongyue;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_my_convention;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("我的公约");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page is loaded once, when the data is initialised; no WebView settings are changed
        // here, so it loads with the WebView defaults, which leave JavaScript off.
        wvGongyue.loadUrl("http://m.portal.example/static/templete/gongyue/gongyue.html");
    }

    @Override
    public MyConventionPresenter obtainPresenter() {
        return new MyConventionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only the null check runs; no what code is handled.
        Preconditions.checkNotNull(message);
    }
}
