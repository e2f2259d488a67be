/*
 * Builds the poverty-alleviation second page. Each outer row is a county heading above a nested
 * goods list fed by PrevtyAlleviationSecondItemAdapter. Tapping a nested goods row opens
 * GoodsDetailsActivity, with that goods id passed as a string extra under the key ID.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.model.entity.PrvetyAlleviationEntity;

public class PrvertyAlleviationSecondAdapter extends BaseQuickAdapter<PrvetyAlleviationEntity, BaseViewHolder> {
    public PrvertyAlleviationSecondAdapter() {
        super(R.layout.prverty_alleviation_second_one_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrvetyAlleviationEntity prvetyAlleviationEntity) {
        baseViewHolder.setText(R.id.tvAddress, prvetyAlleviationEntity.getXian());
        RecyclerView rvItem = baseViewHolder.getView(R.id.rvItem);
        ArtUtils.configRecyclerView(rvItem, new LinearLayoutManager(mContext));
        // A new inner adapter on each bind ties each section's list and click handler to this
        // entity only.
        PrevtyAlleviationSecondItemAdapter prevtyAlleviationSecondItemAdapter = new PrevtyAlleviationSecondItemAdapter();
        rvItem.setAdapter(prevtyAlleviationSecondItemAdapter);
        // The goods list is read through getGoods_data().getData(), so both levels must be present
        // for the row to bind.
        prevtyAlleviationSecondItemAdapter.setNewData(prvetyAlleviationEntity.getGoods_data().getData().getList());
        prevtyAlleviationSecondItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // The id is read from the inner adapter's current data at the tapped position and
                // turned into a String, for example id 15 becomes "15".
                intent.putExtra("ID",
                        String.valueOf(prevtyAlleviationSecondItemAdapter.getData().get(i).getId()));
                intent.setClass(mContext, GoodsDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }


}
