/*
 * Binds each Cart_Entity to an adapter_cartlist row: a checked or unchecked image from its
 * isChoose flag, the product picture through Glide, then title, price with a yuan sign, and
 * quantity. The select, minus and plus buttons are only registered for child clicks here; what a
 * click does is decided wherever the adapter's item-child click listener is set.
 */
package zendanix.H5AE5B664.mvp.model.cartAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;

/**
 * 购物车列表适配器
 */

public class Cart_ListAdapter extends BaseQuickAdapter<Cart_Entity, BaseViewHolder> {


    private Context context;

    public Cart_ListAdapter(List<Cart_Entity> data, Context context) {
        super(R.layout.adapter_cartlist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cart_Entity item) {

        /**
         * 选中图片
         */
        ImageView chooseImg = helper.getView(R.id.cart_list_chooseImg);

        // getChoose must be non-null here, because comparing the Boolean with false unboxes it and
        // throws on null.
        if (item.getChoose() == false) {
            chooseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
        } else {
            chooseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.shoppingcart_choose));
        }


        /**
         *商品图片
         */
        ImageView goodsImg = helper.getView(R.id.cart_list_goodsImg);

        // The def image is shown while the picture loads and again if the load fails, so a price
        // of "12.50" row still shows a picture slot next to "￥12.50".
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.def);
        Glide.with(context).load(item.getGoodsImgUrl()).apply(options.error(R.mipmap.def)).into(goodsImg);

        /**
         * 商品标题
         */
        helper.setText(R.id.cart_list_goodsTitle, item.getTitle());

        /**
         * 商品价格
         */
        helper.setText(R.id.cart_list_goodsPrice,"￥"+item.getPrice());

        /**
         * 商品数量
         */
        helper.setText(R.id.cart_list_numTV, item.getNumbers());


        /**
         * 添加监听
         */
        helper.addOnClickListener(R.id.cart_list_chooseBtn);
        // Each button id is registered on its own, and a click on any of them reaches the same
        // child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.cart_list_reduceBtn);
        helper.addOnClickListener(R.id.cart_list_addBtn);



    }
}
