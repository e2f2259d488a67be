/*
 * Shows a single-column, pull-to-refresh list of goods loaded by RecommendListPresenter, and opens
 * GoodsDetailsActivity for the tapped row. initData registers the swipe listener, builds the list
 * and sends the first request. getData is the one request path, reused by swipe refresh and retry,
 * and it hands the presenter a Message tied to this activity. handleMessage sends what 0, which
 * carries a BargainGoodsEnttity, to getDataSuce, and sends what 1 to getDataFail. Both stop the
 * spinner and pick the content, empty or error layout.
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
import zendanix.H5AE5B664.member_recommend.mvp.presenter.RecommendListPresenter;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.adapter.RecommendListAdapter;

public class RecommendListActivity extends USBaseActivity<RecommendListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initRecy before the first request; getDataSuce swaps its rows and the click
     * listener reads them by position.
     */
    private RecommendListAdapter recommendListAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.member_activity_recommend_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener is set before getData, so a swipe always leads back to the same request.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecy();
        getData();
    }

    private void initRecy() {
        recommendListAdapter = new RecommendListAdapter();
        ArtUtils.configRecyclerView(rvRecommend, new LinearLayoutManager(this));
        rvRecommend.setAdapter(recommendListAdapter);
        recommendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RecommendListActivity.this, GoodsDetailsActivity.class);
                // The tapped row's id is turned into a String, so an id of 12 is sent as "12"
                // under the key "ID".
                intent.putExtra("ID", recommendListAdapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // With no presenter, no request is made and no reply arrives.
        if(mPresenter!=null){
            mPresenter.getGoodsTuite(Message.obtain(this));
        }
    }

    @Override
    public RecommendListPresenter obtainPresenter() {
        return new RecommendListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // 0 means success with the payload in obj, 1 means failure, and other codes do nothing.
        // Case 1 falls into default, which only breaks.
        switch (message.what) {
            case 0:
               getDataSuce((BargainGoodsEnttity) message.obj);
                break;
            case 1:
                getDataFail();
            default:
                break;
        }
    }

    public void getDataSuce(BargainGoodsEnttity object) {
        // The spinner is stopped before the layout is chosen, so it ends on both branches.
        endRefresh();
        // The checks short-circuit, so no getter is called on null. A null response, null list,
        // null data or a size of 0 all lead to the empty layout.
        if(object==null||object.getList()==null||object.getList().getData()==null||object.getList().getData().size()<=0){
            showEmptyLayout();
        }else{
            showContentLayout();
            // The list is replaced, not appended to, so a refresh leaves no duplicate rows.
            recommendListAdapter.setNewData(object.getList().getData());
        }
    }

    public void getDataFail() {
        showErrorLayout();
        endRefresh();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void endRefresh(){
        // The spinner is cleared only while it is refreshing; the null check covers calls made
        // after the views have been cleared.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 重新加载
     */
    @Override
    protected void retryLoad() {
        super.retryLoad();
        // After the base class handling, the request runs again through the same path as the first
        // load.
        getData();
    }
}
