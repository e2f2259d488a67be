/*
 * Binds course entries into a cell that shows the title and a remote image loaded with Glide. The
 * context passed to the constructor is the one Glide ties each load to, so it has to stay alive
 * while the list is shown.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.model.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;

public class Tutorial_CellAdapter1 extends BaseQuickAdapter<Tutorial_Entity, BaseViewHolder> {

    private Context context;

    public Tutorial_CellAdapter1(List<Tutorial_Entity> list, Context context) {
        super(R.layout.adapter_tutorial_cell1, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tutorial_Entity item) {
        helper.setText(R.id.tutorial_cell1_TV, item.getTitle());
        //Glide 加载图片
        ImageView bannerImage = helper.getView(R.id.tutorial_cell1_img);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.load_error);
        // The same drawable serves as the placeholder while loading and as the image shown when
        // the URL fails to load.
        Glide.with(context).load(item.getImgUrl()).apply(options.error(R.mipmap.load_error)).into(bannerImage);
    }

}
