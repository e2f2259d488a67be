/*
 * Binds a FragmentEntity to an adapter_home_tetui cell: the picture through Glide with the def
 * image as placeholder and on error, then the title, the new price, and the old price drawn struck
 * through. Both prices are shown exactly as the entity's strings.
 */
package zendanix.H5AE5B664.mvp.model.fragmentAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;

/**
 * 首页特推的Adapter
 */

public class Home_TetuiAdapter extends BaseQuickAdapter<FragmentEntity, BaseViewHolder> {

    private Context context;

    public Home_TetuiAdapter(List<FragmentEntity> data,Context context) {
        super(R.layout.adapter_home_tetui, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentEntity item) {

        /**
         * 图片
         */
        ImageView img = helper.getView(R.id.tetui_img);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.def);
        Glide.with(context).load(item.getPicUrl()).apply(options.error(R.mipmap.def)).into(img);

        /**
         * 标题
         */
        helper.setText(R.id.tetui_title,item.getTitle());
        /**
         * 新价格
         */
        helper.setText(R.id.tetui_newPrice,item.getNewPrice());
        /**
         * 老价格
         */
        TextView textView = helper.getView(R.id.tetui_oldPrice);
        // setFlags on the paint below replaces every paint flag with strike-through plus
        // anti-alias instead of adding to them, and it runs on each bind, so a recycled view
        // always ends up with the same line across the old price.
        textView.setText(item.getOldPrice());

        //加中间横线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }
}
