/*
 * Shows the user's saved addresses in a pull-to-refresh list and reloads them through the
 * presenter on resume, on swipe, on retry and after a delete. The presenter answers through
 * handleMessage with code 0, 1 or 2, which leads to getDataSuce, to getDataFail, or to a toast
 * followed by a reload. The caller's "type" extra decides what tapping a row does: with "1" the
 * tapped entity goes back to the caller and the screen closes, and otherwise the detail screen
 * opens. A long press asks for confirmation and then deletes the address by its id.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.LoadingLayout;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.AddressManagerPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.AddressManagerAdapter;

public class AddressManagerActivity extends USBaseActivity<AddressManagerPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.tvAddAddress)
    TextView tvAddAddress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AddressManagerAdapter addressManagerAdapter;
    /**
     * Replaced in initData by the launching intent's "type" extra, so it can be null when no extra
     * was sent; the row-click check allows for that with TextUtils.isEmpty.
     */
    private String type="";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_address_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null for a missing extra, which overwrites the "" default.
        type=getIntent().getStringExtra("type");

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);

        toolbar_title.setText("地址管理");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // onResume runs after onCreate, so the adapter built here exists before the first load
        // reply reaches getDataSuce.
        initRecy();

        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddressManagerActivity.this,AddAddressActivity.class);
                // The add screen receives the same mode this list was opened with.
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading on every resume also reloads the list after coming back from the add or detail
        // screen, so changes made there show without an explicit result.
        super.onResume();
        if(mPresenter!=null)
        {
            mPresenter.getAddress(Message.obtain(this));
        }
    }

    /**
     * Sends the same request as onResume; swipe refresh, retry and the post-delete reload all use
     * it, and Message.obtain(this) routes the reply back to handleMessage.
     */
    private void getData() {
        if(mPresenter!=null)
        {
            mPresenter.getAddress(Message.obtain(this));
        }
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvAddress, new LinearLayoutManager(this));
        addressManagerAdapter=new AddressManagerAdapter();
        rvAddress.setAdapter(addressManagerAdapter);
        addressManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exact string "1" selects pick mode; null, empty or any other value
                // opens the detail screen.
                if(!(TextUtils.isEmpty(type))&&type.equals("1"))
                {
                    Intent intent=new Intent();
                    // The whole AddressEntity is put under "name"; the cast succeeds only if
                    // AddressEntity implements Serializable.
                    intent.putExtra("name",(Serializable) addressManagerAdapter.getData().get(position));
                    // The caller receives the picked address with result code 1001.
                    setResult(1001,intent);
                    finish();
                }
                else {
                    Intent intent=new Intent(AddressManagerActivity.this,AddressDetailActivity.class);
                    // Concatenating with "" turns each value into text, e.g. an id of 12 is sent
                    // as "12", and a null object becomes "null".
                    intent.putExtra("id",""+addressManagerAdapter.getData().get(position).getId());
                    intent.putExtra("xian_id",""+addressManagerAdapter.getData().get(position).getArea_id());
                    intent.putExtra("sheng_id",""+addressManagerAdapter.getData().get(position).getSheng_id());
                    intent.putExtra("shi_id",""+addressManagerAdapter.getData().get(position).getShi_id());
                    intent.putExtra("is_def",""+addressManagerAdapter.getData().get(position).getIs_def());
                    startActivity(intent);
                }
            }
        });
        addressManagerAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true marks the long press as handled.
                deletDialog(""+addressManagerAdapter.getData().get(position).getId());
                return true;
            }
        });
    }
    //删除确认弹出框
    private void deletDialog(String id)
    {
        // The dialog is built on whichever activity is on top at that moment rather than on this
        // one.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setTitle("提示")
                .setMessage("是否删除该地址？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(mPresenter!=null)
                        {
                            // A successful delete comes back as code 2, which shows a toast and
                            // reloads the list.
                            mPresenter.deletAddress(Message.obtain(AddressManagerActivity.this),id);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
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

    // 0: 地址列表加载成功, 1: 加载失败, 2: 删除成功
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes other than 0, 1 and 2 are ignored.
        switch (message.what) {
            case 0:
                // Code 0 must carry a List<AddressEntity>; the unchecked cast does not check the
                // element type.
                getDataSuce((List<AddressEntity>)message.obj);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                ToastUtils.showShort("删除成功");
                getData();
                break;
        }
    }

    public void getDataSuce(List<AddressEntity> list) {
        // The refresh spinner stops first, whatever the result.
        endRefresh();
        // When the list is null or empty, the adapter's earlier rows stay in it and only the empty
        // state is shown.
        if(list!=null&&list.size()>0){
            showContentLayout();
            addressManagerAdapter.setNewData(list);
        }else {
            showEmptyLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up by id on first use; if the view is not found, both show
        // calls are skipped.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }

        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
        if (mLoadingLayout != null) {
            // Sets the empty-state text and shows the empty view again.
            mLoadingLayout.setEmptyText("暂无收货地址","").showEmpty();
        }
    }

    public void getDataFail() {
        // A failed load shows the error state and stops any running swipe refresh.
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        // After the base retry handling, a fresh load is requested.
        super.retryLoad();
        getData();
    }


    @Override
    public AddressManagerPresenter obtainPresenter() {
        // The presenter gets its dependencies from the application component found through this
        // context.
        return new AddressManagerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void endRefresh() {
        // Checking isRefreshing makes this a no-op for loads that swipe refresh did not start,
        // such as the one in onResume.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}
