/*
 * Binds one goods row inside a refund card built by OrdersRefundsAdapter, showing its picture,
 * name, unit price and quantity.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrdersRefundsEntity;

public class OrdersRefundsItemAdapter extends BaseQuickAdapter<OrdersRefundsEntity.listBean.OrderBean.ItemsBean, BaseViewHolder> {
    public OrdersRefundsItemAdapter() {
        super(R.layout.order_refunds_item_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrdersRefundsEntity.listBean.OrderBean.ItemsBean itemEntity) {
        ImageView imageView=baseViewHolder.getView(R.id.ivGood);
        SystemUtil.loadPic(mContext,itemEntity.getImage_url(),imageView);
        baseViewHolder.setText(R.id.tvName,itemEntity.getName());
        // Appending an empty string turns the price into text, so setText uses its String overload
        // and not the int resource-id overload.
        baseViewHolder.setText(R.id.tvPrice,itemEntity.getPrice()+"");
        baseViewHolder.setText(R.id.tvGoodsNum,"×"+itemEntity.getNums());
    }
}
