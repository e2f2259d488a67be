/*
 * Binds favourited goods into list rows: name, image, price, and the collection time converted
 * from the ctime stamp by DateUtil.stampToDate.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.DateUtil;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCollectionEntity;

/**
 * 我的收藏 列表Adapter
 */
public class MyCollectAdapter extends BaseQuickAdapter<GoodsCollectionEntity.listBean, BaseViewHolder> {
    public MyCollectAdapter() {
        super(R.layout.mycollect_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCollectionEntity.listBean data) {
        holder.setText(R.id.tvName, data.getGoods().getName());
        ImageView ivPic = (ImageView) holder.getView(R.id.ivImage);
        SystemUtil.loadPic(mContext, data.getGoods().getImage_url(), ivPic);
        holder.setText(R.id.tvTime, DateUtil.stampToDate(data.getCtime()));
        holder.setText(R.id.tvPrice, "价格：¥" + data.getGoods().getPrice());
        // SpanUtils.with(view)...create() writes the spanned text back into tvPrice, replacing the
        // plain text set just above. setForegroundColor applies to the last appended part, so only
        // the ¥ and the price are red. For example, price 12.5 shows 价格：¥12.5 with ¥12.5 in red.
        SpanUtils.with((TextView) holder.getView(R.id.tvPrice))
                .append("价格：")
                .append("¥" + data.getGoods().getPrice())
                .setForegroundColor(mContext.getResources().getColor(R.color.red))
                .create();
    }
}
