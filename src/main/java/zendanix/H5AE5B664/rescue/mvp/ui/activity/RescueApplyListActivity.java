/*
 * Lists the user's rescue applications and starts payment for one of them. initData wires the back
 * button and the list, then requests data through resuceProgress; pull-to-refresh and retry repeat
 * that request. In handleMessage, what 0 fills the list or shows the empty layout, what 1 shows
 * the error layout, and what 2 opens OrderPayActivity. Tapping an item's pay button sends that
 * item's id to resuceSubPay, whose reply arrives as the what 2 case.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.rescue.mvp.model.entity.ResuceListEntity;
import zendanix.H5AE5B664.rescue.mvp.model.entity.SubpayEntity;
import zendanix.H5AE5B664.rescue.mvp.presenter.RescueApplyListPresenter;
import zendanix.H5AE5B664.rescue.mvp.ui.adapter.RescueListAdapter;

public class RescueApplyListActivity extends USBaseActivity<RescueApplyListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvRescueApply)
    RecyclerView rvRescueApply;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RescueListAdapter rescueListAdapter;

    /**
     * Id and amount of the last order returned through resuceSubPay, kept as strings for the
     * payment extras.
     */
    private String ids = "";
    private String orderAmount = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.rescue_activity_rescue_apply_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RescueApplyListActivity.this.finish();
            }
        });
        initRecy();
        getData();
    }

    private void initRecy() {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        rescueListAdapter = new RescueListAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ArtUtils.configRecyclerView(rvRescueApply, layoutManager);
        rvRescueApply.setAdapter(rescueListAdapter);
        rescueListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the pay button reacts, and the position indexes the adapter's current data.
                if (id == R.id.tvPay) {
                    if (mPresenter != null) {
                        ResuceListEntity resuceListEntity = rescueListAdapter.getData().get(position);
                        mPresenter.resuceSubPay(Message.obtain(RescueApplyListActivity.this), resuceListEntity.getId());
                    }
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.resuceProgress(Message.obtain(RescueApplyListActivity.this));
        }
    }

    @Override
    public RescueApplyListPresenter obtainPresenter() {
        return new RescueApplyListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

            case 0:
                // The cast is unchecked, so for this case the presenter must put a List of
                // ResuceListEntity in obj.
                List<ResuceListEntity> resuceListEntities = (List<ResuceListEntity>) message.obj;
                getDataSuce(resuceListEntities);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                // Serializing obj and parsing it back turns obj, whatever its runtime type, into a
                // SubpayEntity by matching JSON field names.
                String json = new Gson().toJson(message.obj);
                SubpayEntity subpayEntity = new Gson().fromJson(json, SubpayEntity.class);
                if (subpayEntity != null) {
                    ids = subpayEntity.getId() + "";
                    orderAmount = subpayEntity.getMoney();
                    Intent intent = new Intent(RescueApplyListActivity.this, OrderPayActivity.class);
                    // OrderPayActivity gets the payment details as a single map extra holding
                    // order_type 8, the order id and the amount. HashMap is Serializable, so the
                    // cast lets the map travel in the Intent.
                    Map<String, String> map = new HashMap<>();
                    map.put("order_type", "8");
                    map.put("order_id", ids);
                    map.put("order_amount", orderAmount);
                    LogUtils.i("支付", new Gson().toJson(map));
                    intent.putExtra("map", (Serializable) map);
                    startActivity(intent);
                }
                break;
        }
    }

    public void getDataSuce(List<ResuceListEntity> shopEntitys) {
        // The refresh spinner stops in both outcomes. A null or empty list shows the empty layout
        // and leaves the adapter's previous data in place.
        endRefresh();
        if (shopEntitys != null && shopEntitys.size() > 0) {
            showContentLayout();
            rescueListAdapter.setNewData(shopEntitys);
        } else {
            showEmptyLayout();
        }
    }

    public void getDataFail() {
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        getData();
    }

    public void endRefresh() {
        // The null check covers calls made after the view fields are cleared, and setRefreshing is
        // called only while a refresh is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
