/*
 * Fetches the trade list through TradingSellOutPresenter and shows its sell entries in a
 * RecyclerView with pull-to-refresh. initView inflates the layout and looks up the list and
 * refresh views, initData then sets up the adapter and makes the first request, and later requests
 * come only from refresh or retry. Replies arrive in handleMessage and go to getDataSuce or
 * getDataFail, which both stop the refresh spinner and choose the content, empty or error layout.
 */
package zendanix.H5AE5B664.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.mine.mvp.model.entity.TradingPurchaseEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.TradingSellOutPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TradingSellOutAdapter;

/**
 * Shows the sell list from a single request, with no paging, the way TradingPurchaseFragment shows
 * the buys. It shares that fragment's layout and finds its views itself.
 */
public class TradingSellOutFragment extends USBaseFragment<TradingSellOutPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rvSellOut;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private TradingSellOutAdapter sellOutAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container's layout params but not attached, since a fragment returns
        // its view and the container adds it.
        View view = inflater.inflate(R.layout.fragment_trading_purchase, container, false);
        // The list is looked up under rvPurchase because that is its id in the shared layout.
        rvSellOut = view.findViewById(R.id.rvPurchase);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecy runs first so sellOutAdapter exists before any reply reaches getDataSuce.
        initRecy();
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvSellOut, new LinearLayoutManager(getContext()));
        sellOutAdapter = new TradingSellOutAdapter();
        rvSellOut.setAdapter(sellOutAdapter);
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.tradingSellOutList(Message.obtain(this));
        }
    }

    /**
     * Nothing is done here; the list arrives only through handleMessage.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public TradingSellOutPresenter obtainPresenter() {
        return new TradingSellOutPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // what 0 carries a TradingPurchaseEntity in obj, what 1 is a failed load.
        switch (message.what) {
            case 0:
                getDataSuce((TradingPurchaseEntity) message.obj);
                break;
            case 1:
                getDataFail();
                break;
            default:
                break;
        }
    }

    /**
     * A null entity, a null sell list and an empty sell list all show the empty layout.
     */
    public void getDataSuce(TradingPurchaseEntity data) {
        endRefresh();
        if (data != null && data.getSell() != null && data.getSell().size() > 0) {
            showContentLayout();
            // setNewData replaces all rows each time, so a refresh never appends duplicates.
            sellOutAdapter.setNewData(data.getSell());
        } else {
            showEmptyLayout();
        }
    }

    /**
     * Unlike an empty reply, a failure shows the error layout even when rows were shown before.
     */
    public void getDataFail() {
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        // The whole list is requested again; there is no page to reset.
        super.retryLoad();
        getData();
    }

    /**
     * 取消刷新
     */
    public void endRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The same single request runs again; the spinner stays until getDataSuce or getDataFail
        // ends it.
        getData();
    }
}
