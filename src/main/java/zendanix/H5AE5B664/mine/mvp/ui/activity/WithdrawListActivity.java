/*
 * Shows a paged list of withdrawal records that supports pull-to-refresh and load-more on scroll.
 * initData sets up the toolbar and the list, then asks the presenter for page 1. The presenter
 * replies through handleMessage with what 0 (a result list) or what 1 (failure). The page counter
 * is shared between requests and replies: refresh and retry reset it to 1, each non-empty reply
 * advances it, and load-more requests whatever value it currently holds.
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
import zendanix.H5AE5B664.mine.mvp.model.entity.CrashListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.WithdrawListPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.WithdrawAdapter;

public class WithdrawListActivity extends USBaseActivity<WithdrawListPresenter> implements IView,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvWithdraw)
    RecyclerView rvWithdraw;
    private WithdrawAdapter withdrawAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next 1-based page to request; set back to 1 only by onRefresh and retryLoad, and advanced
     * only in getDataSuce after a non-empty result.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also the last-page threshold: a reply with fewer rows
     * than this ends load-more.
     */
    private int limit = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_withdraw_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("提现记录");
        //返回
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // initRecy must run before getData because the reply handlers use withdrawAdapter.
        initRecy();

        getData();

    }

    /**
     * Registering the load-more listener against rvWithdraw makes scrolling near the end call
     * onLoadMoreRequested.
     */
    private void initRecy(){

        mSwipeRefreshLayout.setOnRefreshListener(this);
        withdrawAdapter = new WithdrawAdapter();

        ArtUtils.configRecyclerView(rvWithdraw, new LinearLayoutManager(this));
        rvWithdraw.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnLoadMoreListener(this, rvWithdraw);
    }

    /**
     * With no presenter nothing is requested, and the refresh or load-more indicator is left as it
     * is.
     */
    private void getData(){
        if (mPresenter != null) {
            // Message.obtain(this) sends the presenter's reply back to handleMessage; page and
            // limit travel as decimal strings.
            mPresenter.crashList(Message.obtain(this),""+page,""+limit);
        }
    }

    @Override
    public WithdrawListPresenter obtainPresenter() {
        return new WithdrawListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Messages with any what other than 0 or 1 are ignored.
        switch (message.what) {
            case 0://提现记录
                getDataSuce((List<CrashListEntity>) message.obj);
                break;
            case 1:
                getDataFail();
                break;
        }
    }

    /**
     * Example with limit 20: page 1 returns 20 rows, so setNewData runs, page becomes 2, and
     * because 20 is not below 20 load-more stays open. Page 2 then returns 7 rows, so addData
     * runs, page becomes 3, and 7 < 20 marks the list finished.
     */
    public void getDataSuce(List<CrashListEntity> beanList) {
        endRefresh();
        if (null != beanList && beanList.size() > 0) {
            showContentLayout();

            if (page == 1) {

                withdrawAdapter.setNewData(beanList);
            } else {
                withdrawAdapter.addData(beanList);
            }
            // Page advances only on a non-empty reply, so after an empty or failed page the next
            // load-more asks for the same page again.
            page += 1;
            if (beanList.size() < limit) {
                // This call skips the isLoading check, so the footer is marked finished even when
                // the short page came from a first load or a refresh.
                withdrawAdapter.loadMoreEnd();
            } else {
                completeLoadMore();
            }
        } else {
            // On page 1, a null or empty list switches the whole screen to the empty layout; on
            // later pages the loaded rows are kept and only the footer is closed.
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();
        }
    }

    /**
     * Page is left unchanged, so a retried load-more asks for the page that failed.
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
     * These footer helpers act only while the adapter reports a load-more in progress, so after a
     * first load or refresh they do nothing.
     */
    public void completeLoadMore() {
        if (withdrawAdapter.isLoading()) {
            withdrawAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (withdrawAdapter.isLoading()) {
            withdrawAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (withdrawAdapter.isLoading()) {
            withdrawAdapter.loadMoreEnd();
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
        // Restarting at page 1 makes getDataSuce replace the rows instead of appending them.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
