/*
 * Requests every service location, keeps only those whose city matches the "city" extra, and lists
 * them. Picking a row returns its coordinates and address to the caller. The request is sent once,
 * from initData, and its reply arrives in handleMessage as code 6. No other code is handled.
 */
package zendanix.H5AE5B664.servicestation.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.servicestation.mvp.model.entity.ServiceLocationEntity;
import zendanix.H5AE5B664.servicestation.mvp.presenter.ServiceStationApplyPresenter;

/**
 * 选择位置: lists the service locations of the city given in the "city" extra. Tapping one hands
 * its lng, lat and address back with result code 101.
 */
public class ServiceLocationActivity extends USBaseActivity<ServiceStationApplyPresenter> implements IView {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;

    /**
     * Read from the intent before the request is sent, so the filter in handleMessage sees it. It
     * may be null if the extra is absent.
     */
    private String city;
    private BaseQuickAdapter<ServiceLocationEntity, BaseViewHolder> locationAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.service_activity_service_location;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        city = getIntent().getStringExtra("city");
        toolbar_title.setText("选择位置");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        locationAdapter = new BaseQuickAdapter<ServiceLocationEntity, BaseViewHolder>(R.layout.service_location_item) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceLocationEntity item) {
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvAddress, item.getAddress());
            }
        };
        ArtUtils.configRecyclerView(rvLocation, new LinearLayoutManager(this));
        rvLocation.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to the adapter's current data, which is the filtered inCity
                // list. The entity therefore matches the tapped row.
                ServiceLocationEntity entity = locationAdapter.getData().get(position);
                Intent data = new Intent();
                // lng and lat are doubles, so the caller must read them with getDoubleExtra.
                data.putExtra("lng", entity.getLng());
                data.putExtra("lat", entity.getLat());
                data.putExtra("address", entity.getAddress());
                // Result code 101 is set in place of RESULT_OK, so the caller has to check for 101
                // to accept the choice.
                setResult(101, data);
                finish();
            }
        });
        // The request is skipped if no presenter exists, and the screen then stays unchanged.
        if (mPresenter != null) {
            mPresenter.getServiceLocation(Message.obtain(this));
        }
    }

    @Override
    public ServiceStationApplyPresenter obtainPresenter() {
        return new ServiceStationApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // Code 6 carries the full location list, and the filtering by city happens here rather
            // than on the server.
            case 6:
                List<ServiceLocationEntity> inCity = new ArrayList<>();
                List<ServiceLocationEntity> all = (List<ServiceLocationEntity>) message.obj;
                if (all != null) {
                    for (ServiceLocationEntity entity : all) {
                        // getCity never returns null, so equals is always safe. If city is null,
                        // no row matches and the empty layout is shown. For example, with city "A"
                        // and rows in "A", "B" and "A", two rows are kept.
                        if (entity.getCity().equals(city)) {
                            inCity.add(entity);
                        }
                    }
                }
                // A null reply and a reply with no match in the city both end in the empty layout.
                if (inCity.size() > 0) {
                    showContentLayout();
                    locationAdapter.setNewData(inCity);
                } else {
                    showEmptyLayout();
                }
                break;
        }
    }
}
