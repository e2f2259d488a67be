/*
 * Binds FragmentEntity items to icon-only grid cells. Each item inflates the adapter_fuli_bottom
 * layout, and convert loads the drawable named by the item's picId into that cell's iconImg view.
 */
package zendanix.H5AE5B664.FuLi.mvp.model.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;

public class BottomAdapter extends BaseQuickAdapter<FragmentEntity, BaseViewHolder> {

    /**
     * Kept so convert can reach app resources when it turns a picId into a drawable.
     */
    private Context context = null;

    public BottomAdapter(List<FragmentEntity> data,Context mContext) {
        super(R.layout.adapter_fuli_bottom, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentEntity item) {

        ImageView imageView = helper.getView(R.id.iconImg);
        imageView.setImageDrawable(context.getResources().getDrawable(item.getPicId()));

    }
}
