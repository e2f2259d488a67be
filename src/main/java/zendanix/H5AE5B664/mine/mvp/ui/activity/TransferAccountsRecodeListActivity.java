/*
 * Shows a screen with a toolbar, a back icon that closes it, and a vertical list driven by
 * TransferAccountsRecodeAdapter. initData dereferences the bound view fields, so the binding must
 * have filled them before it runs. It styles the toolbar, wires the back icon and builds the list.
 * handleMessage accepts presenter messages but acts on none of them.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.TransferAccountsRecodeListPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.TransferAccountsRecodeAdapter;

@SuppressWarnings("all")
public class TransferAccountsRecodeListActivity extends USBaseActivity<TransferAccountsRecodeListPresenter> implements IView {
    /**
     * Set by the binding class from the layout's ids. It is null before binding and after unbind.
     */
    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ivLeft;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("转账记录");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecy();
    }

    RecyclerView rvTransferAccountsRecode;
    private TransferAccountsRecodeAdapter transferAccountsRecodeAdapter;

    /**
     * The adapter is given exactly six items, each an empty string, so the list always shows six
     * rows whatever the adapter draws for an empty item.
     */
    private void initRecy() {
        // A LinearLayoutManager built from a context alone lays items out vertically. It is
        // attached before the adapter is set.
        ArtUtils.configRecyclerView(rvTransferAccountsRecode, new LinearLayoutManager(this));
        transferAccountsRecodeAdapter = new TransferAccountsRecodeAdapter();
        rvTransferAccountsRecode.setAdapter(transferAccountsRecodeAdapter);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add("");
        }
        transferAccountsRecodeAdapter.setNewData(list);

    }

    @Override
    public TransferAccountsRecodeListPresenter obtainPresenter() {
        return new TransferAccountsRecodeListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message fails checkNotNull here and never reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No message code has a case, so every what value falls through to default and is ignored.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The binding class looks up toolbar, toolbar_title, ivLeft and rvTransferAccountsRecode
        // inside this layout, so it must contain all four ids.
        return R.layout.mine_activity_transfer_accounts_recode_list;
    }
}
