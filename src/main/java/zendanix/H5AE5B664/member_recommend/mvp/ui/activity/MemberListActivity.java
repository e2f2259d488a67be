/*
 * Shows a single-column, pull-to-refresh list of goods loaded by MemberListPresenter, and opens
 * GoodsDetailsActivity for a tapped row. initData registers the swipe listener, builds the list
 * and sends the first request. getData is the only request path, shared by the first load, swipe
 * refresh and retry, and it passes the presenter a Message tied to this activity. Replies reach
 * handleMessage: what 0 carries a BargainGoodsEnttity for getDataSuce, and what 1 calls
 * getDataFail. Either way the spinner is stopped and the content, empty or error layout is shown.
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
import zendanix.H5AE5B664.member_recommend.mvp.presenter.MemberListPresenter;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.adapter.MemberListAdapter;

public class MemberListActivity extends USBaseActivity<MemberListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvMember)
    RecyclerView rvMember;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initRecy before the first request; the success path replaces its rows and the click
     * listener reads from them.
     */
    private MemberListAdapter memberListAdapter;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.member_activity_member;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The refresh listener is registered here rather than in initRecy, but still before the
        // first request.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initRecy();
        getData();

    }

    private void initRecy() {
        memberListAdapter = new MemberListAdapter();
        ArtUtils.configRecyclerView(rvMember, new LinearLayoutManager(this));
        rvMember.setAdapter(memberListAdapter);
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MemberListActivity.this, GoodsDetailsActivity.class);
                // The row at the tapped position in the adapter's current list supplies the id,
                // turned into a String, so an id of 3 is sent as "3" under the key "ID".
                intent.putExtra("ID", memberListAdapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // With a null presenter nothing is requested and no reply follows.
        if(mPresenter!=null){
            mPresenter.getGoodsMember(Message.obtain(this));
        }
    }

    @Override
    public MemberListPresenter obtainPresenter() {
        return new MemberListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // 0 means success with the payload in obj, 1 means failure, and other codes are ignored.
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
        // The spinner is stopped first so it ends on both branches.
        endRefresh();
        // The checks short-circuit, so each getter is only called on a non-null value. A null
        // response, list or data, or an empty data list, all lead to the empty layout.
        if(object==null||object.getList()==null||object.getList().getData()==null||object.getList().getData().size()<=0){
            showEmptyLayout();
        }else{
            showContentLayout();
            // The list is replaced rather than appended to, so repeated refreshes do not duplicate
            // rows.
            memberListAdapter.setNewData(object.getList().getData());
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
        // The spinner is cleared only while it is refreshing; the null check guards calls made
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
        // After the base class handling, the same request as the first load is sent again.
        getData();
    }
}
