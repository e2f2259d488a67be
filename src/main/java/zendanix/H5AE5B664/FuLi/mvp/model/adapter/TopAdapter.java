/*
 * Binds FragmentEntity items to grid cells that show a title and an icon. Each item inflates
 * adapter_fuli_top, and convert copies the item's title into detailLabel and loads its picId
 * drawable into iconImg.
 */
package zendanix.H5AE5B664.FuLi.mvp.model.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;

/**
 * 类简述：福利专区上部分Adapter
 */
public class TopAdapter extends BaseQuickAdapter<FragmentEntity, BaseViewHolder> {
    /**
     * Used only for resource lookup when each item's icon is loaded.
     */
    private Context context = null;

    public TopAdapter(List<FragmentEntity> data, Context mContext) {
        super(R.layout.adapter_fuli_top, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentEntity item) {

        helper.setText(R.id.detailLabel,item.getTitle());
        ImageView imageView = helper.getView(R.id.iconImg);
        imageView.setImageDrawable(context.getResources().getDrawable(item.getPicId()));

    }
}
