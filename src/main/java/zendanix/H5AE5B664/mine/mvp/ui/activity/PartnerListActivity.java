/*
 * Shows the list of partner application records that PartnerListPresenter fetches. initData wires
 * the back button, the swipe-to-refresh listener and the RecyclerView adapter, then requests the
 * list. Pull-to-refresh and retry send the same request again. The presenter answers through
 * handleMessage, where what 0 carries the list and what 1 signals failure. Success fills the
 * adapter or shows the empty layout, failure shows the error layout, and both stop the refresh
 * spinner.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.LoadingLayout;
import zendanix.H5AE5B664.mine.mvp.model.entity.PatnerEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.PartnerListPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.PartnerAdapter;

public class PartnerListActivity extends USBaseActivity<PartnerListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {


    ImageView ivLeft;
    TextView toolbar_title;
    RecyclerView rvPartner;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PartnerAdapter partnerAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_partner_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("合伙人申请记录");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before getData runs, since the reply path writes the result into
        // partnerAdapter with setNewData.
        initRecy();
        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        partnerAdapter = new PartnerAdapter();
        ArtUtils.configRecyclerView(rvPartner,new LinearLayoutManager(this));
        rvPartner.setAdapter(partnerAdapter);
    }

    private void getData() {
        // mPresenter is the instance from obtainPresenter; when it is null no request is sent, and
        // a refresh spinner already showing is not stopped.
        if(mPresenter!=null){
            mPresenter.getPartnerList(Message.obtain(this));
        }

    }


    @Override
    public PartnerListPresenter obtainPresenter() {
        return new PartnerListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

                // message.obj is turned back into JSON and parsed with a TypeToken, so the
                // elements come out as PatnerEntity whatever concrete type the presenter stored;
                // for example, a list of maps becomes a list of entities.
                String json = new Gson().toJson(message.obj);
                List<PatnerEntity> list = new Gson().fromJson(json, new TypeToken<List<PatnerEntity>>() {}.getType());
                getDataSuce(list);


                break;

            case 1:
                getDataFail();
                break;

        }
    }


    /**
     * The spinner stops first on every reply. A null list or one of size 0 switches to the empty
     * layout and leaves the adapter's previous rows in place.
     */
    public void getDataSuce(List<PatnerEntity> list) {
        endRefresh();
        if (null != list && list.size() > 0) {
            showContentLayout();
            partnerAdapter.setNewData(list);

        } else {
            showEmptyLayout();
        }
    }


    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up by id only when the base class has not set it. Each use
        // is guarded, so a layout without R.id.loadingLayout makes this do nothing.
        if (mLoadingLayout == null)
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) mLoadingLayout.showEmpty();
        if (mLoadingLayout != null)
            mLoadingLayout.setEmptyText("暂无数据", "").showEmpty();
    }

    public void getDataFail() {
        showErrorLayout();

        endRefresh();

    }

    @Override
    protected void retryLoad() {
        // The base retry runs first, then the whole list is requested again; this screen has no
        // paging, so there is nothing else to reset.
        super.retryLoad();

        getData();
    }


    @Override
    public void onRefresh() {
        getData();

    }

    public void endRefresh() {
        // The spinner is stopped only while a pull-to-refresh is in progress, so replies to the
        // initial load or a retry leave it untouched.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
