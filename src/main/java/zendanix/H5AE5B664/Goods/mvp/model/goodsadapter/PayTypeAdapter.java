/*
 * Renders each PayType_Entity as a row with an icon chosen from its code, plus its name and memo
 * text.
 */
package zendanix.H5AE5B664.Goods.mvp.model.goodsadapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;

public class PayTypeAdapter extends BaseQuickAdapter<PayType_Entity,BaseViewHolder> {
    private Context context;
    public PayTypeAdapter(List<PayType_Entity> data, Context context){
        super(R.layout.adapter_paytype,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayType_Entity item) {
        ImageView img=helper.getView(R.id.payImg);
        // Codes are matched exactly and case-sensitively against four known values, and any other
        // code gets the same gyd_pay icon as balancepay. getCode() must not be null, because
        // equals is called on it. For example, "integral" shows pay_hgjf, while "unionpay" falls
        // back to gyd_pay.
        if (item.getCode().equals("wechatpay")){
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.wx_pay));
        }else if (item.getCode().equals("alipay")){
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.zfb_pay));
        }else if (item.getCode().equals("balancepay")){
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.gyd_pay));
        }else if (item.getCode().equals("integral")){
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.pay_hgjf));
        }else {
            img.setImageDrawable(context.getResources().getDrawable(R.mipmap.gyd_pay));
        }
        helper.setText(R.id.payType,item.getName());
        helper.setText(R.id.pay_details,item.getMemo());
    }
}
