/*
 * Shows one image per URL string by loading it into the item's ivPic through SystemUtil.loadPic.
 * RescueListAdapter uses it for the single voucher picture of a status 7 row.
 */
package zendanix.H5AE5B664.rescue.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;

public class RescuePicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public RescuePicAdapter(){
        super(R.layout.rescue_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivPic = holder.getView(R.id.ivPic);
        SystemUtil.loadPic(mContext,item,ivPic);
    }
}
