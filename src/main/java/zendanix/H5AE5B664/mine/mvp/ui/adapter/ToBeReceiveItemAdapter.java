/*
 * Binds one goods row inside an order card from TobeReceiveAdapter, showing price, quantity,
 * picture and name.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;

public class ToBeReceiveItemAdapter extends BaseQuickAdapter<OrderListEntity.ListBean.ItemsBean, BaseViewHolder> {
    public ToBeReceiveItemAdapter() {
        super(R.layout.tobe_receive_item_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListEntity.ListBean.ItemsBean itemsBean) {
        // Price 12.5 with nums 2 shows as ¥12.5 and ×2.
        baseViewHolder.setText(R.id.tvPrice, "¥" + itemsBean.getPrice());
        baseViewHolder.setText(R.id.tvGoodsNum, "×" + itemsBean.getNums());
        ImageView imageView = baseViewHolder.getView(R.id.ivGood);
        SystemUtil.loadPic(mContext, itemsBean.getImage_url(), imageView);
        baseViewHolder.setText(R.id.tvName, itemsBean.getName());
    }
}
