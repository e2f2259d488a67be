/*
 * Shows the farm application screen. On start it asks the presenter for the default address and
 * the farm list, and handleMessage fills the address block and farm card from the replies, telling
 * them apart by message.what 0, 1 and 2. The user can pick another address through
 * SubAddressListActivity. Submitting needs both an address id and the rules checkbox ticked, and
 * then asks the presenter for a farm order. The order reply opens OrderPayActivity and closes this
 * screen. The fields addressId and id are the state shared between the replies, the address picker
 * result and the submit button.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.OrderPayActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.subscription.mvp.model.entity.AddressListEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.FarmOrderEntity;
import zendanix.H5AE5B664.subscription.mvp.model.entity.IndexFarmEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubscriptionApplyPresenter;

/**
 * - 公益农场
 */
public class SubscriptionApplyActivity extends USBaseActivity<SubscriptionApplyPresenter> implements IView {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvGuize)
    TextView tvGuize;
    @BindView(R.id.llChoice)
    LinearLayout llChoice;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvAddressName)
    TextView tvAddressName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvChoiceAddress)
    TextView tvChoiceAddress;
    @BindView(R.id.ivFarmPic)
    ImageView ivFarmPic;
    @BindView(R.id.tvFarmName)
    TextView tvFarmName;
    @BindView(R.id.tvBieName)
    TextView tvBieName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ivChoice)
    ImageView ivChoice;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Id of the chosen delivery address, kept as text. Empty or null means no address is chosen,
     * which blocks submit and lets onResume request the default again.
     */
    private String addressId;
    /**
     * Set only from the first farm in a what 1 reply. It stays null until that reply arrives and
     * is sent unchanged with the order request.
     */
    private String id;//农场id
    /**
     * Whether the rules checkbox is ticked. It starts unticked, so each new screen needs a tap on
     * ivChoice before submit will send anything.
     */
    private boolean isAgree = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.subscription_activity_subscription_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("公益农场");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的证书");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionApplyActivity.this, SubscriptionCertificateActivity.class);
                startActivity(intent);
            }
        });
        // Builds the agreement line so only the appended rule title is a clickable span, which
        // opens SubscriptionRuleActivity; create() applies the spans to tvGuize.
        SpanUtils.with(tvGuize)
                .append("本人已阅读并同意")
                .append("青禾果树认证规则").setClickSpan(getResources().getColor(R.color.tutorial_blue_color), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionApplyActivity.this, SubscriptionRuleActivity.class);
                startActivity(intent);
            }
        })
                .create();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the address list with type 1 and request code 1000. onActivityResult reads the
        // reply only when that code comes back with result code 1001.
        llChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionApplyActivity.this, SubAddressListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1000);
            }
        });
        // Flips isAgree and swaps the drawable in the same step, so the picture always matches the
        // flag.
        ivChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    isAgree = false;
                    ivChoice.setBackgroundResource(R.drawable.volunteers_no_choice);
                } else {
                    isAgree = true;
                    ivChoice.setBackgroundResource(R.drawable.volunteers_choice);
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, address first and agreement second, and each shows a
                // toast and stops on failure. The order request is sent only when both pass and a
                // presenter exists.
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                if (!isAgree) {
                    ToastUtils.showShort("请先同意青禾果树认证规则");
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.getFarmOrder(Message.obtain(SubscriptionApplyActivity.this), id, addressId);
                }
            }
        });
        // Both requests go out together and their replies may arrive in either order, since
        // handleMessage keeps them in separate branches that write separate fields.
        if (mPresenter != null) {
            mPresenter.getDefault(Message.obtain(this));
            mPresenter.getIndexFarm(Message.obtain(this));
        }
    }

    /**
     * Re-requests the default address when the screen comes back with no address chosen, so a
     * picked address stands.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null && TextUtils.isEmpty(addressId)) {
            mPresenter.getDefault(Message.obtain(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from any other request, or with any other result code such as a cancel, is
        // ignored and the current address is kept.
        if (requestCode == 1000 && resultCode == 1001) {
            AddressListEntity addressListEntity = (AddressListEntity) data.getSerializableExtra("name");
            // The picked entry arrives under the extra key name. A null entry resets the screen to
            // the choose-address prompt and empties addressId, so submit is blocked again.
            if (addressListEntity != null) {
                llAddress.setVisibility(View.VISIBLE);
                tvChoiceAddress.setVisibility(View.GONE);
                tvAddressName.setText("收货人：" + addressListEntity.getName());
                tvAddress.setText("请选择收货地址：" + addressListEntity.getAddress());
                // Appending an empty string turns the id into text; for example, an id of 35
                // becomes "35".
                addressId = addressListEntity.getId() + "";
            } else {
                llAddress.setVisibility(View.GONE);
                tvChoiceAddress.setVisibility(View.VISIBLE);
                addressId = "";
            }
        }
    }

    @Override
    public SubscriptionApplyPresenter obtainPresenter() {
        return new SubscriptionApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                List<AddressListEntity> addressListEntityList = (List<AddressListEntity>) message.obj;
                // Only the first address is used. A null or empty list hides the address block and
                // clears addressId.
                if (addressListEntityList != null && addressListEntityList.size() > 0) {
                    llAddress.setVisibility(View.VISIBLE);
                    tvChoiceAddress.setVisibility(View.GONE);
                    tvAddressName.setText("收货人：" + addressListEntityList.get(0).getName());
                    tvAddress.setText("请选择收货地址：" + addressListEntityList.get(0).getAddress());
                    addressId = addressListEntityList.get(0).getId() + "";
                } else {
                    addressId = "";
                    llAddress.setVisibility(View.GONE);
                    tvChoiceAddress.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                List<IndexFarmEntity> indexFarmEntityList = (List<IndexFarmEntity>) message.obj;
                // Only the first farm is shown, and its id becomes the one submitted. An empty or
                // null list leaves id and the farm card untouched.
                if (indexFarmEntityList != null && indexFarmEntityList.size() > 0) {
                    IndexFarmEntity indexFarmEntity = indexFarmEntityList.get(0);
                    id = indexFarmEntity.getId() + "";
                    // The + "" turns a null name, alias or area into the text null instead of
                    // passing null to setText.
                    tvFarmName.setText(indexFarmEntity.getName() + "");
                    tvBieName.setText(indexFarmEntity.getAlias() + "");
                    tvArea.setText(indexFarmEntity.getArea() + "");
                    SystemUtil.loadCircle(this, indexFarmEntity.getCover(), ivFarmPic, R.mipmap.load_error);
                }
                break;
            case 2:
                FarmOrderEntity farmOrderEntity = (FarmOrderEntity) message.obj;
                // A null order leaves the user on this screen with nothing shown.
                if (farmOrderEntity != null) {
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    // The payment screen gets these values as one serializable map under the key
                    // map, with every value turned into a string; for example, an integer total of
                    // 50 becomes "50".
                    Map<String, String> map = new HashMap<>();
                    map.put("order_type", "9");
                    map.put("order_id", farmOrderEntity.getIds());
                    map.put("order_amount", farmOrderEntity.getTotal_money() + "");
                    intent.putExtra("map", (Serializable) map);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Finishing after starting the payment screen means that going back from
                    // payment does not return to this form.
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
