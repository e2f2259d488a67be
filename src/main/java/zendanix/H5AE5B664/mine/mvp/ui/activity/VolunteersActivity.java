/*
 * Lists goods in a two-column grid and opens VolunteersBuyNewActivity with the chosen item's
 * details when its buy button is tapped. initData sets up the toolbar, may show a dialog that ends
 * the screen, builds the grid, then asks the presenter for goods with a Message aimed at this
 * view. Results come back through handleMessage, where code 0 replaces the adapter's data. The
 * adapter is shared by grid setup, the click handler and result handling, so initRecy must run
 * before any result is handled.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.CustomDialog;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.VolunteersPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.VolunteersAdapter;

/**
 * 志愿者页面
 */
public class VolunteersActivity extends USBaseActivity<VolunteersPresenter> implements IView {


    Toolbar toolbar;
    TextView toolbar_title;
    ImageView ivLeft;
    RecyclerView rvGoods;
    String goodsInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("志愿者");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When the integer stored under fxlevelnum is 3 or more, a dialog opens. For example, 3
        // shows it while 2 skips it and the screen opens normally.
        if (USSPUtil.getInt("fxlevelnum") >= 3) {
            CustomDialog customDialog = new CustomDialog(this, R.layout.volunteer_dialog, new int[]{R.id.ivClose}, -1, false, false, Gravity.CENTER, false);
            customDialog.safetyShowDialog();
            customDialog.setOnDialogItemClickListener((dialog, view) -> {
                if (view.getId() == R.id.ivClose) {
                    // The close icon ends the whole activity, not only the dialog, so a user who
                    // meets the level check cannot stay on this screen.
                    finish();
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }

        // The grid and its adapter are created before the request is sent, so handleMessage always
        // has an adapter to fill.
        initRecy();
        // Without a presenter no request is made, and the grid stays empty.
        if (mPresenter != null) {
            mPresenter.getGifGoods(Message.obtain(this));
        }
    }

    private VolunteersAdapter volunteersAdapter;

    private void initRecy() {
        volunteersAdapter = new VolunteersAdapter();
        ArtUtils.configRecyclerView(rvGoods, new GridLayoutManager(this, 2));
        rvGoods.setAdapter(volunteersAdapter);
        // Only taps on the tvBuy child act. Any other child id is ignored.
        volunteersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvBuy) {
                    // Every extra is read from the item at position in the adapter's current data,
                    // so the position must index the list last set in handleMessage.
                    Intent toBuy = new Intent(VolunteersActivity.this, VolunteersBuyNewActivity.class);
                    toBuy.putExtra("goodsPic", volunteersAdapter.getData().get(position).getImgurl());
                    toBuy.putExtra("goodsName", volunteersAdapter.getData().get(position).getGoods_name());
                    toBuy.putExtra("goodsPrice", volunteersAdapter.getData().get(position).getProduct().getPrice());
                    // The product id is passed as a String by appending an empty string, while
                    // goodsPrice keeps whatever type getPrice returns.
                    toBuy.putExtra("product_id", volunteersAdapter.getData().get(position).getProduct().getId() + "");
                    toBuy.putExtra("info", volunteersAdapter.getData().get(position).getIntro());
                    startActivity(toBuy);
                }
            }
        });
    }


    private void refundDialog() {
        CustomDialog customDialog = new CustomDialog(this, R.layout.volunteers_not_buy_dialog, new int[]{R.id.tvCancle, R.id.tvSure}, -1, false, false, Gravity.CENTER, true);
        customDialog.safetyShowDialog();
        customDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tvCancle:
                    customDialog.dismiss();
                    break;
                case R.id.tvSure:

                    customDialog.dismiss();
                    break;
            }
        });
        customDialog.show();
    }

    @Override
    public VolunteersPresenter obtainPresenter() {
        return new VolunteersPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            // Code 0 expects a VolunteersGoodsEntity in obj. A null obj or an empty list leaves
            // the grid's current data untouched, so a later empty result never clears goods
            // already shown.
            case 0:
                if (message.obj != null) {
                    VolunteersGoodsEntity volunteersGoodsEntity = (VolunteersGoodsEntity) message.obj;
                    if (volunteersGoodsEntity != null && volunteersGoodsEntity.getList().size() > 0) {
                        volunteersAdapter.setNewData(volunteersGoodsEntity.getList());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The binding class needs toolbar, toolbar_title, ivLeft and rvGoods inside this layout.
        return R.layout.activity_volunteers;
    }
}
