/*
 * Shows a single-column, pull-to-refresh list of goods loaded by BargainPricePresenter, and opens
 * GoodsDetailsActivity when a row is tapped. initData wires the swipe listener, RecyclerView and
 * adapter, then sends the first request. Every later request, whether a swipe refresh or a retry,
 * goes through getData, which hands the presenter a Message tied to this activity. Replies come
 * back in handleMessage: what 0 carries a BargainGoodsEnttity and what 1 signals failure. These
 * lead to getDataSuce or getDataFail, which choose the content, empty or error layout and stop the
 * spinner.
 */
package zendanix.H5AE5B664.member_recommend.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;
import zendanix.H5AE5B664.member_recommend.mvp.presenter.BargainPricePresenter;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.adapter.BargainPriceAdapter;

public class BargainPriceActivity extends USBaseActivity<BargainPricePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvBargainPrice)
    RecyclerView rvBargainPrice;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in initRecy. The success path replaces its rows and the click listener reads
     * rows back from it, so it must exist before any reply is handled.
     */
    private BargainPriceAdapter bargainPriceAdapter;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bargain_price;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initRecy runs before getData so the adapter and the refresh listener are in place before
        // a reply can reach getDataSuce.
        initRecy();
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvBargainPrice, new LinearLayoutManager(this));
        bargainPriceAdapter = new BargainPriceAdapter();
        rvBargainPrice.setAdapter(bargainPriceAdapter);
        bargainPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BargainPriceActivity.this, GoodsDetailsActivity.class);
                // The row is looked up by position in this adapter's current list, the one last
                // set in getDataSuce. Its id is turned into a String by concatenation, so an id of
                // 42 is sent as "42" under the key "ID".
                intent.putExtra("ID", bargainPriceAdapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // With no presenter, no request is made and no reply follows.
        if(mPresenter!=null){
            mPresenter.getGoodstejia(Message.obtain(this));
        }
    }

    @Override
    public BargainPricePresenter obtainPresenter() {
        return new BargainPricePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message throws here, before the snackbar call.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what code decides the path: 0 means success with the payload in obj, 1 means
        // failure, and any other value is ignored.
        switch (message.what) {
            case 0:
               getDataSuce((BargainGoodsEnttity) message.obj);
                break;
            case 1:
                // Case 1 has no break and falls into default, which only breaks, so the outcome is
                // the same.
                getDataFail();
            default:
                break;
        }
    }

    public void getDataSuce(BargainGoodsEnttity object) {
        // The spinner is stopped first so it ends whichever layout is chosen below.
        endRefresh();
        // The checks short-circuit left to right, so each getter is only called on a non-null
        // result. A null response, null list, null data or a size of 0 all lead to the empty
        // layout.
        if(object==null||object.getList()==null||object.getList().getData()==null||object.getList().getData().size()<=0){
            showEmptyLayout();
        }else{
            showContentLayout();
            // setNewData replaces the adapter's whole list, so a refresh shows the new result
            // rather than appending to the old rows.
            bargainPriceAdapter.setNewData(object.getList().getData());
        }
    }

    public void getDataFail() {
        showErrorLayout();
        endRefresh();
    }

    /**
     * 重新加载
     */
    @Override
    protected void retryLoad() {
        // After the base class handling, the data is requested again through the same path as the
        // first load.
        super.retryLoad();
        getData();
    }

    public void endRefresh(){
        // The spinner is cleared only while it is showing, and the null check covers calls made
        // after the bound views have been cleared.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe re-runs the same request; its reply stops the spinner through endRefresh.
        getData();
    }
}
