/*
 * Binds each AddressListEntity to a row of the address_manager_item layout in a BaseQuickAdapter
 * list. The row shows the name with a masked mobile number, the address, and a marker when the
 * address is the default.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;

public class AddressAdapter extends BaseQuickAdapter<AddressListEntity,BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.address_manager_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListEntity item) {
        // SystemUtil.phoneMiddleHide masks the mobile number before it is shown in brackets after
        // the name.
        helper.setText(R.id.tvNamePhone,item.getName()+"("+ SystemUtil.phoneMiddleHide(item.getMobile())+")");
        int is_def = item.getIs_def();
        TextView tvDefault = (TextView) helper.getView(R.id.tvDefault);
        ImageView ivAddressPic = (ImageView) helper.getView(R.id.ivAddressPic);
        // Only is_def 1 counts as default. Both branches set the tag and the icon, because
        // recycled rows would otherwise keep the previous item's state.
        if(is_def==1){
            tvDefault.setVisibility(View.VISIBLE);
            ivAddressPic.setImageResource(R.mipmap.address_default_icon);
        }else {
            tvDefault.setVisibility(View.GONE);
            ivAddressPic.setImageResource(R.mipmap.address_icon);
        }
        helper.setText(R.id.tvAddressDetail,item.getAddress());
    }
}
