/*
 * Builds one review card per ordered goods: a comment box with a length counter out of 200, five
 * tappable stars, and a three-column photo grid that has an add tile while fewer than five photos
 * are listed. The card writes the typed text, the star rating and photo deletions straight back
 * into the bound item, so the item holds the review as it is edited. Taps on the add tile go to
 * the host through onOrderEvaluateAdapterClickListener, with the card position and the tile
 * position.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;

public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderListEntity.ListBean.ItemsBean, BaseViewHolder> {

    /**
     * Callback for the add tile in a card's photo grid. parentPosition is the card's adapter
     * position, and childPosition is the tile's index within that grid.
     */
    public interface onOrderEvaluateAdapterClickListener {
        void onDeletPicClick(int parentPosition, int childPosition);
    }

    /**
     * Single listener set by the host. The add-tile click calls it without a null check, so it
     * must be set before any grid is tapped.
     */
    private onOrderEvaluateAdapterClickListener onOrderEvaluateAdapterClickListener;

    public void setOnOrderEvaluateAdapterClickListener(OrderEvaluateAdapter.onOrderEvaluateAdapterClickListener onOrderEvaluateAdapterClickListener) {
        this.onOrderEvaluateAdapterClickListener = onOrderEvaluateAdapterClickListener;
    }

    public OrderEvaluateAdapter() {
        super(R.layout.order_evaluate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.ListBean.ItemsBean item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        SystemUtil.loadPic(mContext, item.getImage_url(), ivPic);
        EditText etContent = helper.getView(R.id.etContent);
        TextView tvLength = helper.getView(R.id.tvLength);
        // A recycled row drops the watcher of the goods it showed before. The new watcher keeps
        // tvLength and the item's content in step with the text, which starts as this goods'
        // comment.
        etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on each edit and also on the setText below, so the item's content and the
                // counter update together. For example, "good" stores content "good" and shows
                // 4/200; empty text shows 0/200.
                item.setContent(s.toString());
                if (s.length() == 0) {
                    tvLength.setText("0/200");
                    return;
                }
                tvLength.setText(new SpanUtils()
                        .append(s.length() + "")
                        .append("/200")
                        .create());
            }
        };
        etContent.addTextChangedListener(watcher);
        // The watcher is kept in the EditText's tag so that the next bind of this view can find it
        // and remove it.
        etContent.setTag(watcher);
        // This must follow addTextChangedListener: setting the text fires the new watcher, which
        // refreshes the counter for this goods.
        etContent.setText(item.getContent());

        ImageView ivStars1 = helper.getView(R.id.ivStars1);
        ImageView ivStars2 = helper.getView(R.id.ivStars2);
        ImageView ivStars3 = helper.getView(R.id.ivStars3);
        ImageView ivStars4 = helper.getView(R.id.ivStars4);
        ImageView ivStars5 = helper.getView(R.id.ivStars5);
        // Star N is red when the item's value is at least N. A value of 3 shows stars 1–3 red and
        // 4–5 gray; a value of 0 shows all five gray.
        ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
        ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
        ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
        ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
        ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);

        ivStars1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each star stores its own number as the rating and repaints all five with the
                // same rule, so tapping star 2 after star 4 lowers the rating to 2.
                item.setValue(1);
                ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);

            }
        });
        ivStars2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setValue(2);

                ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
            }
        });
        ivStars3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setValue(3);

                ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
            }
        });
        ivStars4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setValue(4);
                ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
            }
        });
        ivStars5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setValue(5);
                ivStars1.setImageResource(item.getValue() >= 1 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars2.setImageResource(item.getValue() >= 2 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars3.setImageResource(item.getValue() >= 3 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars4.setImageResource(item.getValue() >= 4 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
                ivStars5.setImageResource(item.getValue() >= 5 ? R.drawable.red_wujiaoxing : R.drawable.gray_wujiaoxing);
            }
        });


        RecyclerView rvPic = helper.getView(R.id.rvPic);
        // A new grid adapter is built on each bind, so its listeners capture this card's item,
        // helper and photo list.
        OrderEvaluatePicAdapter orderEvaluatePicAdapter = new OrderEvaluatePicAdapter();
        ArtUtils.configRecyclerView(rvPic, new GridLayoutManager(mContext, 3));
        rvPic.setAdapter(orderEvaluatePicAdapter);


        // finalList is the grid's own list: the item's photos in order, then possibly an add tile
        // that never enters the item's list.
        List<RelationPicEntity> finalList = new ArrayList<>();
        if (item.getPicEntities() != null && item.getPicEntities().size() > 0) {
            // Add-marker entries found in the item's list are removed here, so the copy below
            // takes the photos without them.
            for (int i = 0; i < item.getPicEntities().size(); i++) {
                if (item.getPicEntities().get(i).isAdd()) {
                    item.getPicEntities().remove(i);
                }
            }
        }

        if (item.getPicEntities() != null)
            finalList.addAll(item.getPicEntities());

        // The add tile is appended only while there are fewer than five entries. For example, 3
        // photos give 4 tiles, and 5 photos give no add tile.
        if (finalList.size() < 5) {
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setAdd(true);
            finalList.add(relationPicEntity);
        }

        orderEvaluatePicAdapter.setNewData(finalList);

        orderEvaluatePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add tile reacts to a tile tap. helper.getAdapterPosition() is read at
                // tap time, so it reports the card's current position.
                if (orderEvaluatePicAdapter.getData().get(position).isAdd()) {
                    //点击了添加图片项
                    onOrderEvaluateAdapterClickListener.onDeletPicClick(helper.getAdapterPosition(), position);
                }
            }
        });

        orderEvaluatePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    // The same index works in both lists because photos come first in finalList,
                    // in the item's order, and any add tile is last.
                    item.getPicEntities().remove(position);
                    finalList.remove(position);
                    // A count of 4 here means the photo count was five before this deletion, when
                    // no add tile was shown. The loop makes sure only one add tile is appended.
                    // For example, deleting one of 5 photos leaves 4 photos plus the add tile.
                    if (item.getPicEntities().size() == 4) {
                        //显示Addpic
                        boolean isExist = false;
                        for (int i = 0; i < finalList.size(); i++) {
                            if (finalList.get(i).isAdd()) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            RelationPicEntity relationPicEntity1 = new RelationPicEntity();
                            relationPicEntity1.setAdd(true);
                            finalList.add(relationPicEntity1);
                        }
                    }
                    // The grid adapter holds finalList itself, so this refresh shows both the
                    // removal and any new add tile without rebinding the card.
                    orderEvaluatePicAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
