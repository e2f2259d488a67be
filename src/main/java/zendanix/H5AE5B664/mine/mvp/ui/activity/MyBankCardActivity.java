/*
 * Lists the user's bank cards and lets the user set a default card, delete a card or open the
 * add-card screen. The list is fetched on every onResume, on pull-to-refresh, on retry and after
 * each successful change, so coming back from AddBankCardActivity reloads it. Tapping a row that
 * is not already default, or a row's tvDelet child, opens a confirmation dialog in deletBank,
 * which then calls the presenter. Replies arrive in handleMessage: what 0 carries the list, 1 is a
 * failure, and 2 and 3 report a completed change.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.BankListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.MyBankCardPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.BankListAdapter;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends USBaseActivity<MyBankCardPresenter> implements IView, SwipeRefreshLayout.OnRefreshListener {
    private BankListAdapter bankListAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvBankCard)
    RecyclerView rvBankCard;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvAddBankCard)
    TextView tvAddBankCard;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_my_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("我的银行卡");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });
        initRecyc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData fetches on first show and again each time the
        // activity returns to the foreground.
        getData();
    }

    private void initRecyc() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArtUtils.configRecyclerView(rvBankCard, new LinearLayoutManager(this));
        bankListAdapter = new BankListAdapter();
        rvBankCard.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置默认银行卡
                if (bankListAdapter.getData().get(position).getIs_default() != 1) {
                    deletBank(1, "" + bankListAdapter.getData().get(position).getId());
                }
            }
        });
        bankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the tvDelet child is handled; clicks on other child views do nothing.
                if (view.getId() == R.id.tvDelet) {
                    // The id is read now, before the dialog opens, so the confirmed action targets
                    // the tapped row even if the list reloads meanwhile.
                    deletBank(2, "" + bankListAdapter.getData().get(position).getId());
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null)
            mPresenter.getBankList(Message.obtain(this));
    }

    //设置默认银行卡(type 为 1)或删除银行卡
    private void deletBank(final int type, final String id) {
        // type 1 means set as default, and any other value means delete; the callers here pass
        // only 1 or 2.
        String message = "是否设置成默认银行卡";
        if (type != 1) {
            message = "是否删除该银行卡";
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a presenter the dialog still closes, but no request is sent.
                        if (mPresenter != null) {
                            if (type == 1) {
                                mPresenter.bankDefault(Message.obtain(MyBankCardActivity.this), "" + id);
                            } else
                                mPresenter.deleteBank(Message.obtain(MyBankCardActivity.this), "" + id);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();

    }

    @Override
    public MyBankCardPresenter obtainPresenter() {
        return new MyBankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // 0 carries the card list in obj, 1 is a load failure, and 2 and 3 show a toast after a
        // change.
        switch (message.what) {
            case 0:
                getBankListSuce((List<BankListEntity>) message.obj);
                break;
            case 1:
                getBankListFail();
                break;
            case 2:
                ToastUtils.showShort("删除银行卡成功");
                // After a change the whole list is reloaded to show the new state.
                getData();
                break;
            case 3:
                ToastUtils.showShort("设置成功");
                getData();
                break;
        }
    }

    /**
     * 获取银行卡成功
     *
     * @param bean
     */
    public void getBankListSuce(List<BankListEntity> bean) {
        endRefresh();
        // There is no paging here; every result replaces the whole list, and an empty or null
        // result shows the empty layout.
        if (bean != null && bean.size() > 0) {
            showContentLayout();
            bankListAdapter.setNewData(bean);
        } else {
            showEmptyLayout();
        }
    }

    public void getBankListFail() {
        // Any load failure shows the error layout, even if cards were on screen; retryLoad then
        // fetches again.
        showErrorLayout();
        endRefresh();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Refresh reloads the full list, and endRefresh stops the spinner once the reply is
        // handled.
        getData();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        getData();
    }

    /**
     * 下拉刷新结束
     */
    public void endRefresh() {
        // The null check covers calls that arrive while the view field is unbound.
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
