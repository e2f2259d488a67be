/*
 * Loads the user's application list into a RecyclerView and switches between the content, empty
 * and error layouts. getData asks the presenter for the list, and the presenter answers through
 * handleMessage with code 0 (a list) or code 1 (failure). Every path back stops the refresh
 * spinner first. The initial load, pull-to-refresh and retryLoad all go through getData.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceListEntity;
import zendanix.H5AE5B664.servicestation.mvp.presenter.ServiceApplyListPresenter;
import zendanix.H5AE5B664.servicestation.mvp.ui.adapter.ServiceApplyAdapter;

/**
 * 申请记录: the user's service-station applications with their review state. Pull-to-refresh
 * reloads the list.
 */
public class ServiceApplyListActivity extends USBaseActivity<ServiceApplyListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvServiceApply)
    RecyclerView rvServiceApply;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initData before the first request is sent, so handleMessage always finds it set.
     */
    private ServiceApplyAdapter serviceApplyAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.service_activity_service_apply_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("申请记录");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity is its own refresh listener, so a pull calls onRefresh and from there
        // getData.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        serviceApplyAdapter = new ServiceApplyAdapter();
        ArtUtils.configRecyclerView(rvServiceApply, new LinearLayoutManager(this));
        rvServiceApply.setAdapter(serviceApplyAdapter);
        // The first load starts here, after the adapter is attached, so the reply has somewhere to
        // go.
        getData();
    }

    private void getData() {
        // mPresenter comes from obtainPresenter. The null check skips the request rather than
        // crashing if no presenter is set.
        if (mPresenter != null) {
            mPresenter.getServiceList(Message.obtain(this));
        }
    }

    @Override
    public ServiceApplyListPresenter obtainPresenter() {
        return new ServiceApplyListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Runs before the switch, so the spinner stops for any code, even one the switch ignores.
        endRefresh();
        switch (message.what) {
            case 0:
                // Unchecked cast. The presenter must put a List of ServiceListEntity in obj for
                // code 0.
                List<ServiceListEntity> list = (List<ServiceListEntity>) message.obj;
                // A null list and an empty list both show the empty layout. The adapter keeps its
                // old data in that case.
                if (list != null && list.size() > 0) {
                    showContentLayout();
                    serviceApplyAdapter.setNewData(list);
                } else {
                    showEmptyLayout();
                }
                break;
            // Code 1 shows the error layout, and retryLoad reloads from there.
            case 1:
                showErrorLayout();
                break;
        }
    }

    private void endRefresh() {
        // Checks isRefreshing, so replies to the first load, which was not started by a pull,
        // leave the layout alone.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void retryLoad() {
        // The superclass restores its layout state first, then the list is requested again.
        super.retryLoad();
        getData();
    }

    @Override
    public void onRefresh() {
        // A pull sends the same request as the first load, and the new list replaces the old one
        // through setNewData.
        getData();
    }
}
