/*
 * Binds the order's goods on the after-sales application page, showing each item's image through
 * SystemUtil.loadPic and its name.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderDetailEntity;

/**
 * 申请售后页面的Adapter
 */
public class OrderApplyShouHouAdapter extends BaseQuickAdapter<OrderDetailEntity.itemsBeans, BaseViewHolder> {
    public OrderApplyShouHouAdapter() {
        super(R.layout.order_apply_shouhou_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailEntity.itemsBeans data) {
        ImageView ivPic = holder.getView(R.id.ivPic);
        SystemUtil.loadPic(mContext, data.getImage_url(), ivPic);
        // Appending "" hands setText a String, so a null name displays as the text null.
        holder.setText(R.id.tvGoodsName, data.getName() + "");
    }
}
