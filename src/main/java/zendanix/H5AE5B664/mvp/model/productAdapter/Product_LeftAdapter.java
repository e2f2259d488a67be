/*
 * Renders the left column of the category list, one ProductEntity title per row, with the clicked
 * entry styled differently from the rest.
 */
package zendanix.H5AE5B664.mvp.model.productAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.productEntity.ProductEntity;

/**
 * 左边列表控件
 */

public class Product_LeftAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    private Context context;

    public Product_LeftAdapter(List<ProductEntity> data, Context context) {
        super(R.layout.adapter_product_leftlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {

        /**
         * 标题
         */
        helper.setText(R.id.titleTV, item.getTitleStr());

        // Both branches set the background, text colour and red line, so a recycled row drops an
        // earlier highlight. A selected row gets a white background, blue text and a visible line;
        // any other row gets the background colour, bottom_text colour and a hidden line.
        if (item.getClick()) {

            helper.setBackgroundColor(R.id.cellLY, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.titleTV,context.getResources().getColor(R.color.product_blue_color));
            helper.setGone(R.id.redLine,true);
        }else {
            helper.setBackgroundColor(R.id.cellLY,context.getResources().getColor(R.color.background_color));
            helper.setTextColor(R.id.titleTV,context.getResources().getColor(R.color.bottom_text));
            helper.setGone(R.id.redLine,false);

        }

    }
}
