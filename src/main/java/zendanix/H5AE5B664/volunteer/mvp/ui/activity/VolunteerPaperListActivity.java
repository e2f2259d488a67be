/*
 * Lists the user's paper certificate orders with pull-to-refresh. Loading is requested from the
 * presenter on start, on refresh and on retry, and handleMessage routes replies: what 0 carries
 * the list, what 1 reports a failure and what 2 triggers a reload. Row buttons either confirm
 * receipt through the presenter or open logistics details for the row's delivery code.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WuLiuDetailActivity;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.VolunteerPaperEntity;
import zendanix.H5AE5B664.volunteer.mvp.presenter.VolunteerPaperListPresenter;
import zendanix.H5AE5B664.volunteer.mvp.ui.adapter.VolunteerPaperAdapter;

/**
 * 志愿者——纸质证书列表
 */
public class VolunteerPaperListActivity extends USBaseActivity<VolunteerPaperListPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    ImageView ivBack;
    RecyclerView rvPaper;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Adapter holds the row data; the click handler reads rows from it by position.
     */
    private VolunteerPaperAdapter volunteerPaperAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.volunteer_activity_volunteer_paper_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is set up before the first load so a reply always has an adapter to fill.
        initRecy();

        getData();
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ArtUtils.configRecyclerView(rvPaper, new LinearLayoutManager(this));
        volunteerPaperAdapter=new VolunteerPaperAdapter();
        rvPaper.setAdapter(volunteerPaperAdapter);
        volunteerPaperAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Confirm receipt sends the row's id as a string with its delivery code; the list
                // is not changed locally, and handleMessage reloads it when a what 2 message
                // arrives.
                if (view.getId()==R.id.tvSure){//确认收货
                    if (mPresenter!=null){
                        mPresenter.sureReceiptOK(Message.obtain(VolunteerPaperListActivity.this),
                                volunteerPaperAdapter.getData()
                                        .get(position).getId()+"",
                                volunteerPaperAdapter.getData().get(position).getDelivercode());
                    }
                }else if (view.getId()==R.id.rvWuliu){//物流
                    // The logistics screen gets the delivery code as the express code and the
                    // row's type name as the goods name.
                    Intent intent=new Intent(VolunteerPaperListActivity.this, WuLiuDetailActivity.class);
                    intent.putExtra("express_code",volunteerPaperAdapter.getData().get(position).getDelivercode()+"");
                    intent.putExtra("goodsName",volunteerPaperAdapter.getData().get(position).getTypename());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        // First load, refresh, retry and what 2 reloads all come through here, so this one
        // presenter guard covers them all.
        if (mPresenter!=null){
            mPresenter.getPaperVolunteer(Message.obtain(this));
        }
    }

    @Override
    public VolunteerPaperListPresenter obtainPresenter() {
        return new VolunteerPaperListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                getDataSuce((List<VolunteerPaperEntity>) message.obj);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                getData();
                break;
        }
    }

    public void getDataSuce(List<VolunteerPaperEntity> data){
        // The spinner stops first on every outcome; a null or empty list shows the empty layout
        // and leaves the adapter's previous rows untouched.
        endRefresh();
        if (data!=null&&data.size()>0){
            showContentLayout();
            // setNewData replaces rather than appends, so each refresh shows only the latest list.
            volunteerPaperAdapter.setNewData(data);
        }else {
            showEmptyLayout();
        }
    }

    public void getDataFail(){
        // Failure swaps in the error layout and stops the spinner as on success.
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        // Base behaviour runs first, then the list is fetched again through the same path as the
        // first load.
        super.retryLoad();
        getData();
    }

    public void endRefresh() {
        // Guarded so a call when no refresh is showing, as after the first load, changes nothing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onRefresh() {
        getData();
    }
}
