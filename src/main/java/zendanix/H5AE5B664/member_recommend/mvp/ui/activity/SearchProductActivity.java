/*
 * Search screen that reads a keyword from the text field and asks the presenter for matching
 * goods. The search button and the keyboard's search action both call search, which stores the
 * keyword before sending the request. The presenter answers through handleMessage with code 0 or
 * 1: a non-empty result opens the goods list, and anything else ends in a toast.
 */
package zendanix.H5AE5B664.member_recommend.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodListActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.SearchGoodsEntity;
import zendanix.H5AE5B664.member_recommend.mvp.presenter.SearchProductPresenter;

/**
 * 搜索商品. The keyword is searched through SearchProductPresenter; when goods match, the
 * results open in GoodListActivity as a search list (typeIndex 0 with "searchName").
 */
public class SearchProductActivity extends USBaseActivity<SearchProductPresenter> implements IView {

    ImageView ivLeft;
    EditText etSearch;
    TextView tvSearch;
    /**
     * The keyword of the search in flight, handed on to the result list.
     */
    private String searchName = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.member_activity_search_product;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are looked up here rather than injected, so every listener below relies on these
        // ids being in the layout.
        ivLeft = findViewById(R.id.ivLeft);
        etSearch = findViewById(R.id.etSearch);
        tvSearch = findViewById(R.id.tvSearch);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Trimming makes input of only spaces count as empty: "  " becomes "" and gets the toast,
        // with no request sent.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // Stored before the request because the result message carries only the goods, not the
        // keyword.
        searchName = keyword;
        // A null presenter means no request, so no message ever arrives.
        if (mPresenter != null) {
            mPresenter.getGoodsList(Message.obtain(this), keyword);
        }
    }

    @Override
    public SearchProductPresenter obtainPresenter() {
        // The presenter is built from the app component taken from this activity's context.
        return new SearchProductPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 carries a SearchGoodsEntity in obj, what 1 the failure text in str.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                SearchGoodsEntity entity = (SearchGoodsEntity) message.obj;
                // A null entity, a null list and an empty list all count as no match, so only a
                // non-empty result opens GoodListActivity; the list screen receives the keyword,
                // not these results.
                if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
                    ToastUtils.show("没有找到相关商品");
                } else {
                    Intent intent = new Intent(this, GoodListActivity.class);
                    intent.putExtra("typeIndex", 0);
                    intent.putExtra("searchName", searchName);
                    startActivity(intent);
                }
                break;
            case 1:
                // An empty or null failure text is ignored rather than shown as a blank toast.
                if (!TextUtils.isEmpty(message.str)) {
                    ToastUtils.show(message.str);
                }
                break;
            default:
                break;
        }
    }
}
