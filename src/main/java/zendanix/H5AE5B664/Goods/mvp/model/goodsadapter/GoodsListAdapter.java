/*
 * Binds each Goods_Entity to an adapter_goodslist row. BaseQuickAdapter inflates the layout and
 * calls convert once per item, which loads the image with Glide and fills in the title, the
 * current price and the struck-through old price.
 */
package zendanix.H5AE5B664.Goods.mvp.model.goodsadapter;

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

public class GoodsListAdapter extends BaseQuickAdapter<Goods_Entity,BaseViewHolder> {
    private Context context;
    public GoodsListAdapter(List<Goods_Entity> data, Context context){
        super(R.layout.adapter_goodslist,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods_Entity item) {
        ImageView imageView=helper.getView(R.id.goods_Img);
        // load_error is both the placeholder while loading and the fallback when the load fails.
        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.mipmap.load_error);
        Glide.with(context).load(item.getGoodsImgUrl())
                .apply(requestOptions.error(R.mipmap.load_error))
                .into(imageView);
        helper.setText(R.id.goods_Title,item.getTitle());
        // Prices are stored as strings and shown after the ￥ sign unchanged, so a null price
        // prints as "￥null".
        helper.setText(R.id.goods_newPrice,"￥"+item.getNewPrice());
        helper.setText(R.id.goods_oldPrice,"￥"+item.getOldPrice());
        TextView goods_oldPrice= (TextView) helper.getView(R.id.goods_oldPrice);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is added back alongside
        // strike-through.
        goods_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
