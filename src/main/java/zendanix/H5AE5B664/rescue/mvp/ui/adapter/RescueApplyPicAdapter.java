/*
 * Binds picture cells for an application form. An entry flagged as add shows only the add tile,
 * and any other entry shows its image with a delete control. With this adapter's setGone, true
 * means visible and false means gone.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;

public class RescueApplyPicAdapter extends BaseQuickAdapter<RelationPicEntity,BaseViewHolder> {

    public RescueApplyPicAdapter(){
        super(R.layout.order_evaluate_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationPicEntity item) {
        if(item.isAdd()){
            holder.setGone(R.id.llAddPic, true);
            holder.setGone(R.id.flPic, false);
        }else {
            holder.setGone(R.id.llAddPic, false);
            holder.setGone(R.id.flPic, true);
            ImageView ivPic = holder.getView(R.id.ivPic);
            if (!TextUtils.isEmpty(item.getFile())) {
                SystemUtil.loadPic(mContext, item.getUrl(), ivPic);
            }
            // Delete taps on ivDelet arrive as item child clicks, passed to whatever child-click
            // listener is set on the adapter.
            holder.addOnClickListener(R.id.ivDelet);
        }
    }
}
