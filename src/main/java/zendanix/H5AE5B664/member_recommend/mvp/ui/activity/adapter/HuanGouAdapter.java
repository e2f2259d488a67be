/*
 * RecyclerView adapter for BargainGoodsEnttity.DataBean rows; it inflates adapter_huan_gou for
 * each row and fills it in convert.
 */
package zendanix.H5AE5B664.member_recommend.mvp.ui.activity.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;

/**
 * 换购专区的商品列表 (two-column grid): picture, name, price and the struck-through market price.
 */
public class HuanGouAdapter extends BaseQuickAdapter<BargainGoodsEnttity.DataBean, BaseViewHolder> {

    public HuanGouAdapter() {
        // This layout is inflated for every row, so it must hold the ids read in convert.
        super(R.layout.adapter_huan_gou);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainGoodsEnttity.DataBean item) {
        ImageView imageView = helper.getView(R.id.ivGoodsPic);
        SystemUtil.loadPic(mContext, item.getImage_url(), imageView);
        helper.setText(R.id.tvGoodsName, item.getName());
        helper.setText(R.id.tvGoodsPrice, "￥" + item.getPrice());
        helper.setText(R.id.tvGoodsMktprice, "￥" + item.getMktprice());
        TextView mktprice = helper.getView(R.id.tvGoodsMktprice);
        // setFlags replaces the paint flags, so anti-aliasing is set again with the strike-through.
        mktprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
