/*
 * Binds a list of Tutorial_Entity items to rows of the adapter_myqrlist layout, and shows only
 * each item's image in its row.
 */
package zendanix.H5AE5B664.myQrCode.mvp.model.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;

public class MyQrCodeFragmentAdapter extends BaseQuickAdapter<Tutorial_Entity,BaseViewHolder>{
    private Context context;

    /**
     * The context is kept only for Glide.with in convert.
     */
    public MyQrCodeFragmentAdapter(List<Tutorial_Entity> data,Context context) {
        super(R.layout.adapter_myqrlist,data);
        this.context = context;
    }

    /**
     * BaseQuickAdapter calls this for each row it shows; it loads item.getImgUrl() into iconImg
     * and shows load_error both while loading and when loading fails.
     */
    @Override
    protected void convert(BaseViewHolder helper, Tutorial_Entity item) {
        ImageView iconImg = helper.getView(R.id.iconImg);
        // 占位符
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.load_error)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
        // SIZE_ORIGINAL on both axes makes Glide decode the image at its own pixel size instead of
        // scaling it to the ImageView.
        Glide.with(context)
                .load(item.getImgUrl())
                .apply(myOptions.error(R.mipmap.load_error))
                .into(iconImg);

    }
}
