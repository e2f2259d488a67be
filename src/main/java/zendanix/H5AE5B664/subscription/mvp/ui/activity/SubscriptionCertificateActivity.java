/*
 * Shows the user's certificates in a paged list with pull-to-refresh and load-more. Every load
 * goes through getData, which asks the presenter for the current page with a fixed page size of
 * 20. The reply comes back to handleMessage, where what 0 is success and what 1 is failure. The
 * page field is the shared cursor: refresh, retry and onResume set it to 1, and each non-empty
 * successful load moves it on by one. Tapping a row opens its detail, and the row's buttons open
 * either an address edit screen or the order list.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.CertificateEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubscriptionCertificatePresenter;
import zendanix.H5AE5B664.subscription.mvp.ui.adapter.SubscriptionCertificationAdapter;

/**
 * - 我的证书
 */
public class SubscriptionCertificateActivity extends USBaseActivity<SubscriptionCertificatePresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvCertification)
    RecyclerView rvCertification;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request, starting at 1. It only grows after a page with items, so a failed or
     * empty load is requested again as the same page.
     */
    private int page = 1;
    /**
     * Page size. A page with fewer items than this is taken as the last one.
     */
    private int limit = 20;
    private SubscriptionCertificationAdapter certificationAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.subscription_activity_subscription_certificate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from the first page on every resume also covers the first display, since
        // initData sets up the list but requests nothing.
        page = 1;
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);//刷新的监听
        ArtUtils.configRecyclerView(rvCertification, new LinearLayoutManager(this));
        certificationAdapter = new SubscriptionCertificationAdapter();
        rvCertification.setAdapter(certificationAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        certificationAdapter.setOnLoadMoreListener(this, rvCertification);
        certificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SubscriptionCertificateActivity.this, SubscriptionDetailActivity.class);
                // Values are read from the adapter's data by position, so they match the row as
                // shown at the time of the tap. The id is passed as text.
                intent.putExtra("ids", certificationAdapter.getData().get(position).getId() + "");
                intent.putExtra("code", certificationAdapter.getData().get(position).getSn());
                intent.putExtra("startTime", certificationAdapter.getData().get(position).getStartdate());
                intent.putExtra("endTime", certificationAdapter.getData().get(position).getEnddate());
                intent.putExtra("ctime", certificationAdapter.getData().get(position).getCtime());
                startActivity(intent);
            }
        });
        certificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tvvEditAddress and tvDetail are the only child views handled; taps on any other
                // child do nothing.
                if (view.getId() == R.id.tvvEditAddress) {
                    String address = certificationAdapter.getData().get(position).getAddress();
                    if (!TextUtils.isEmpty(address)) {
                        // The stored address is split on single spaces into sheng, shi, xian and
                        // the detail address, in that order. For example, "A B C D" gives A, B, C
                        // and D, while "A B C" leaves the detail empty.
                        String[] strs = address.split(" ");
                        String sheng = "";
                        String shi = "";
                        String xian = "";
                        String addStr = "";
                        // With fewer than three parts all four values stay empty, yet the edit
                        // screen still opens. An empty address opens nothing.
                        if (strs != null && strs.length > 2) {
                            sheng = strs[0];
                            shi = strs[1];
                            xian = strs[2];
                            // the detail part may be missing
                            addStr = strs.length > 3 ? strs[3] : "";
                        }
                        Intent intent = new Intent(SubscriptionCertificateActivity.this, AubAddresssDetailActivity.class);
                        // The edit screen gets the row's ship id, not the certificate id.
                        intent.putExtra("id", certificationAdapter.getData().get(position).getShip_id() + "");
                        intent.putExtra("sheng", sheng + "");
                        intent.putExtra("shi", shi + "");
                        intent.putExtra("xian", xian + "");
                        intent.putExtra("address", addStr + "");
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.tvDetail) {
                    Intent intent = new Intent(SubscriptionCertificateActivity.this, SubOrderListActivity.class);
                    // The order list is opened with the certificate's own id.
                    intent.putExtra("id", certificationAdapter.getData().get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getCertificationList(Message.obtain(this), page, limit);
        }
    }

    @Override
    public SubscriptionCertificatePresenter obtainPresenter() {
        return new SubscriptionCertificatePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                try {
                    // message.obj is written to JSON and read back as a CertificateEntity. This
                    // turns whatever object shape the presenter delivered into the entity, as long
                    // as the field names line up.
                    Gson gson = new Gson();
                    String json = gson.toJson(message.obj);
                    CertificateEntity certificateEntity = new Gson().fromJson(json, CertificateEntity.class);
                    getDataSuce(certificateEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A conversion error still goes through getDataSuce with a fresh entity, so
                    // the refresh indicator is ended and not left running.
                    getDataSuce(new CertificateEntity());
                }
                break;
            case 1:
                getDataFail();
                break;
            default:
                break;
        }
    }

    public void getDataSuce(CertificateEntity entity) {
        endRefresh();
        // With no items, page 1 shows the empty layout and a later page only stops load-more; in
        // both cases page is not advanced.
        if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();
        } else {
            showContentLayout();
            // Page 1 replaces the list, so a refresh discards rows loaded from earlier pages;
            // later pages are appended.
            if (page == 1) {
                certificationAdapter.setNewData(entity.getList());
            } else {
                certificationAdapter.addData(entity.getList());
            }
            page++;
            // With a limit of 20, a page of 20 items keeps load-more open and page moves on to the
            // next number. A page of 7 after that is appended, page moves on once more, and
            // load-more is ended.
            if (entity.getList().size() < limit) {
                certificationAdapter.loadMoreEnd();
            } else {
                completeLoadMore();
            }
        }
    }

    public void getDataFail() {
        // Only a failed first page replaces the content with the error layout. A failed later page
        // keeps the rows already shown and marks load-more as failed, leaving page unchanged so
        // the next try requests the same page.
        if (page == 1) {
            showErrorLayout();
        }
        endRefresh();
        failLoadMore();//停止加载
    }

    @Override
    protected void retryLoad() {
        // Retrying from the error layout starts again at page 1.
        super.retryLoad();
        page = 1;
        getData();
    }

    /**
     * 完成加载
     */
    public void completeLoadMore() {
        // Each load-more helper acts only while the adapter is in its loading state, so calling
        // one after a refresh or the first load does nothing.
        if (certificationAdapter.isLoading()) {
            certificationAdapter.loadMoreComplete();
        }
    }

    /**
     * 加载失败
     */
    public void failLoadMore() {
        if (certificationAdapter.isLoading()) {
            certificationAdapter.loadMoreFail();
        }
    }

    /**
     * 加载结束
     */
    public void endLoadMore() {
        if (certificationAdapter.isLoading()) {
            certificationAdapter.loadMoreEnd();
        }
    }

    /**
     * 取消刷新
     */
    public void endRefresh() {
        // Also guards against the field having been cleared by unbind.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 自己刷新执行的方法
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    /**
     * 滑动到底部调用方法
     */
    @Override
    public void onLoadMoreRequested() {
        // page is not changed here because the last successful load has already moved it to the
        // next page.
        getData();
    }

}
