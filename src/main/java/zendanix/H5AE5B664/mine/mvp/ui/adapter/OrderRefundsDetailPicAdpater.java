/*
 * Binds refund-detail image entries into cells, and each cell shows one picture loaded through
 * SystemUtil.loadPic.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsDetailEntity;

public class OrderRefundsDetailPicAdpater extends BaseQuickAdapter<OrderRefundsDetailEntity.InfoBean.ImagesBean, BaseViewHolder> {

    public OrderRefundsDetailPicAdpater() {
        super(R.layout.order_refunds_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundsDetailEntity.InfoBean.ImagesBean item) {
        ImageView view = helper.getView(R.id.ivPic);
        // The item's url is passed as it is, with no host prefix added, unlike the evaluation
        // picture adapter.
        SystemUtil.loadPic(mContext, item.getUrl(), view);
    }
}
