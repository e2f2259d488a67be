/*
 * Binds a grid of evaluation photos in which each entry is either the add-photo tile or an
 * uploaded picture. The entity's add flag decides which of the two layout groups is shown. Picture
 * cells pass taps on their delete control to the host's child-click listener.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;

public class OrderEvaluatePicAdapter extends BaseQuickAdapter<RelationPicEntity, BaseViewHolder> {

    public OrderEvaluatePicAdapter() {
        super(R.layout.order_evaluate_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RelationPicEntity entity) {
        // setGone shows a view when given true and hides it when given false, so each cell shows
        // only one of the two groups.
        if (entity.isAdd()) {//显示添加
            baseViewHolder.setGone(R.id.llAddPic, true);
            baseViewHolder.setGone(R.id.flPic, false);
        } else {
            baseViewHolder.setGone(R.id.llAddPic, false);
            baseViewHolder.setGone(R.id.flPic, true);
            ImageView imageView = baseViewHolder.getView(R.id.ivPic);
            if (!TextUtils.isEmpty(entity.getUrl())) {
                SystemUtil.loadPic(mContext, "http://m.shop.example/" + entity.getUrl(), imageView);
            } else {
                // Clearing the drawable stops a recycled cell from keeping the previous picture
                // when this entry has no url.
                imageView.setImageDrawable(null);
            }
            baseViewHolder.addOnClickListener(R.id.ivDelet);
        }
    }
}
