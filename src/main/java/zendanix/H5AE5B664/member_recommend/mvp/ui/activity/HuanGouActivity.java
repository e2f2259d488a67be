/*
 * Shows a two-column, pull-to-refresh grid of goods loaded by HuanGouPresenter, with a toolbar
 * title and a back arrow that closes the screen; tapping a cell opens GoodsDetailsActivity.
 * initData builds the grid, sends the first request, then sets the toolbar. getData is the single
 * request path, used by the first load, swipe refresh and retry, and it gives the presenter a
 * Message tied to this activity. handleMessage sends what 0, which carries a BargainGoodsEnttity,
 * to getDataSuce, and sends what 1 to getDataFail. Those two choose the content, empty or error
 * layout and stop the spinner.
 */
package zendanix.H5AE5B664.member_recommend.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import zendanix.H5AE5B664.member_recommend.mvp.presenter.HuanGouPresenter;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.adapter.HuanGouAdapter;

/*
 * 换购专区
 * */
public class HuanGouActivity extends USBaseActivity<HuanGouPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvMember)
    RecyclerView rvMember;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initRecy. getDataSuce fills it and the click listener reads rows from it by
     * position.
     */
    private HuanGouAdapter memberListAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_huan_gou;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecy();
        getData();
        // The title and back arrow are set after the request is sent; the data path never reads
        // them.
        toolbar_title.setText("换购专区");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes this screen.
                finish();
            }
        });
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        memberListAdapter = new HuanGouAdapter();
        // A span count of 2 places items two per row, so 5 items fill three rows and the last row
        // holds one.
        ArtUtils.configRecyclerView(rvMember, new GridLayoutManager(this,2));
        rvMember.setAdapter(memberListAdapter);
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HuanGouActivity.this, GoodsDetailsActivity.class);
                // The position indexes the adapter's current list, and the id is turned into a
                // String, so an id of 7 is sent as "7" under the key "ID".
                intent.putExtra("ID", memberListAdapter.getData().get(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // With no presenter, no request is made and no reply follows.
        if(mPresenter!=null){
            mPresenter.getGoodsHuangou(Message.obtain(this));
        }
    }

    @Override
    public HuanGouPresenter obtainPresenter() {
        return new HuanGouPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void onRefresh() {
        getData();
    }

    public void endRefresh() {
        // The spinner is cleared only while it is refreshing; the null check covers calls made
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

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                getDataSuce((BargainGoodsEnttity) message.obj);
                break;
            // Case 1 falls into default, which only breaks, so only getDataFail runs.
            case 1:
                getDataFail();
            default:
                break;
        }
    }

    public void getDataSuce(BargainGoodsEnttity object) {
        // The spinner is stopped before either layout is chosen, so it ends in both cases.
        endRefresh();
        // The checks short-circuit, so each getter runs only on a non-null value. A null response,
        // null list, null data or zero items all lead to the empty layout.
        if (object == null || object.getList() == null || object.getList().getData() == null || object.getList().getData().size() <= 0) {
            showEmptyLayout();
        } else {
            showContentLayout();
            // setNewData replaces the whole list, so a refresh does not duplicate cells.
            memberListAdapter.setNewData(object.getList().getData());
        }
    }

    public void getDataFail() {
        showErrorLayout();
        endRefresh();
    }
}
