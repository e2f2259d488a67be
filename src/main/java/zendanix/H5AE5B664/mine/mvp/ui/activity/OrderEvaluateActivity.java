/*
 * Lets the user score and comment on each goods item of one order, attach pictures, and submit the
 * result. The order id and goods list come from the intent extras "orderId" and "goods", and the
 * goods fill an OrderEvaluateAdapter with one row per item. Tapping a row's picture control
 * records that row's index and opens a single-image picker. The picked image's compressed file is
 * uploaded through the presenter. The presenter replies through handleMessage: what 2 appends the
 * uploaded picture to the recorded row, what 1 builds the per-goods payload from the adapter rows
 * and calls orderEvaluate, and what 0 reports success, posts a refresh event and closes the
 * screen.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderListEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.RelationPicEntity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrderEvaluatePresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderEvaluateAdapter;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

/**
 * Extends PASelectImageActivity so that the picker result reaches onSelectImageSuccessSingle at
 * the end of this class.
 */
public class OrderEvaluateActivity extends PASelectImageActivity<OrderEvaluatePresenter> implements IView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.rvEvaluate)
    RecyclerView rvEvaluate;

    private OrderEvaluateAdapter orderEvaluateAdapter;
    private int star = 5;
    private String orderId;
    /**
     * initData replaces this list with the intent extra, which is null when the extra is missing;
     * later code therefore checks for null instead of relying on this empty list.
     */
    private List<OrderListEntity.ListBean.ItemsBean> goodsItem = new ArrayList<>();
    /**
     * Index into the adapter data of the row that is waiting for an upload. It is set before the
     * picker opens and read when the upload reply (what 2) arrives, so only the most recent tap
     * decides which row gets the picture.
     */
    private int picPos;
    private List<RelationPicEntity> picEntities;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("订单评价");
        orderId = getIntent().getStringExtra("orderId");
        // Unchecked cast of the serialized extra; the sender must put a List of ItemsBean under
        // "goods".
        goodsItem = (List<OrderListEntity.ListBean.ItemsBean>) getIntent().getSerializableExtra("goods");

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button does not send the evaluation itself; the payload is built and
                // sent only when handleMessage receives what 1.
                if (mPresenter != null)
                    mPresenter.orderDetail(Message.obtain(OrderEvaluateActivity.this), orderId);
            }
        });
        initEvaluateRecy();
    }

    private void initEvaluateRecy() {
        ArtUtils.configRecyclerView(rvEvaluate, new LinearLayoutManager(this));
        orderEvaluateAdapter = new OrderEvaluateAdapter();
        rvEvaluate.setAdapter(orderEvaluateAdapter);
        // Setting data only for a non-empty list leaves the adapter empty otherwise, so the loop
        // in handleMessage case 1 is skipped as well.
        if (goodsItem != null && goodsItem.size() > 0)
            orderEvaluateAdapter.setNewData(goodsItem);

        orderEvaluateAdapter.setOnOrderEvaluateAdapterClickListener(new OrderEvaluateAdapter.onOrderEvaluateAdapterClickListener() {
            @Override
            public void onDeletPicClick(int picData, int pos) {
                // The value stored in picPos is later used as an index into the adapter data, so
                // it must be a row position and not a picture position.
                picPos = picData;
                // The chosen image comes back through onSelectImageSuccessSingle, which starts the
                // upload.
                ImagePicker.INSTANCE.initSingle(OrderEvaluateActivity.this);
            }
        });
    }

    @Override
    public OrderEvaluatePresenter obtainPresenter() {
        return new OrderEvaluatePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            case 0:
                ToastUtils.showShort("评价成功");
                // Subscribers match on the tag "even_refresh_order" exactly as spelled here; the
                // empty string is only a payload.
                EventBus.getDefault().post("", "even_refresh_order");
                finish();
                break;
            case 1:
                List<Map<String, Object>> params = new ArrayList<>();
                // The loop runs to goodsItem.size() but reads adapter rows by the same index, so
                // it relies on the adapter still holding goodsItem in its original order.
                if (goodsItem != null && goodsItem.size() > 0)
                    for (int i = 0; i < goodsItem.size(); i++) {
                        List<RelationPicEntity> picList = orderEvaluateAdapter.getData().get(i).getPicEntities();
                        StringBuffer picBuffer = new StringBuffer();
                        int index = 0;
                        // Joins the URLs with commas and skips entries where isAdd() is true,
                        // wherever the add entry sits. For example, [a, b, add] gives "a,b".
                        for (RelationPicEntity item : picList) {
                            if (!item.isAdd()) {
                                if (picBuffer.length() > 0)
                                    picBuffer.append(",");
                                picBuffer.append(item.getUrl());
                            }

                            index++;
                        }
                        // The comment is kept on the item, as rows scrolled off the screen have no
                        // view.
                        String content = orderEvaluateAdapter.getData().get(i).getContent().trim();
                        Map<String, Object> param = new HashMap<>();
                        param.put("score", orderEvaluateAdapter.getData().get(i).getValue());
                        param.put("textarea", content);
                        param.put("images", picBuffer.toString());
                        Map<String, Object> goods = new HashMap<>();
                        // Each map has one entry, keyed by the goods id as a string, whose value
                        // is a JSON string with score, textarea and images (key order may vary
                        // with HashMap). For example, id 12 with images "a,b" maps "12" to a JSON
                        // text whose images field is "a,b".
                        goods.put(orderEvaluateAdapter.getData().get(i).getGoods_id() + "", new Gson().toJson(param));
                        params.add(goods);

                    }
                if (mPresenter != null)
                    mPresenter.orderEvaluate(Message.obtain(this), orderId, params);
                break;
            case 2:
                UploadEntity result = (UploadEntity) message.obj;
                // Uses the row recorded by the last picture tap and changes that row's list in
                // place before setting it back.
                List<RelationPicEntity> picEntities = orderEvaluateAdapter.getData().get(picPos).getPicEntities();
                RelationPicEntity picEntity = new RelationPicEntity();
                // The file and url fields both hold the returned URL; id holds the server's image
                // id.
                picEntity.setFile(result.getUrl());
                picEntity.setId(result.getImage_id());
                picEntity.setUrl(result.getUrl());
                picEntities.add(picEntity);
                orderEvaluateAdapter.getData().get(picPos).setPicEntities(picEntities);
                // Redraws every row, not just the changed one.
                orderEvaluateAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage paSelectImage) {
        // The super call runs first; the upload reply then arrives in handleMessage as what 2.
        super.onSelectImageSuccessSingle(paSelectImage);
        if (mPresenter != null) {
            mPresenter.uploadPic(Message.obtain(this), paSelectImage.getCompressPath());
        }
    }
}
