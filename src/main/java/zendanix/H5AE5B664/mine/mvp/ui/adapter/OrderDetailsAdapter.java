/*
 * Binds order line items into rows: image, name, unit price prefixed with ￥, and quantity prefixed
 * with ×.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailEntity.itemsBeans, BaseViewHolder> {
    public OrderDetailsAdapter() {
        super(R.layout.order_details_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.itemsBeans data) {
        ImageView ivPic = holder.getView(R.id.ivGoodsPic);
        SystemUtil.loadPic(mContext, data.getImage_url(), ivPic);
        holder.setText(R.id.tvGoodsName, data.getName() + "");
        holder.setText(R.id.tvGoodsPrice, "￥" + data.getPrice());
        // For example, nums 2 and price 9.9 show as ×2 and ￥9.9.
        holder.setText(R.id.tvGoodsNum, "×" + data.getNums());
    }
}
