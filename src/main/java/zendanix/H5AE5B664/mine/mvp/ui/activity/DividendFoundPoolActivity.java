/*
 * Shows a screen of dividend pool amounts. initData styles the toolbar, makes the back icon close
 * the screen and, when a presenter exists, asks it for data with a Message addressed to this view.
 * handleMessage reads case 0 as an object array of typed beans at fixed positions and shows or
 * hides each row and card from each bean's status flag. The view fields it touches are assigned by
 * the companion binding class.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.DividendFoundPoolEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.DividendFoundPoolPresenter;

/**
 * 分红资金池
 */

public class DividendFoundPoolActivity extends USBaseActivity<DividendFoundPoolPresenter> implements IView {

    /**
     * Toolbar, its title and back icon, which initData styles and wires.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Rows of the first card: each RelativeLayout holds a title TextView and an amount TextView,
     * which handleMessage fills and shows or hides together.
     */
    @BindView(R.id.rlSuoZai)
    RelativeLayout rlSuoZai;
    @BindView(R.id.tvGuQuan)
    TextView tvGuQuan;
    @BindView(R.id.tvGuQuanMoney)
    TextView tvGuQuanMoney;
    @BindView(R.id.rlLianChuang)
    RelativeLayout rlLianChuang;
    @BindView(R.id.tvLianChuang)
    TextView tvLianChuang;
    /**
     * Field tvLianChuangMoney is bound to ID tvLianChuangMoneys, so renaming either one means
     * changing the binding class to match.
     */
    @BindView(R.id.tvLianChuangMoneys)
    TextView tvLianChuangMoney;
    @BindView(R.id.rlFuwu)
    RelativeLayout rlFuwu;
    @BindView(R.id.tvFuwu)
    TextView tvFuwu;
    @BindView(R.id.tvFuwuMoney)
    TextView tvFuwuMoney;
    @BindView(R.id.tvSuozai)
    TextView tvSuozai;
    @BindView(R.id.cvSuoZai)
    CardView cvSuoZai;

    /**
     * Area card: a header, the card itself, and two rows that each have a name and an amount.
     */
    @BindView(R.id.tvAreaTitle)
    TextView tvAreaTitle;
    @BindView(R.id.cvArea)
    CardView cvArea;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAreaMoney)
    TextView tvAreaMoney;
    @BindView(R.id.rlArea)
    RelativeLayout rlArea;
    @BindView(R.id.llXian)
    RelativeLayout llXian;
    @BindView(R.id.tvXian)
    TextView tvXian;
    @BindView(R.id.tvXianMoney)
    TextView tvXianMoney;
    @BindView(R.id.llContent)
    LinearLayout llContent;


    /**
     * Returns the layout inflated for this screen. Every ID bound above must exist in it, or the
     * binding class throws.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_dividend_found_pool;
    }


    /**
     * Sets the toolbar look and back behavior, then requests data only when a presenter was
     * created. With a null presenter the views keep their layout defaults.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("分红资金池");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (mPresenter!=null){
            // Message.obtain(this) ties the request to this view so results can be delivered
            // through handleMessage.
            mPresenter.getUserCaptial(Message.obtain(this));
        }

    }

    @Override
    public DividendFoundPoolPresenter obtainPresenter() {
        // Builds the presenter from the app component held by this activity's context.
        return new DividendFoundPoolPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Only what 0 is handled, and any other code is ignored. A null objs leaves every view
     * unchanged. Otherwise objs needs at least five entries: index 0 service, 1 area, 3 level and
     * 4 shares, each null or of the cast type. A shorter array or a wrong type throws.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                Object[] os = message.objs;
                if (os != null){
                    // A null bean and a bean with status false both hide the row. For example,
                    // status false with a title set still gives GONE.
                    DividendFoundPoolEntity.SharescapitalBean sharescapitalBean = (DividendFoundPoolEntity.SharescapitalBean)os[4];
                    if (sharescapitalBean != null && sharescapitalBean.isStatus()){
                        rlSuoZai.setVisibility(View.VISIBLE);
                        tvGuQuan.setText(sharescapitalBean.getTitle());
                        tvGuQuanMoney.setText(sharescapitalBean.getMoney());
                    }else {
                        rlSuoZai.setVisibility(View.GONE);
                    }
                    DividendFoundPoolEntity.LevelcapitalBean levelcapitalBean = (DividendFoundPoolEntity.LevelcapitalBean)os[3];
                    if (levelcapitalBean != null && levelcapitalBean.isStatus()){
                        rlLianChuang.setVisibility(View.VISIBLE);
                        tvLianChuang.setText(levelcapitalBean.getTitle());
                        // Appending an empty string turns the amount into text before it reaches
                        // setText.
                        tvLianChuangMoney.setText(levelcapitalBean.getMoney()+"");
                    }else {
                        rlLianChuang.setVisibility(View.GONE);
                    }
                    DividendFoundPoolEntity.ServicecapitalBean servicecapitalBean = (DividendFoundPoolEntity.ServicecapitalBean)os[0];
                    if (servicecapitalBean != null && servicecapitalBean.isStatus()){
                        rlFuwu.setVisibility(View.VISIBLE);
                        tvFuwu.setText(servicecapitalBean.getTitle());
                        tvFuwuMoney.setText(servicecapitalBean.getMoney()+"");
                    }else {
                        rlFuwu.setVisibility(View.GONE);
                    }
                    // The header and card are shown when at least one of the three rows is present
                    // with status true. Only when every row is off is the whole card hidden.
                    if ((sharescapitalBean != null && sharescapitalBean.isStatus())
                            || (levelcapitalBean != null && levelcapitalBean.isStatus())
                            || (servicecapitalBean != null && servicecapitalBean.isStatus())){
                        tvSuozai.setVisibility(View.VISIBLE);
                        cvSuoZai.setVisibility(View.VISIBLE);
                    }else {
                        tvSuozai.setVisibility(View.GONE);
                        cvSuoZai.setVisibility(View.GONE);
                    }
                    // The area card shows when its bean has status true. Its two rows then depend
                    // only on whether shi and xian are non-null, so status true with both null
                    // shows the header over an empty card.
                    DividendFoundPoolEntity.AreacapitalBean areacapitalBean = (DividendFoundPoolEntity.AreacapitalBean)os[1];
                    if (areacapitalBean != null && areacapitalBean.isStatus()){
                        tvAreaTitle.setVisibility(View.VISIBLE);
                        cvArea.setVisibility(View.VISIBLE);
                        if (areacapitalBean.getShi() != null){
                            rlArea.setVisibility(View.VISIBLE);
                            tvArea.setText(areacapitalBean.getShi().getArea_name());
                            tvAreaMoney.setText(areacapitalBean.getShi().getMoney()+"");
                        }else {
                            rlArea.setVisibility(View.GONE);
                        }
                        if (areacapitalBean.getXian() != null){
                            llXian.setVisibility(View.VISIBLE);
                            tvXian.setText(areacapitalBean.getXian().getArea_name());
                            tvXianMoney.setText(areacapitalBean.getXian().getMoney()+"");
                        }else {
                            llXian.setVisibility(View.GONE);
                        }
                    }else {
                        // When the area bean is off, the inner rows keep their previous
                        // visibility, because hiding the card already hides them.
                        tvAreaTitle.setVisibility(View.GONE);
                        cvArea.setVisibility(View.GONE);
                    }

                }
                break;
        }


    }
}
