/*
 * Shows a paged list of orders for one status value, backed by a TobeReceivedPresenter. The status
 * arrives as a fragment argument, is read in initData and is passed both to the adapter and to
 * every list request. Requests go out on resume, pull-to-refresh, load-more, retry and an
 * event-bus tag. The presenter answers through handleMessage, which routes to getDataSuce or
 * getDataFail; these advance the shared page counter and drive the adapter's load-more states. Row
 * buttons derive a display status from the order's flags and open detail, payment, confirmation or
 * evaluation.
 */
package zendanix.H5AE5B664.mine.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.TobeReceivedPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderEvaluateActivity;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TobeReceiveAdapter;

public class TobeReceivedFragment extends USBaseFragment<TobeReceivedPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rvTobeReceived)
    RecyclerView rvTobeReceived;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request, starting at 1. It is reset to 1 before any full reload and incremented
     * only after a non-empty page arrives, so the same counter also tells getDataSuce whether to
     * replace the rows or append to them.
     */
    private int page=1;
    /**
     * Page size; a returned page shorter than this is taken as the last one.
     */
    private int limit=20;
    private TobeReceiveAdapter tobeReceiveAdapter;

    /**
     * Order status filter from the arguments, defaulting to 0 when absent; it is sent unchanged
     * with every list request.
     */
    int status;

    public static TobeReceivedFragment newInstance(int status) {
        TobeReceivedFragment fragment = new TobeReceivedFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment_tobe_received, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        status=getArguments().getInt("status",0);
        initRecy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume makes the list reload from the top whenever the user
        // comes back, for example after paying in another screen.
        page=1;
        LogUtils.i("订单状态",status+"--");
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvTobeReceived, new LinearLayoutManager(getActivity()));
        tobeReceiveAdapter=new TobeReceiveAdapter(status);
        rvTobeReceived.setAdapter(tobeReceiveAdapter);
        tobeReceiveAdapter.setOnLoadMoreListener(this,rvTobeReceived);
        // Pull-to-refresh stays enabled only while the first visible row's top is at or below the
        // list top (top >= 0). Once that row scrolls partly off, its top goes negative and the
        // swipe is disabled, so scrolling back up inside the list isn't taken as a refresh. An
        // empty list counts as top 0.
        rvTobeReceived.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        tobeReceiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        tobeReceiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int pay_status = tobeReceiveAdapter.getData().get(position).getPay_status();
                int ship_status = tobeReceiveAdapter.getData().get(position).getShip_status();
                // This local status is the order's own flag, and it hides the fragment's status
                // filter for the rest of the handler.
                int status = tobeReceiveAdapter.getData().get(position).getStatus();
                int is_comment = tobeReceiveAdapter.getData().get(position).getIs_comment();
                int confirm = tobeReceiveAdapter.getData().get(position).getConfirm();
                int orderStatus;
                // Collapses the order's flags into one display status. For example, status 1,
                // pay_status 2, ship_status 3, confirm 2 and is_comment other than 2 gives 3, so
                // the right button opens evaluation. With status 1, pay_status 4 gives 8 and any
                // other unpaid value gives 1 (payment). Status 2 gives 6 and any other status
                // gives 7.
                if (status == 1) {
                    if(pay_status == 2){
                        if (ship_status == 3) {//3 已配送
                            if (confirm == 2) {//待评价
                                if (is_comment == 2) {//已评价
                                    orderStatus = 5;
                                } else {//待评价
                                    orderStatus = 3;
                                }
                            } else {//待确认
                                orderStatus = 2;
                            }
                        } else {//待发货
                            orderStatus = 4;
                        }
                    } else if(pay_status == 4){//退款
                        orderStatus = 8;
                    }else{
                        orderStatus = 1;
                    }
                } else if (status == 2) {//已完成
                    orderStatus = 6;
                } else {//已取消
                    orderStatus = 7;
                }
                // The left button always opens the detail screen with the derived status and the
                // order's items. The right button acts only for derived statuses 1, 2 and 3 and
                // does nothing for the rest.
                if (view.getId() == R.id.tvButLeft) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("id", tobeReceiveAdapter.getData().get(position).getOrder_id());
                    intent.putExtra("status", orderStatus);
                    intent.putExtra("goods",(Serializable)tobeReceiveAdapter.getData().get(position).getItems());
                    startActivity(intent);
                } else if (view.getId() == R.id.tvButRight) {
                    if (orderStatus == 1) {//去付款
                        // 支付订单
                        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                        String order_id = tobeReceiveAdapter.getData().get(position).getOrder_id();
                        String goods_amount = tobeReceiveAdapter.getData().get(position).getGoods_amount();
                        // The payment screen receives its inputs as a serializable map, with
                        // order_type fixed at "1" and the goods amount sent as the order amount.
                        Map<String, String> map = new HashMap<>();
                        map.put("order_type", "1");
                        map.put("order_id", order_id);
                        map.put("order_amount", goods_amount);
                        intent.putExtra("map", (Serializable) map);
                        startActivity(intent);
                    } else if (orderStatus == 2) {//待确认
                        confirmDialog(position);
                    }else if(orderStatus==3){//待评价
                        Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
                        intent.putExtra("orderId",tobeReceiveAdapter.getData().get(position).getOrder_id());
                        intent.putExtra("goods",(Serializable)tobeReceiveAdapter.getData().get(position).getItems());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void confirmOrder(int position) {
        if (mPresenter != null){
            mPresenter.orderConfirm(Message.obtain(this),tobeReceiveAdapter.getData().get(position).getOrder_id());
        }
    }

    private void confirmDialog(int position){
        // The dialog is built on the top activity rather than through this fragment. Only the
        // positive button sends the confirmation, so cancelling sends nothing.
        AlertDialog dailog = new AlertDialog.Builder(ActivityUtils.getTopActivity()).setTitle("提示").setMessage("确认执行此操作吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        confirmOrder(position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog1.dismiss();
                    }
                }).create();
        dailog.show();
    }

    private void getData(){
        if (mPresenter != null){
            mPresenter.getOrdersList(Message.obtain(this),page,limit,status);
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public TobeReceivedPresenter obtainPresenter() {
        return new TobeReceivedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // A what of 0 carries an OrderListEntity whose list is passed on, and 1 marks a failure. A
        // what of 2 shows a toast and reloads from page 1. Other codes are ignored.
        switch (message.what) {
            case 0:
                getDataSuce(((OrderListEntity)message.obj).getList());
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                ToastUtils.showShort("收货成功");
                page=1;
                getData();
                break;
        }
    }

    /**
     * 获取列表数据成功
     * @param list
     */
    public void getDataSuce(List<OrderListEntity.ListBean> list) {
        endRefresh();
        // For a non-empty page, page 1 replaces the adapter data, later pages append, and then the
        // counter advances. With limit 20, a page of 20 leaves load-more open for the next page,
        // while a page of 7 ends it. An empty or null page shows the empty layout only on page 1;
        // otherwise it just ends load-more and leaves the loaded rows in place.
        if (list!=null&&list.size()>0){
            showContentLayout();
            if (page==1) {
                tobeReceiveAdapter.setNewData(list);
            } else {
                tobeReceiveAdapter.addData(list);
            }
            page++;
            if(list.size()<limit){
                tobeReceiveAdapter.loadMoreEnd();
            }else{
                completeLoadMore();
            }
        }else{
            if (page==1) {
                showEmptyLayout();
            }
            endLoadMore();
        }
    }
    public void getDataFail() {
        // A failed first page replaces the list with the error layout. A failed later page keeps
        // the rows and shows the adapter's load-more failure state. Page stays unchanged, so the
        // next request asks for the same page.
        if (page==1) {
            showErrorLayout();
        }
        endRefresh();
        failLoadMore();
    }

    @Override
    protected void retryLoad() {
        // Retrying from the error layout always restarts at page 1.
        super.retryLoad();
        page=1;
        getData();
    }

    /**
     * 完成加载
     */
    public void completeLoadMore() {
        // The isLoading guards in these helpers make them no-ops unless a load-more is in
        // progress, so a first load or a refresh leaves the footer state alone.
        if (tobeReceiveAdapter.isLoading()){
            tobeReceiveAdapter.loadMoreComplete();
        }
    }
    /**
     * 失败动画
     */
    public void failLoadMore() {
        if (tobeReceiveAdapter.isLoading()){
            tobeReceiveAdapter.loadMoreFail();
        }
    }
    /**
     * 完成动画
     */
    public void endLoadMore(){
        if (tobeReceiveAdapter.isLoading()){
            tobeReceiveAdapter.loadMoreEnd();
        }
    }
    /**
     * 取消刷新
     */
    public void endRefresh(){
        // Checks for a null view and for a running refresh before calling setRefreshing.
        if(mSwipeRefreshLayout!=null&&mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page already advanced by the last success, so no increment is needed here.
        getData();
    }

    /**
     * Event-bus posts tagged even_refresh_order are delivered on the main thread and request the
     * list again with the current page value.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "even_refresh_order")
    private void getSign(String text){
        getData();
    }

}
