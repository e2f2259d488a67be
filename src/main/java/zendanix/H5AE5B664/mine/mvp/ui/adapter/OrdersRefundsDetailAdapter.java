/*
 * Lists the goods of a refund detail. Each row shows the product image, its name and the returned
 * quantity after a multiplication sign.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsDetailEntity;

public class OrdersRefundsDetailAdapter extends BaseQuickAdapter<OrderRefundsDetailEntity.InfoBean.itemBean, BaseViewHolder> {

    public OrdersRefundsDetailAdapter() {
        super(R.layout.orders_refunds_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsDetailEntity.InfoBean.itemBean item) {
        ImageView ivYGoods = helper.getView(R.id.ivYGoods);
        TextView tvYGoodsName = helper.getView(R.id.tvYGoodsName);
        SystemUtil.loadPic(mContext, item.getImage_url(), ivYGoods);
        tvYGoodsName.setText(item.getName());
        TextView tvYGoodsPrice = helper.getView(R.id.tvYGoodsPrice);
        // This view, despite its price id, receives the quantity: nums 2 shows as ×2.
        tvYGoodsPrice.setText("×" + item.getNums());
    }
}
