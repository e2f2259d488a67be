/*
 * Shows one farm's summary and links to the certificate and apply screens. initData wires the
 * toolbar and buttons and asks the presenter for farm data. The presenter answers through
 * handleMessage, where what code 1 carries a list of IndexFarmEntity. Only the first entry in that
 * list is displayed, as its name, brief text and cover picture.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.subscription.mvp.model.entity.IndexFarmEntity;
import zendanix.H5AE5B664.subscription.mvp.presenter.SubscriptionApplyPresenter;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

/**
 * The fields marked BindView are assigned by PublicFarmActivity_ViewBinding, which looks each one
 * up by its resource id.
 */
public class PublicFarmActivity extends USBaseActivity<SubscriptionApplyPresenter> implements IView {
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivFarmPic)
    ImageView ivFarmPic;
    @BindView(R.id.tvFarmName)
    TextView tvFarmName;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.ivSpeak)
    ImageView ivSpeak;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain a view for every BindView id, because the binding throws when a
        // required view is missing.
        return R.layout.activity_public_farm;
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
        // The right toolbar text is made visible here because this screen uses it as the link to
        // the certificate screen.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的证书");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublicFarmActivity.this, SubscriptionCertificateActivity.class);
                startActivity(intent);
            }
        });
        // With no presenter, no farm data is requested and the views keep their layout defaults.
        // The reply comes back through handleMessage.
        if (mPresenter != null) {
            mPresenter.getIndexFarm(Message.obtain(this));
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublicFarmActivity.this, SubscriptionApplyActivity.class);
                startActivity(intent);
                // Finishing after starting the apply screen means that pressing back from there
                // does not return to this screen.
                finish();
            }
        });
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
        // checkNotNull throws NullPointerException for a null message before any text is shown.
        checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        switch (message.what) {
            // What code 0 is accepted and deliberately leaves the screen unchanged.
            case 0:

                break;
            case 1:
                // This is an unchecked cast, so obj must be a List of IndexFarmEntity or a
                // ClassCastException follows when an element is read.
                List<IndexFarmEntity> entities = (List<IndexFarmEntity>) message.obj;
                // A null or empty list leaves every view unchanged.
                if (entities != null && entities.size() > 0) {
                    IndexFarmEntity entity = entities.get(0);
                    String id = entity.getId() + "";
                    // Concatenating with an empty string turns a null name or brief into the
                    // visible text "null" instead of throwing.
                    tvFarmName.setText(entity.getName() + "");
                    tvDes.setText(entity.getBrief() + "");
                    SystemUtil.loadPic(PublicFarmActivity.this, entity.getCover(), ivFarmPic);
                }
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public SubscriptionApplyPresenter obtainPresenter() {
        // The presenter is built from the application component reached through this context.
        return new SubscriptionApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
