/*
 * Lists favourite goods in a RecyclerView, fetching them from MyCollectPresenter twenty at a time.
 * initData wires the refresh listener, the adapter and its load-more listener, then asks for the
 * first page; every request goes through getData with the current page and limit. Replies come
 * back through handleMessage, where what 0 carries a GoodsCollectionEntity and what 1 marks a
 * failure. The page field is the only paging state: refresh and retry reset it to 1, and
 * getDataSuce advances it.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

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
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCollectionEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.MyCollectPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.MyCollectAdapter;

/**
 * 我的收藏: the favourite goods, paged. Pull-to-refresh reloads page 1 and scrolling to the end
 * requests the next page.
 */
public class MyCollectActivity extends USBaseActivity<MyCollectPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvCollect)
    RecyclerView rvCollect;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MyCollectAdapter myCollectAdapter;

    /**
     * The next page to request; it advances only after a non-empty page.
     */
    int page = 1;
    /**
     * Page size sent with every request, and also the threshold for the last page: a page of 20
     * rows keeps load-more open, 19 or fewer close it.
     */
    int limit = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_my_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("我的收藏");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvCollect, new LinearLayoutManager(this));
        myCollectAdapter = new MyCollectAdapter();
        rvCollect.setAdapter(myCollectAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        myCollectAdapter.setOnLoadMoreListener(this, rvCollect);
        getData();
    }

    private void getData() {
        // With no presenter no request is made, so no reply reaches handleMessage.
        if (mPresenter != null) {
            mPresenter.goodsCollectionList(Message.obtain(this), page, limit);
        }
    }

    @Override
    public MyCollectPresenter obtainPresenter() {
        return new MyCollectPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                GoodsCollectionEntity entity = (GoodsCollectionEntity) message.obj;
                // A null entity is passed on as a null list, which getDataSuce treats like an
                // empty page.
                getDataSuce(entity == null ? null : entity.getList());
                break;
            case 1:
                endRefresh();
                // Only a failed first page replaces the screen with the error layout; a failed
                // later page keeps the rows already shown and marks the load-more footer as
                // failed.
                if (page == 1) {
                    showErrorLayout();
                }
                if (myCollectAdapter.isLoading()) {
                    myCollectAdapter.loadMoreFail();
                }
                break;
        }
    }

    private void getDataSuce(List<GoodsCollectionEntity.listBean> list) {
        endRefresh();
        if (list != null && list.size() > 0) {
            showContentLayout();
            // The first page replaces the rows and later pages append to them.
            if (page == 1) {
                myCollectAdapter.setNewData(list);
            } else {
                myCollectAdapter.addData(list);
            }
            if (myCollectAdapter.isLoading()) {
                myCollectAdapter.loadMoreComplete();
            }
            // page counts the requests that returned rows: after pages 1 and 2 each return 20 rows
            // it is 3, so the next load-more asks for page 3.
            page += 1;
            // A short page, e.g. 7 rows with limit 20, is taken as the last one and ends
            // load-more; a page of exactly 20 leaves it open.
            if (list.size() < limit) {
                myCollectAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page shows the empty layout; an empty later page only ends load-more
            // and leaves the rows already shown.
            if (page == 1) {
                showEmptyLayout();
            }
            myCollectAdapter.loadMoreEnd();
        }
    }

    private void endRefresh() {
        // The null check covers a call while mSwipeRefreshLayout is unset, for example after the
        // binding's unbind has cleared it.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Restarting from page 1 makes the reply replace the rows instead of appending to them.
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        // With page back at 1, getDataSuce calls setNewData, so the refreshed first page replaces
        // every row loaded before.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here because getDataSuce already advanced it past the last page
        // received.
        getData();
    }
}
