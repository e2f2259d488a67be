/*
 * Shows tracking details for one shipment. initData reads the express code and an optional goods
 * list from the intent, fills the goods header, builds the tracking list over expressList and
 * sends one request to the presenter. A reply with what 0 fills in the carrier name, a status
 * label and the tracking entries. There is no refresh or paging.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderEcpressEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.WuLiuDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.WuliuAdapter;

public class WuLiuDetailActivity extends USBaseActivity<WuLiuDetailPresenter> implements IView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvWuliu)
    RecyclerView rvWuliu;
    private WuliuAdapter wuliuAdapter;

    /**
     * Replaced in initData by the "express_code" intent extra; that value is both sent to the
     * presenter and shown after the carrier name.
     */
    private String express_code = "";
    /**
     * The activity owns this list; the adapter receives it at construction and entries are
     * appended to it in handleMessage.
     */
    private List<OrderEcpressEntity.ListBean> expressList = new ArrayList<>();

    @BindView(R.id.tvExpressName)
    TextView tvExpressName;
    @BindView(R.id.tvExpressStatus)
    TextView tvExpressStatus;
    @BindView(R.id.ivGoodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tvGoods)
    TextView tvGoods;

    /**
     * Overwritten in initData by the serialized "goods" extra, which is null when the extra is
     * absent.
     */
    private List<OrderListEntity.ListBean.ItemsBean> goodsItem = new ArrayList<>();
    private String goodsName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_wu_liu_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        express_code = getIntent().getStringExtra("express_code");
        goodsItem = (List<OrderListEntity.ListBean.ItemsBean>) getIntent().getSerializableExtra("goods");

        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("物流详情");
        //返回键监听
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With goods present, the first item's image and name make up the header; otherwise the
        // picture is hidden and the name comes from the "goodsName" extra.
        if(goodsItem != null && goodsItem.size()>0){
            SystemUtil.loadPic(this, goodsItem.get(0).getImage_url(), ivGoodsPic);
            tvGoods.setText(""+goodsItem.get(0).getName());
        }else{
            ivGoodsPic.setVisibility(View.GONE);
            goodsName = getIntent().getStringExtra("goodsName");
            // With the "" + prefix, a null name is shown as the text "null".
            tvGoods.setText(""+goodsName);
        }


        //初始化RecyclerView
        initRecy();

        // This is the only request; its reply comes back through handleMessage.
        if (mPresenter != null) {
            mPresenter.getExpress(Message.obtain(this), express_code);
        }

    }

    /**
     * The adapter is built over expressList, which is still empty here, so the list stays blank
     * until the reply arrives.
     */
    private void initRecy() {
        //设置上下滑动样式
        ArtUtils.configRecyclerView(rvWuliu, new LinearLayoutManager(this));

        wuliuAdapter = new WuliuAdapter(expressList);
        rvWuliu.setAdapter(wuliuAdapter);

    }

    @Override
    public WuLiuDetailPresenter obtainPresenter() {
        return new WuLiuDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only what 0 is handled; any other message is ignored.
        switch (message.what) {
            case 0://物流详情
                OrderEcpressEntity orderEcpressEntity = (OrderEcpressEntity) message.obj;
                // The carrier name and the tracking code are joined by one space.
                tvExpressName.setText(orderEcpressEntity.getExpName() + " " + express_code);

                // Delivery status codes "0" through "6" each pick a fixed label; any other value
                // leaves the label's earlier text.
                String free = orderEcpressEntity.getDeliverystatus();
                if (free.equals("0")) {
                    tvExpressStatus.setText("揽件");
                } else if (free.equals("1")) {
                    tvExpressStatus.setText("在途中");
                } else if (free.equals("2")) {
                    tvExpressStatus.setText("正在派件");
                } else if (free.equals("3")) {
                    tvExpressStatus.setText("已签收");
                } else if (free.equals("4")) {
                    tvExpressStatus.setText("派送失败");
                } else if (free.equals("5")) {
                    tvExpressStatus.setText("疑难件");
                } else if (free.equals("6")) {
                    tvExpressStatus.setText("推荐签收");
                }

                // Entries are appended to expressList and that same list is set into the adapter,
                // so a second reply would add to the earlier entries.
                if (orderEcpressEntity != null && orderEcpressEntity.getList() != null) {
                    expressList.addAll(orderEcpressEntity.getList());
                    wuliuAdapter.setNewData(expressList);
                }

                break;


        }
    }


}
