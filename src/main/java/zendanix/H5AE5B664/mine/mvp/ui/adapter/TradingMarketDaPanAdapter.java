/*
 * Renders each platform average-price entry as one styled sentence giving a time, whether it is
 * the buy or sell average, and the value, with the time and value drawn in violet.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketActivity;

/**
 * 大盘平均价
 */
public class TradingMarketDaPanAdapter extends BaseQuickAdapter<TradingMarketActivity.BuyAndSell, BaseViewHolder> {

    public TradingMarketDaPanAdapter() {
        super(R.layout.dapan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingMarketActivity.BuyAndSell item) {
        int type = item.getType();
        TextView textView = helper.getView(R.id.tvContent);
        // Type 1 gives the buy label and every other type gives the sell label.
        String op = "买入";
        if (type == 1) {
            op = "买入";
        } else {
            op = "卖出";
        }
        // If the date is null or shorter than 16 characters, the exception is caught and the time
        // part stays empty.
        String str = "";
        try {
            // For a date shaped like yyyy-MM-dd HH:mm:ss, characters 10 to 15 are the space
            // followed by HH:mm.
            str = item.getDate().substring(10, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each colour setting applies only to the segment appended just before it, so only the
        // time and the value are violet.
        SpanUtils.with(textView)
                .append("截止到")
                .append(str).setForegroundColor(mContext.getResources().getColor(R.color.violet))
                .append("，平台" + op + "平均价为")
                .append(item.getValue() + "").setForegroundColor(mContext.getResources().getColor(R.color.violet))
                .append("元")
                .create();
    }
}
