/*
 * Binds each ProductEntity to an adapter_product_rightlist cell in the right-hand list of the
 * category screen, showing its title and an icon loaded with Glide.
 */
package zendanix.H5AE5B664.mvp.model.productAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.productEntity.ProductEntity;

/**
 * 分类右边的适配器
 */

public class Product_RightAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {


    private Context context;

    public Product_RightAdapter(List<ProductEntity> data, Context context) {
        super(R.layout.adapter_product_rightlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {

        /**
         * 标题
         */
        helper.setText(R.id.detailLabel, item.getTitleStr());

        /**
         * 图标
         */
        ImageView imageView = helper.getView(R.id.iconImg);
        // The load_error image is shown while the icon loads and again if loading fails, the same
        // fallback the home grid cells use.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.load_error);
        Glide.with(context).load(item.getImageUrl()).apply(options.error(R.mipmap.load_error)).into(imageView);


    }
}
