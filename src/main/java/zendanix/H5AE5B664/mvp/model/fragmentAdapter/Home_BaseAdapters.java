/*
 * Fills an adapter_home_baseacell cell from a FragmentEntity: count text, title, and a
 * Glide-loaded icon that uses the load_error image as placeholder and on failure. The count label
 * is then shown or hidden depending on whether the count has anything to show.
 */
package zendanix.H5AE5B664.mvp.model.fragmentAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;

/**
 * 首页基础适配器
 */

public class Home_BaseAdapters extends BaseQuickAdapter<FragmentEntity, BaseViewHolder> {

    private Context context;

    public Home_BaseAdapters(List<FragmentEntity> data, Context context) {
        super(R.layout.adapter_home_baseacell, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentEntity item) {

        /**
         * 数字
         */
        helper.setText(R.id.numberLabel, item.getNumber());
        /**
         * 标题
         */
        helper.setText(R.id.detailLabel, item.getTitle());
        /**
         * 图标
         */
        ImageView imageView = helper.getView(R.id.iconImg);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_error).error(R.mipmap.load_error);
        Glide.with(context).load(item.getPicUrl()).apply(options).into(imageView);


        // The null test comes first so the later calls never run on null. A null, empty or "0"
        // count hides the label, since setGone with false makes it GONE; "0" or "" leaves no badge
        // while "3" shows one.
        if (item.getNumber() == null || item.getNumber().equals("0") || TextUtils.isEmpty(item.getNumber()) || item.getNumber().isEmpty() || item.getNumber().length() == 0) {
            helper.setGone(R.id.numberLabel, false);
        } else {
            helper.setGone(R.id.numberLabel,true);
        }



    }
}
