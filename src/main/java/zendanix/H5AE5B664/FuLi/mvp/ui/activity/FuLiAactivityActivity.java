/*
 * Shows the FuLi screen as two grids of FragmentEntity tiles built in code: a single row of four
 * titled shortcuts on top, and a two-column block of six icons below. onCreate sets the title,
 * then builds each grid by filling its list, attaching a GridLayoutManager and an adapter, and
 * registering a click listener. That listener maps the tapped position either to starting another
 * activity or to showing a toast. The back button and the volunteer image reach onClick through
 * the binding class, which also fills the view fields. Overrides of the base activity supply the
 * layout id and the presenter.
 */
package zendanix.H5AE5B664.FuLi.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.FuLi.mvp.model.adapter.BottomAdapter;
import zendanix.H5AE5B664.FuLi.mvp.model.adapter.TopAdapter;
import zendanix.H5AE5B664.FuLi.mvp.presenter.FuLiAactivityPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.ShuYiActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ComplatePersonInfoActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SignActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersActivity;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;

/**
 * 福利专区的Activity
 */
public class FuLiAactivityActivity extends USBaseActivity<FuLiAactivityPresenter> implements IView {

    // Views are bound by FuLiAactivityActivity_ViewBinding
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;

    /**
     * Target of the two click bindings: the back button closes the screen and the volunteer image
     * opens VolunteersActivity. Any other id reaches default and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.becomevolunteers:     //志愿者
                Intent intent2 = new Intent();
                intent2.setClass(FuLiAactivityActivity.this, VolunteersActivity.class);
                startActivity(intent2);
            default:
                break;
        }
    }

    /**
     * Like the three fields above onClick, these stay package-private because the binding class in
     * the same package assigns them directly and nulls them on unbind.
     */
    LinearLayout bacBtn;
    TextView textRight;
    RecyclerView topRV;
    ImageView becomevolunteers;
    RecyclerView recyclerView;

    /**
     * Set in onCreate before either grid is built, because both layout managers and both adapters
     * are created with it.
     */
    private Context context = null;
    private TopAdapter home_baseAdapters;
    private BottomAdapter bottomAdapter;

    /**
     * Backing list for the top grid; a tile's index here is the position the top click listener
     * receives, so index 0 goes with SignActivity, index 3 with MyQrCodeListActivity, and so on.
     */
    private List<FragmentEntity> dataSource = new ArrayList<>();
    /**
     * Backing list for the bottom grid, matched by index to the branches of the bottom click
     * listener in the same way.
     */
    private List<FragmentEntity> dataArray = new ArrayList<>();


    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; the binding class looks up its views by id.
        return R.layout.activity_fu_li_aactivity;


    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public FuLiAactivityPresenter obtainPresenter() {
        // Builds the presenter from the app component reached through this activity's context.
        return new FuLiAactivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown in the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        // The switch has no cases, so every what value is left unhandled once the null check
        // passes.
        switch (message.what) {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;

        textTitle.setText("福利专区");
        // The two lists are only ever appended to, so each builder must run once per activity
        // instance or the grids would show repeated tiles.
        createTopRV();
        createBottomRV();
        ButterKnife.bind(this);
    }

    /**
     * Fills dataSource with four tiles, choosing icon and title by loop index, and shows them in a
     * four-column grid so all four sit in one row. A tap is then routed by its position.
     */
    private void createTopRV() {
        for (int i = 0; i < 4; i++) {
            FragmentEntity fd = new FragmentEntity();
            if (i == 0) {
                fd.setPicId(R.mipmap.fuli_sign);
                fd.setTitle("来签到");
            }else if (i == 1 ){
                fd.setPicId(R.mipmap.fuli_upmsg);
                fd.setTitle("填资料");
            }else if (i == 2){
                fd.setPicId(R.mipmap.fuli_playvideo);
                fd.setTitle("看教程");
            }else if (i == 3) {
                fd.setPicId(R.mipmap.fuli_share);
                fd.setTitle("做分享");
            }
            dataSource.add(fd);
        }
        // Four spans for four tiles: positions 0 to 3 land in columns 0 to 3 of the first and only
        // row.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // Auto-measure lets the grid size itself to its rows of content.
        manager.setAutoMeasureEnabled(true);
        topRV.setLayoutManager(manager);
        // Tells the RecyclerView that adapter changes do not change its own size, so it need not
        // re-measure itself for them.
        topRV.setHasFixedSize(true);
        home_baseAdapters = new TopAdapter(dataSource, context);
        topRV.setAdapter(home_baseAdapters);
        home_baseAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the dataSource index, so tile i opens the screen in branch i.
                // Reordering the loop in createTopRV must be mirrored here.
                if (position == 0) {    //签到
                    Intent intent = new Intent();
                    intent.setClass(FuLiAactivityActivity.this, SignActivity.class);
                    startActivity(intent);
                } else if (position == 1) {     //个人信息
                    Intent intent1 = new Intent();
                    intent1.setClass(FuLiAactivityActivity.this, ComplatePersonInfoActivity.class);
                    startActivity(intent1);
                }else if (position == 2){   //教程
                    Intent intent1 = new Intent();
                    intent1.setClass(FuLiAactivityActivity.this, Tutorial_ListActivity.class);
                    startActivity(intent1);
                }else if (position == 3){   //我的二维码
                    Intent intent1 = new Intent();
                    intent1.setClass(FuLiAactivityActivity.this, MyQrCodeListActivity.class);
                    startActivity(intent1);
                }  else {
                    // Any position outside 0 to 3 falls back to a generic error toast.
                    ToastUtils.show("未知异常");
                }
            }
        });
    }

    /**
     * Fills dataArray with six icon-only tiles chosen by loop index and lays them out in a
     * two-column grid, giving three rows: positions 0–1, 2–3 and 4–5.
     */
    private void createBottomRV() {
        for (int i = 0; i < 6; i++) {
            FragmentEntity fd = new FragmentEntity();
            if (i == 0) {
                fd.setPicId(R.mipmap.fuli_cj);
            } else if (i==1){
                fd.setPicId(R.mipmap.fuli_dh);
            }else if (i == 2) {
                fd.setPicId(R.mipmap.fuli_sy);
            } else if (i ==3){
                fd.setPicId(R.mipmap.fuli_yb);
            } else if (i ==4){
                fd.setPicId(R.mipmap.fuli_jp);
            } else if (i==5){
                fd.setPicId(R.mipmap.fuli_jy);
            }
            dataArray.add(fd);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        bottomAdapter = new BottomAdapter(dataArray, context);
        recyclerView.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions 2 and 3 start another activity. Positions 0, 1, 4 and 5 show a
                // not-yet-available toast, and any other position shows the generic error toast.
                if (position == 0) {    //抽奖
                    ToastUtils.show("暂未开放,敬请期待！");
                } else if (position == 1){  //兑换
                    ToastUtils.show("暂未开放,敬请期待！");
                }else if (position == 2) {
                    Intent intent1 = new Intent();
                    intent1.setClass(FuLiAactivityActivity.this, ShuYiActivity.class);
                    startActivity(intent1);
                } else if (position ==3){   //义卖
                    Intent intent1 = new Intent();
                    intent1.setClass(FuLiAactivityActivity.this, TradingMarketActivity.class);
                    startActivity(intent1);
                } else if (position ==4){ //竞拍
                    ToastUtils.show("暂未开放,敬请期待！");
                } else if (position==5){
                    ToastUtils.show("暂未开放,敬请期待！");
                }else {
                    ToastUtils.show("未知异常");
                }

            }
        });
    }
}
