/*
 * Shows each goods category entry as a card with its institution name, its area and a round logo
 * image.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCatEntity;

public class ProvertyAlleviationAdapter extends BaseQuickAdapter<GoodsCatEntity, BaseViewHolder> {

    public ProvertyAlleviationAdapter() {
        super(R.layout.proverty_alleviation_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsCatEntity goodsCatEntity) {

        baseViewHolder.setText(R.id.tvMechanism, goodsCatEntity.getQx_name());
        // Only the text before the first dash of the address is shown: A-B-C displays A, and an
        // address with no dash is shown whole.
        baseViewHolder.setText(R.id.tvArea, goodsCatEntity.getAddress().split("-")[0]);
        ImageView imgIc = baseViewHolder.getView(R.id.ivImg);
        // mContext is cast to Activity, so the list must sit in a view whose context is an
        // Activity. load_error is the fallback image.
        SystemUtil.loadCircle((Activity) mContext, goodsCatEntity.getImg(), imgIc, R.mipmap.load_error);
    }
}
