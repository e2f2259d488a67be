/*
 * Binds each CertificateEntity.ListBean to a row of the subscription_certification_item layout,
 * with the certificate number, buyer name, mobile number, delivery address and validity period.
 * The edit-address and detail views are registered for child clicks.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.subscription.mvp.model.entity.CertificateEntity;

public class SubscriptionCertificationAdapter extends BaseQuickAdapter<CertificateEntity.ListBean, BaseViewHolder> {
    public SubscriptionCertificationAdapter() {
        super(R.layout.subscription_certification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateEntity.ListBean item) {
        helper.setText(R.id.tvNum, "认购证书 （" + item.getSn() + "）");
        helper.setText(R.id.tvName, "认购人姓名：" + item.getUsername());
        helper.setText(R.id.tvMobile, "认购人手机号：" + item.getMobile());
        helper.setText(R.id.tvAddress, "认购人收货地址：" + item.getAddress());
        helper.setText(R.id.tvDate, "认购有效期：" + item.getStartdate() + "-" + item.getEnddate());

        // The edit-address and detail taps reach the owner through the adapter's item-child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.tvvEditAddress);
        helper.addOnClickListener(R.id.tvDetail);
    }

}
