/*
 * Binds each AnnounEntity to a layout_announadapter row, setting its title and time text and
 * loading its image through Glide.
 */
package zendanix.H5AE5B664.mvp.model.gonggao;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;

/**
 * 公告的recyclerView的Adapter
 */

public class AnnounAdapter extends BaseQuickAdapter<AnnounEntity, BaseViewHolder> {

    private Context context;

    public AnnounAdapter(List<AnnounEntity> data, Context context) {
        super(R.layout.layout_announadapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnounEntity item) {

        /**
         * 标题
         */
        helper.setText(R.id.title, item.getTitleStr());
        /**
         * 时间
         */
        helper.setText(R.id.time, item.getTimeStr());
        /**
         * 图片
         */
        ImageView imageView = helper.getView(R.id.imageView);
        // The load_error image serves as the placeholder while loading and as the result if the
        // load fails, so the image slot shows that picture until a load succeeds.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_error);
        Glide.with(context).load(item.getImageUrl()).apply(options.error(R.mipmap.load_error)).into(imageView);

    }
}
