/*
 * Binds each shipping address into a list row: the name with the mobile in parentheses, the
 * address text, and a default marker. An is_def value of 1 shows the default label and the default
 * icon; any other value hides the label and uses the plain icon.
 */
package zendanix.H5AE5B664.mine.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.mine.mvp.model.entity.AddressEntity;

/**
 * 收货地址列表Adapter
 */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public AddressManagerAdapter() {
        super(R.layout.address_manager_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity data) {
        // The mobile goes through SystemUtil.phoneMiddleHide before it is shown, giving text of
        // the form name(phone).
        holder.setText(R.id.tvNamePhone, data.getName() + "(" + SystemUtil.phoneMiddleHide(data.getMobile()) + ")");
        int is_def = data.getIs_def();
        TextView tvDefault = holder.getView(R.id.tvDefault);
        ImageView ivPic = holder.getView(R.id.ivAddressPic);
        // Both branches set the label visibility and the icon, so a recycled row never keeps the
        // previous address's default look.
        if (is_def == 1) {
            tvDefault.setVisibility(View.VISIBLE);
            ivPic.setImageResource(R.mipmap.address_default_icon);
        } else {
            tvDefault.setVisibility(View.GONE);
            ivPic.setImageResource(R.mipmap.address_icon);
        }
        holder.setText(R.id.tvAddressDetail, data.getAddress());
    }
}
