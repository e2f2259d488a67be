/*
 * Renders goods rows with a loaded picture, the goods name and the price taken from the nested
 * product; the buy button's taps are passed to the host's child-click listener.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

public class VolunteersAdapter extends BaseQuickAdapter<VolunteersGoodsEntity.listBean, BaseViewHolder> {

    public VolunteersAdapter() {
        super(R.layout.volunteer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteersGoodsEntity.listBean item) {
        ImageView imageView = helper.getView(R.id.ivPic);
        // The shared utility loads the image URL into the row's ImageView, using the adapter's
        // context.
        SystemUtil.loadPic(mContext, item.getImgurl(), imageView);
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        // The price is read from the nested product object rather than the list item itself, and
        // it is prefixed with the yuan sign.
        helper.setText(R.id.tvPrice, "￥" + item.getProduct().getPrice());
        helper.addOnClickListener(R.id.tvBuy);
    }
}
