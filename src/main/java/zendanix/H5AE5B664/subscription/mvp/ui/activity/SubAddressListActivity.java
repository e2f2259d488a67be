/*
 * Shows the user's saved addresses in a swipe-to-refresh list and loads them through
 * SubAddressListPresenter every time the screen resumes, on pull-to-refresh and on retry. The
 * presenter answers through handleMessage: code 0 fills the adapter or shows the empty layout,
 * code 1 shows the error layout, and code 2 starts a new load. Long-pressing a row asks for
 * confirmation and then passes the row id to the presenter's deletAddress. Tapping a row depends
 * on the "type" extra: when it is 1, the entity is returned to the caller; otherwise
 * AubAddresssDetailActivity opens with the id and the three parts of the area string.
 * SubAddressListActivity_ViewBinding fills the view fields.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.widget.LoadingLayout;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubAddressListPresenter;
import zendanix.H5AE5B664.subscription.mvp.ui.adapter.AddressAdapter;

public class SubAddressListActivity extends USBaseActivity<SubAddressListPresenter> implements IView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are package-private because SubAddressListActivity_ViewBinding assigns
     * them directly from the same package.
     */
    ImageView ivLeft;
    TextView toolbar_title;
    Toolbar toolbar;
    RecyclerView rvAddress;
    TextView tvAddAddress;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AddressAdapter addressManagerAdapter;
    /**
     * A value of 1 puts the list in pick mode, where tapping a row returns it. Any other value,
     * including the default 0 when the extra is missing, opens the detail screen.
     */
    private int type = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sub_address_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.color.green);
        toolbar_title.setText("地址管理");
        // This is read before any row can be tapped, because the item click listener branches on
        // it.
        type = getIntent().getIntExtra("type", 0);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Nothing is loaded here. onResume does the first load, and it also reloads after
        // returning from the add screen started below.
        initRecy();
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubAddressListActivity.this, SubAddAddressActivity.class);
                // Started without a result, so a newly added address shows up only because
                // onResume requests the list again.
                startActivity(intent);
            }
        });
    }

    /**
     * Takes the row id as a string. Confirming sends a delete request when a presenter exists.
     * Either button closes the dialog, and cancelling sends nothing.
     */
    private void deletAddress(final String id) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否删除地址")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mPresenter != null) {
                            mPresenter.deletAddress(Message.obtain(SubAddressListActivity.this),
                                    id);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .create().show();
    }

    @Override
    public SubAddressListPresenter obtainPresenter() {
        return new SubAddressListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter can be null, so the load is skipped instead of crashing.
        if (mPresenter != null) {
            mPresenter.getAddress(Message.obtain(this));
        }
    }

    /**
     * Sends the same request as onResume. Pull-to-refresh, retryLoad and message code 2 all reuse
     * it.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getAddress(Message.obtain(this));
        }
    }

    private void initRecy() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvAddress, new LinearLayoutManager(this));
        addressManagerAdapter = new AddressAdapter();
        rvAddress.setAdapter(addressManagerAdapter);
        addressManagerAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. Appending "" turns the id into
                // the string that deletAddress expects, whatever its type.
                deletAddress(addressManagerAdapter.getData().get(position).getId() + "");
                // Returning true marks the long press as handled.
                return true;
            }
        });
        addressManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    Intent intent = new Intent();
                    // The caller must read the picked entity under the key "name" and check for
                    // result code 1001.
                    intent.putExtra("name", (Serializable) addressManagerAdapter.getData().get(position));
                    setResult(1001, intent);
                    finish();
                } else {
                    // area_str holds province, city and county separated by spaces
                    String[] strArr = addressManagerAdapter.getData().get(position).getArea_str().split(" ");
                    String sheng = "";
                    String shi = "";
                    String xian = "";
                    // split never returns null, so only the length decides. For example, "A B C"
                    // fills all three, "A B C D" ignores "D", and "A B" leaves all three as empty
                    // strings.
                    if (strArr != null && strArr.length > 2) {
                        sheng = strArr[0];
                        shi = strArr[1];
                        xian = strArr[2];
                    }
                    Intent intent = new Intent(SubAddressListActivity.this, AubAddresssDetailActivity.class);
                    intent.putExtra("id", addressManagerAdapter.getData().get(position).getId() + "");
                    intent.putExtra("sheng", sheng + "");
                    intent.putExtra("shi", shi + "");
                    intent.putExtra("xian", xian + "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        // Throws on a null message before the switch reads msg.what.
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // This cast is unchecked. The list elements are only checked when the adapter uses
                // them, so code 0 must carry a List of AddressListEntity.
                getDataSuce((List<AddressListEntity>) msg.obj);
                break;
            case 1:
                getDataFail();
                break;
            case 2:
                // Code 2 carries no data and only triggers a reload.
                getData();
                break;
            default:
                break;
        }
    }

    public void getDataSuce(List<AddressListEntity> obj) {
        // The refresh spinner stops first, so it stops on both the content branch and the empty
        // branch. A null or empty list leaves the adapter's old data in place behind the empty
        // layout.
        endRefresh();
        if (obj != null && obj.size() > 0) {
            showContentLayout();
            addressManagerAdapter.setNewData(obj);
        } else {
            showEmptyLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        // mLoadingLayout is looked up lazily by id. If the layout has no such view, both calls
        // below are skipped.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
        if (mLoadingLayout != null) {
            // setEmptyText returns the layout, so showEmpty is chained to show the new text.
            mLoadingLayout.setEmptyText("暂无收货地址", "").showEmpty();
        }
    }

    public void getDataFail() {
        // The error layout is shown before the spinner stops, so a failed pull-to-refresh does not
        // leave the spinner running.
        showErrorLayout();
        endRefresh();
    }

    @Override
    protected void retryLoad() {
        // After the base class's retry handling, the list is requested again.
        super.retryLoad();
        getData();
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
        // Throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void endRefresh() {
        // The null check covers calls made before binding. The isRefreshing check means the
        // spinner is only touched when it is showing.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
