/*
 * Shows one article. initData asks the presenter for the article whose id arrives in the intent
 * extra "id". A reply with what 0 carries a Map whose "title" goes into titleTV and whose
 * "content" is rendered as HTML in the WebView. A reply with what -1 shows its text as a toast.
 * The back button closes the screen.
 */
package zendanix.H5AE5B664.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mvp.presenter.HomePresenter;

public class AnnounDetailsActivity extends USBaseActivity<HomePresenter> implements IView {
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.detilsTV)
    TextView detilsTV;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_announ_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textTitle.setText("文章详情");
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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadData();
    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A null message throws before the switch.
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case -1:
                ToastUtils.show(message.str);
                break;
            case 0:
                Map<String,Object>  response = (Map)message.obj;
                // String.valueOf turns a missing key into the text "null" rather than failing.
                titleTV.setText(String.valueOf(response.get("title")));

                // With a null base URL, relative links in the HTML have no page to resolve
                // against.
                webView.loadDataWithBaseURL(null,String.valueOf(response.get("content")),"text/html","UTF-8",null);

                break;

        }
    }




    /**
     * Back takes no view argument, so it is bound to one id only.
     */
    @OnClick({R.id.bacBtn})
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        if (mPresenter != null) {
            Intent intent = getIntent();
            // getStringExtra returns null when the extra is absent, and that null is passed to the
            // presenter unchanged.
            mPresenter.getArticleDetail(Message.obtain(this),intent.getStringExtra("id"));
        }
    }

}
