/*
 * Binds the goods rows nested under each county section of the poverty-alleviation second page,
 * showing name, brief description and picture.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;

public class PrevtyAlleviationSecondItemAdapter extends BaseQuickAdapter<PrvetyAlleviationEntity.GoodsDataBean.DataBean.ListBean, BaseViewHolder> {
    public PrevtyAlleviationSecondItemAdapter() {
        super(R.layout.prverty_alleviation_second_two_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrvetyAlleviationEntity.GoodsDataBean.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tvName, listBean.getName());
        baseViewHolder.setText(R.id.tvDes, listBean.getBrief());
        ImageView imageView = baseViewHolder.getView(R.id.ivPic);
        // Item clicks for these rows are set by the parent PrvertyAlleviationSecondAdapter, not
        // here.
        SystemUtil.loadPic(mContext, listBean.getImage_url(), imageView);

    }
}
