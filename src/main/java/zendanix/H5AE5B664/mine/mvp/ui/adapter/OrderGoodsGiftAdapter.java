/*
 * Shows each gift goods entry of the volunteer goods list as a row that holds only its goods name,
 * inflated from order_giftgoods_adapter_item.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.VolunteersGoodsEntity;

public class OrderGoodsGiftAdapter extends BaseQuickAdapter<VolunteersGoodsEntity.listBean, BaseViewHolder> {

    public OrderGoodsGiftAdapter() {
        super(R.layout.order_giftgoods_adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VolunteersGoodsEntity.listBean entity) {
        baseViewHolder.setText(R.id.tvName, entity.getGoods_name());
    }
}
