/*
 * Shows a single, unpaged list of purchase entries from a TradingPurchasePresenter. The list is
 * loaded once in initData and again on pull-to-refresh, on retry, and when handleMessage gets what
 * 2. A row's revoke button asks for confirmation, then sends the row's id and type to the
 * presenter. Replies arrive in handleMessage, which fills the list, shows the error layout or
 * reloads.
 */
package zendanix.H5AE5B664.mine.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.TradingPurchasePresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingPurchaseAdapter;

public class TradingPurchaseFragment extends USBaseFragment<TradingPurchasePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvPurchase)
    RecyclerView rvPurchase;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TradingPurchaseAdapter purchaseAdapter;

    public static TradingPurchaseFragment newInstance(String id, int type) {
        TradingPurchaseFragment fragment = new TradingPurchaseFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trading_purchase, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecy runs first, so the adapter and refresh listener exist before any data arrives.
        initRecy();
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvPurchase, new LinearLayoutManager(getContext()));
        purchaseAdapter=new TradingPurchaseAdapter();
        rvPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvRevoke:
                        // The row's numeric id is turned into a string for the revoke call, and
                        // its type is passed along unchanged.
                        revokeDialog(purchaseAdapter.getData().get(position).getId()+"",purchaseAdapter.getData().get(position).getType());
                        break;
                }
            }
        });
    }

    /**
     * 撤销订单弹窗
     */
    public void revokeDialog(String id, int type){
        Activity topActivity = ActivityUtils.getTopActivity();
        AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("提示")
                .setMessage("是否撤单")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the revoke request goes out; the outcome
                        // arrives later through handleMessage.
                        dialog.dismiss();
                        revoke(id, type);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // The dialog is not shown when the top activity is already finishing or when the dialog is
        // already showing.
        if (!topActivity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void revoke(String id, int type) {
        if (mPresenter != null) {
            mPresenter.tradingRevoke(Message.obtain(this),id,type);
        }
    }

    private void getData() {
        if (mPresenter != null){
            mPresenter.tradingMarketOneList(Message.obtain(this));
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public TradingPurchasePresenter obtainPresenter() {
        return new TradingPurchasePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // A what of 0 carries a TradingPurchaseEntity, 1 marks a failure, and 2 reloads the whole
        // list. Any other code is ignored.
        switch (message.what) {
            case 0:
                getDataSuce((TradingPurchaseEntity)message.obj);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取列表数据成功
     * @param data
     */
    public void getDataSuce(TradingPurchaseEntity data) {
        endRefresh();
        // Only the entity's buy list is shown. A null entity, a null list or an empty list all
        // show the empty layout. A non-empty list always replaces the whole adapter data, since
        // there is no paging.
        if (data!=null&&data.getBuy()!=null&&data.getBuy().size()>0){
            showContentLayout();
            purchaseAdapter.setNewData(data.getBuy());
        }else{
            showEmptyLayout();
        }
    }
    public void getDataFail() {
        // Any failure replaces the list with the error layout, whatever was shown before.
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Retry and pull-to-refresh both request the whole list again.
        getData();
    }

    /**
     * 完成加载
     */
    public void completeLoadMore() {
        // These helpers act only while the adapter reports a load-more in progress.
        if (purchaseAdapter.isLoading()){
            purchaseAdapter.loadMoreComplete();
        }
    }
    /**
     * 失败动画
     */
    public void failLoadMore() {
        if (purchaseAdapter.isLoading()){
            purchaseAdapter.loadMoreFail();
        }
    }
    /**
     * 完成动画
     */
    public void endLoadMore(){
        if (purchaseAdapter.isLoading()){
            purchaseAdapter.loadMoreEnd();
        }
    }
    /**
     * 取消刷新
     */
    public void endRefresh(){
        // Stops the spinner only when the view is still bound and a refresh is running.
        if(mSwipeRefreshLayout!=null&&mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
