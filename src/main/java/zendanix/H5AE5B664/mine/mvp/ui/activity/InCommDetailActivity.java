/*
 * Shows a paged list of income records with pull-to-refresh and load-more. initData sets up the
 * toolbar and list, then asks the presenter for the first page. Replies come back through
 * handleMessage: what 0 carries a list, 1 signals failure and 2 signals no data. page is always
 * the next page to request; it resets to 1 on refresh or retry and advances only after a non-empty
 * result is shown. limit is both the page size sent to the presenter and the threshold that
 * decides whether more pages remain.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.InComeEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.InCommDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.IncommDetailAdapter;

/**
 * 我的收益明细
 */
public class InCommDetailActivity extends USBaseActivity<InCommDetailPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * page starts at 1 and grows by one per non-empty result. limit is sent as the page size and
     * compared with each result's size.
     */
    int page = 1, limit = 20;
    private IncommDetailAdapter incommDetailAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvIncomDetail)
    RecyclerView rvIncomDetail;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_in_comm_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("我的收益明细");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecy();
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvIncomDetail, new LinearLayoutManager(this));
        incommDetailAdapter = new IncommDetailAdapter();
        rvIncomDetail.setAdapter(incommDetailAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, which
        // fetches the current value of page.
        incommDetailAdapter.setOnLoadMoreListener(this, rvIncomDetail);
    }

    private void getData() {
        // Nothing is requested when there is no presenter. Numbers go out as strings, e.g. page 2
        // and limit 20 become "2" and "20".
        if (mPresenter != null)
            mPresenter.inComeDetail(Message.obtain(this), "" + page, "" + limit);
    }

    @Override
    public InCommDetailPresenter obtainPresenter() {
        return new InCommDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // 0 means rows arrived in obj, 1 means the request failed, 2 means the server returned no
        // data.
        switch (message.what) {
            case 0:
                List<InComeEntity> entity = new ArrayList<>();
                entity.clear();
                // obj is cast unchecked. Serialising it with Gson and parsing it back builds fresh
                // InComeEntity objects from whatever elements obj holds, as long as they serialise
                // to matching JSON fields.
                entity.addAll((List<InComeEntity>) message.obj);
                String json = new Gson().toJson(entity);
                List<InComeEntity> bean = new Gson().fromJson(json, new TypeToken<List<InComeEntity>>() {
                }.getType());
                getDataSuce(bean);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                endRefresh();
                // Only an empty first page switches to the empty layout. On later pages the rows
                // already shown stay and the load-more footer is closed.
                if (page == 1) {
                    showEmptyLayout();
                }

                endLoadMore();
                break;
        }
    }

    /**
     * 成功
     *
     * @param bean
     */
    public void getDataSuce(List<InComeEntity> bean) {
        endRefresh();
        // Example with limit 20: a first page of 20 rows replaces the data, page becomes 2 and
        // load-more stays open. A later page of 7 rows is appended, page becomes 3 and loadMoreEnd
        // closes the footer.
        if (bean != null && bean.size() > 0) {
            showContentLayout();
            if (page == 1) {
                incommDetailAdapter.setNewData(bean);
            } else {
                incommDetailAdapter.addData(bean);
            }
            // Advanced only after rows arrive, so a failed or empty request leaves page unchanged
            // and the next request asks for the same page again.
            page++;
            // A page shorter than limit is taken as the last one.
            if (bean.size() < limit) {
                incommDetailAdapter.loadMoreEnd();
            } else {
                completeLoadMore();
            }
        } else {
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();
        }
    }

    /**
     * 失败
     */
    public void getDataFail() {
        // For later pages the existing rows stay visible and the footer shows its failure state
        // instead of the full error layout.
        if (page == 1) {
            showErrorLayout();
        }
        endRefresh();
        failLoadMore();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // A retry always starts over from the first page.
        page = 1;
        getData();
    }

    public void completeLoadMore() {
        // The isLoading checks keep these footer calls from changing state when no load-more is
        // pending, such as after a pull-to-refresh.
        if (incommDetailAdapter.isLoading())
            incommDetailAdapter.loadMoreComplete();
    }

    public void failLoadMore() {
        if (incommDetailAdapter.isLoading()) {
            incommDetailAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (incommDetailAdapter.isLoading()) {
            incommDetailAdapter.loadMoreEnd();
        }
    }

    /**
     * 下拉刷新完成
     */
    public void endRefresh() {
        // The null check covers calls that arrive when the field is unbound.
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the result replace the list through setNewData instead of
        // being appended.
        page = 1;
        getData();
    }
}
