/*
 * Shows a paged list of yuanbao detail entries that supports pull-to-refresh and load-more on
 * scroll. initData sets up the toolbar and the list, then asks the presenter for page 1.
 * handleMessage receives what 0 with a YuanBaoEntity list or what 1 on failure. The shared page
 * counter decides whether rows replace or extend the list, and whether an empty or failed result
 * fills the whole screen or only closes the footer.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.YuanBaoEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.YuanBaoDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.YuanBaoAdapter;

public class YuanBaoDetailActivity extends USBaseActivity<YuanBaoDetailPresenter> implements IView,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvYuanBao)
    RecyclerView rvYuanBao;
    private YuanBaoAdapter yuanBaoAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next 1-based page to request; reset to 1 by onRefresh and retryLoad, and advanced only after
     * a non-empty result.
     */
    int page = 1;
    /**
     * Sent as the page size and used as the last-page test: fewer rows than this ends load-more.
     */
    int limit = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_yuan_bao_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("元宝明细");
        //返回键监听
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initRecy must come before getData because the reply handlers use yuanBaoAdapter.
        initRecy();

        getData();
    }

    private void initRecy(){

        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvYuanBao, new LinearLayoutManager(this));

        yuanBaoAdapter = new YuanBaoAdapter();
        rvYuanBao.setAdapter(yuanBaoAdapter);
        // Binds load-more to rvYuanBao so scrolling near the end calls onLoadMoreRequested.
        yuanBaoAdapter.setOnLoadMoreListener(this, rvYuanBao);

    }

    /**
     * Without a presenter no request is sent; page and limit travel as decimal strings.
     */
    private void getData(){
        if (mPresenter != null) {
            mPresenter.yuanbaoDetail(Message.obtain(this),""+page,""+limit);
        }
    }

    @Override
    public YuanBaoDetailPresenter obtainPresenter() {
        return new YuanBaoDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Any what other than 0 or 1 is ignored.
        switch (message.what) {
            case 0://元宝详情
                getDataSuce((List<YuanBaoEntity>) message.obj);
                break;
            case 1:
                getDataFail();
                break;
        }
    }

    /**
     * Example with limit 20: page 1 returns 12 rows, so setNewData runs, page becomes 2, and 12 <
     * 20 marks the list finished; a full page of 20 would instead leave load-more open.
     */
    public void getDataSuce(List<YuanBaoEntity> beanList) {
        endRefresh();
        if (null != beanList && beanList.size() > 0) {
            showContentLayout();

            if (page == 1) {

                yuanBaoAdapter.setNewData(beanList);
            } else {
                yuanBaoAdapter.addData(beanList);
            }
            // Page advances only on a non-empty reply, so an empty or failed page is asked for
            // again on the next load-more.
            page += 1;
            if (beanList.size() < limit) {
                // This call is made without the isLoading check, so the footer also closes after a
                // short first page or refresh.
                yuanBaoAdapter.loadMoreEnd();
            } else {
                completeLoadMore();
            }
        } else {
            // The empty layout replaces the screen only for page 1; later empty pages keep their
            // rows and just close the footer.
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();
        }
    }

    /**
     * Page stays the same, so the next attempt repeats the failed page.
     */
    public void getDataFail() {
        if (page == 1) {
            showErrorLayout();
        }
        endRefresh();
        failLoadMore();
    }


    @Override
    protected void retryLoad() {
        super.retryLoad();
        page = 1;
        getData();
    }

    /**
     * These footer helpers act only while a load-more is in progress, and do nothing after a first
     * load or refresh.
     */
    public void completeLoadMore() {
        if (yuanBaoAdapter.isLoading()) {
            yuanBaoAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (yuanBaoAdapter.isLoading()) {
            yuanBaoAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (yuanBaoAdapter.isLoading()) {
            yuanBaoAdapter.loadMoreEnd();
        }
    }

    public void endRefresh() {
        // The null check covers calls that arrive after the view fields have been cleared.
        if ((mSwipeRefreshLayout != null) && (mSwipeRefreshLayout.isRefreshing())) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next reply replace the rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, which already points past the last loaded page.
        getData();
    }
}
