/*
 * Shows one image per Goods_Entity in the adapter_goodsimg layout. Only goodsImgUrl is read, and
 * the other fields are ignored.
 */
package zendanix.H5AE5B664.Goods.mvp.model.goodsadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;

public class Goods_imgAdapter extends BaseQuickAdapter<Goods_Entity,BaseViewHolder> {
    private Context context;
    public Goods_imgAdapter(List<Goods_Entity> data, Context context){
        super(R.layout.adapter_goodsimg,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods_Entity item) {
        ImageView imageView=helper.getView(R.id.goods_img);
        // def serves as both placeholder and error image, so a failed load leaves the default
        // picture in the cell.
        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.mipmap.def);
        Glide.with(context).load(item.getGoodsImgUrl())
                .apply(requestOptions.error(R.mipmap.def))
                .into(imageView);
    }
}
