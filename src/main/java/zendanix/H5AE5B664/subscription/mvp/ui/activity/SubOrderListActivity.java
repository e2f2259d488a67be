/*
 * Lists SubOrderEntity orders for the id passed in the "id" extra. They load once in initData and
 * again on pull-to-refresh, on retry and after a receipt confirmation. Row child clicks either
 * open WuLiuDetailActivity with the logistics number and name, or ask the presenter to confirm the
 * order through subconfirm. handleMessage turns code 0 into typed entities, shows the error layout
 * for code 1, and for code 2 shows a toast and reloads.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.LoadingLayout;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WuLiuDetailActivity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.SubOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubOrderListPresenter;
import zendanix.H5AE5B664.subscription.mvp.ui.adapter.SubOrderAdapter;

public class SubOrderListActivity extends USBaseActivity<SubOrderListPresenter> implements IView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are package-private so that SubOrderListActivity_ViewBinding can assign them.
     */
    ImageView ivLeft;
    TextView toolbar_title;
    RecyclerView rvOrder;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SubOrderAdapter subOrderAdapter;
    /**
     * This is the id sent with every list request. It stays null when the extra is missing and is
     * passed to the presenter unchanged.
     */
    private String id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sub_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("公益农场订单");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecy();
        // It must be read before getData, because the first request already sends it.
        id = getIntent().getStringExtra("id");
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvOrder, new LinearLayoutManager(this));
        subOrderAdapter = new SubOrderAdapter();
        rvOrder.setAdapter(subOrderAdapter);
        subOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views registered by the adapter reach this listener, and the branch
                // is chosen by their view id.
                if (view.getId() == R.id.tvWuliu) {
                    Intent intent = new Intent(SubOrderListActivity.this, WuLiuDetailActivity.class);
                    // Appending "" makes the logistics number a string whatever its type.
                    intent.putExtra("express_code", subOrderAdapter.getData().get(position).getLogi_no() + "");
                    intent.putExtra("goodsName", subOrderAdapter.getData().get(position).getName());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvSure) {
                    if (mPresenter != null) {
                        // The order id is sent as a string. The presenter's reply comes back as
                        // message code 2.
                        mPresenter.subconfirm(Message.obtain(SubOrderListActivity.this), subOrderAdapter.getData().get(position).getId() + "");
                    }

                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getSubOrderList(Message.obtain(this), id);
        }
    }

    @Override
    public SubOrderListPresenter obtainPresenter() {
        return new SubOrderListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // round-trip through JSON to turn the raw result into typed entities
                String s = new Gson().toJson(msg.obj);
                // The anonymous TypeToken subclass holds the generic type List of SubOrderEntity,
                // which a plain class literal cannot express.
                getDataSuce(new Gson().fromJson(s, new TypeToken<List<SubOrderEntity>>() {
                }.getType()));
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                // Reloads after the confirmation, so the list shows the order's current state.
                ToastUtils.showShort("收货成功");
                getData();
                break;
            default:
                break;
        }
    }

    public void getDataSuce(List<SubOrderEntity> obj) {
        // The spinner stops before branching. A null or empty list shows the empty layout and
        // keeps the adapter's old rows.
        endRefresh();
        if (obj != null && obj.size() > 0) {
            showContentLayout();
            subOrderAdapter.setNewData(obj);
        } else {
            showEmptyLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            // Found by id on first use. Both calls below are skipped if the layout has no such
            // view.
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("暂无数据", "").showEmpty();
        }
    }

    public void getDataFail() {
        // The error layout is shown, then the pull-to-refresh spinner stops.
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        // After the base retry handling, the same id is requested again.
        super.retryLoad();
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void endRefresh() {
        // This does nothing unless a refresh is showing, and it is guarded against unbound views.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
