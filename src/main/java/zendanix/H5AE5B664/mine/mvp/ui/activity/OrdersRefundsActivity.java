/*
 * Shows a paged list of after-sales orders with pull-to-refresh and load-more. getData asks the
 * presenter for the current page (20 items per page), and the reply returns through handleMessage:
 * what 0 carries an OrdersRefundsEntity for getDataSuce, and what 1 goes to getDataFail. A first
 * page replaces the adapter data while later pages are appended, and the page counter advances
 * only after a non-empty reply. Tapping a row's tvCheck control opens a detail screen chosen by
 * the row's type.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrdersRefundsPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrdersRefundsAdapter;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class OrdersRefundsActivity extends USBaseActivity<OrdersRefundsPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvRefunds)
    RecyclerView rvRefunds;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The next page to request. It stays unchanged on failure or an empty reply, so a retry asks
     * for the same page again.
     */
    private int page = 1;
    private int limit = 20;
    private OrdersRefundsAdapter ordersRefundsAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_orders_refunds;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("售后单列表");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecy();
        getData();
    }

    private void initRecy() {
        ordersRefundsAdapter = new OrdersRefundsAdapter();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvRefunds, new LinearLayoutManager(getActivity()));
        rvRefunds.setAdapter(ordersRefundsAdapter);
        // Scrolling to the end calls onLoadMoreRequested, which fetches the current page.
        ordersRefundsAdapter.setOnLoadMoreListener(this, rvRefunds);
        ordersRefundsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvCheck:
                        int type = ordersRefundsAdapter.getData().get(position).getType();
                        Intent intent = new Intent();
                        // Types 1 and 2 open OrdersRefundsDetailActivity, which also receives the
                        // type; type 3 opens OrdersRefundsChangeDetailActivity.
                        switch (type) {
                            case 1:
                            case 2:
                                intent.setClass(OrdersRefundsActivity.this, OrdersRefundsDetailActivity.class);
                                intent.putExtra("type", type);
                                break;
                            case 3://换货
                                intent.setClass(OrdersRefundsActivity.this, OrdersRefundsChangeDetailActivity.class);
                                break;
                        }
                        // The after-sales id is sent under "id" whichever screen was chosen.
                        intent.putExtra("id", ordersRefundsAdapter.getData().get(position).getAftersales_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null)
            mPresenter.orderRefunds(Message.obtain(this), page, limit);
    }

    @Override
    public OrdersRefundsPresenter obtainPresenter() {
        return new OrdersRefundsPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                OrdersRefundsEntity entity = (OrdersRefundsEntity) message.obj;
                getDataSuce(entity.getList());
                break;
            case 1:
                getDataFail();
                break;
        }
    }

    public void getDataSuce(List<OrdersRefundsEntity.listBean> data) {
        endRefresh();
        // An empty first page shows the empty layout; an empty later page keeps the existing rows
        // and only ends load-more.
        if (data == null || data.size() <= 0) {
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();
        } else {
            showContentLayout();
            // Page 1 replaces the rows, so a refresh drops the rows shown before it.
            if (page == 1) {
                ordersRefundsAdapter.setNewData(data);
            } else {
                ordersRefundsAdapter.addData(data);
            }
            page++;
            // A page shorter than limit is taken as the last one. With 45 items: page 1 gives 20,
            // page 2 gives 20, page 3 gives 5 and calls loadMoreEnd, and page becomes 4.
            if (data.size() < limit) {
                ordersRefundsAdapter.loadMoreEnd();
            } else {
                completeLoadMore();
            }
        }
    }

    public void getDataFail() {
        // The error layout covers only a failed first page; a failed later page keeps its rows and
        // marks load-more as failed.
        if (page == 1) {
            showErrorLayout();
        }
        endRefresh();
        failLoadMore();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // A retry restarts from the first page.
        page = 1;
        getData();
    }
    public void completeLoadMore() {
        // These helpers act only while the adapter is loading more, so a reply to a refresh or the
        // first request does not change the load-more state.
        if (ordersRefundsAdapter.isLoading()) {
            ordersRefundsAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (ordersRefundsAdapter.isLoading()) {
            ordersRefundsAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {
        if (ordersRefundsAdapter.isLoading()) {
            ordersRefundsAdapter.loadMoreEnd();
        }
    }

    public void endRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful reply replace the list instead of appending to
        // it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();
    }
}
