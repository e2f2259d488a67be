/*
 * Lists the goods of one category, named by the int "id" extra, with pull-to-refresh and
 * page-by-page loading. Every load goes through getData, which sends the current page and a limit
 * of 10 to PrvertyAlleviationSecondPresenter. The answer returns to handleMessage as what 0 with a
 * list or what 1 for failure. The page field is shared state: refresh and retry reset it to 1, a
 * non-empty reply advances it, and load-more asks for whatever page it holds.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.PrvertyAlleviationSecondPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.PrvertyAlleviationSecondAdapter;

public class PrvertyAlleviationSecondActivity extends USBaseActivity<PrvertyAlleviationSecondPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    TextView toolbar_title;
    ImageView ivLeft;
    int id;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PrvertyAlleviationSecondAdapter prvertyAlleviationSecondAdapter;
    /**
     * page starts at 1 and names the next page to fetch. limit is both the page size that is sent
     * and the threshold for detecting the last page.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_prverty_alleviation_second;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("扶贫专区");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives 0, which is still sent to the presenter, as the string "0".
        id = getIntent().getIntExtra("id", 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        prvertyAlleviationSecondAdapter = new PrvertyAlleviationSecondAdapter();
        ArtUtils.configRecyclerView(rvList, new LinearLayoutManager(this));
        rvList.setAdapter(prvertyAlleviationSecondAdapter);
        // Registering with rvList lets the adapter call onLoadMoreRequested when scrolling reaches
        // the end of the list.
        prvertyAlleviationSecondAdapter.setOnLoadMoreListener(this, rvList);
        prvertyAlleviationSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Only allow pull-to-refresh while the list is scrolled to the top
        rvList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty list counts as being at the top. Otherwise the first laid-out child's
                // top turns negative once it is partly scrolled off, and that disables the refresh
                // gesture.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        getData();

    }

    private void getData() {

        if (mPresenter != null) {
            mPresenter.getGoodsList(Message.obtain(this), id + "", page, limit);
        }

    }


    @Override
    public PrvertyAlleviationSecondPresenter obtainPresenter() {
        return new PrvertyAlleviationSecondPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:

                List<PrvetyAlleviationEntity> list = (List<PrvetyAlleviationEntity>) message.obj;
                getDataSuce(list);

                break;

            case 1:

                getDataFail();

                break;
        }

    }

    /**
     * Example with limit 10: a first reply of 10 rows replaces the data, page becomes 2 and
     * load-more stays open. A next reply of 4 rows is appended, page becomes 3, and because 4 < 10
     * the list is marked as ended. An empty reply on page 1 shows the empty layout; on later pages
     * it only ends load-more. In both cases page does not advance.
     */
    public void getDataSuce(List<PrvetyAlleviationEntity> list) {
        endRefresh();

        if (null != list && list.size() > 0) {
            showContentLayout();
            if (page == 1) {
                prvertyAlleviationSecondAdapter.setNewData(list);
            } else {
                prvertyAlleviationSecondAdapter.addData(list);

            }
            ++page;

            if (list.size() < limit) {
                prvertyAlleviationSecondAdapter.loadMoreEnd();

            } else {
                completeLoadMore();
            }
        } else {
            if (page == 1) {
                showEmptyLayout();
            }
            endLoadMore();

        }
    }

    /**
     * page does not advance on failure, so the next load-more or retry asks for the same page. The
     * error layout replaces the list only when the first page failed.
     */
    public void getDataFail() {
        if (page == 1) {
            showErrorLayout();
        }
        endRefresh();

        failLoadMore();
    }


    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Retry starts over from the first page, so the reply replaces the adapter data instead of
        // appending to it.
        page = 1;
        getData();
    }

    public void completeLoadMore() {
        // Each load-more helper acts only while the adapter reports a load in progress, so replies
        // to a refresh or the first load leave the footer alone.
        if (prvertyAlleviationSecondAdapter.isLoading()) {
            prvertyAlleviationSecondAdapter.loadMoreComplete();
        }
    }

    public void failLoadMore() {
        if (prvertyAlleviationSecondAdapter.isLoading()) {
            prvertyAlleviationSecondAdapter.loadMoreFail();
        }
    }

    public void endLoadMore() {

        if (prvertyAlleviationSecondAdapter.isLoading()) {
            prvertyAlleviationSecondAdapter.loadMoreEnd();
        }
    }

    public void endRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        // Resetting page makes the reply go through setNewData. The load-more footer is left for
        // the reply handler to settle.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        getData();

    }
}
