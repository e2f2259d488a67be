/*
 * Binds each Goods_Entity of an order to one row of the confirm-order layout. It loads the product
 * image with Glide and fills in the title, price and quantity text. BaseQuickAdapter calls convert
 * for every row it binds and reuses view holders, so each field is set again on every bind.
 */
package zendanix.H5AE5B664.Goods.mvp.model.orderAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_Entity;
import zendanix.H5AE5B664.R;

public class OrderAdapter extends BaseQuickAdapter<Goods_Entity, BaseViewHolder> {

    private Context context;
    public OrderAdapter(List<Goods_Entity> data, Context context) {
        super(R.layout.adapter_confirmorder, data);
        // The stored context is used only in convert, to start the Glide image loads.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods_Entity item) {

        ImageView img = helper.getView(R.id.cart_list_goodsImg);
        // The same load_error image serves as the placeholder while loading and as the error image
        // when a load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.load_error);

        Glide.with(context)
                .load(item.getGoodsImgUrl())
                .apply(options.error(R.mipmap.load_error))
                .into(img);

        helper.setText(R.id.cart_list_goodsTitle, item.getTitle());
        helper.setText(R.id.cart_list_goodsPrice, "\uffe5"+ item.getNewPrice());
        // The quantity gets an "x " prefix, so 3 is shown as "x 3".
        helper.setText(R.id.cart_list_goodsNum,"x "+item.getGoodNumbers());
    }
}
