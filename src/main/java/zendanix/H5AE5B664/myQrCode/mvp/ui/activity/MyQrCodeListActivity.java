/*
 * Shows a tabbed screen of QR-code poster groups. initData asks the presenter for the list, and
 * handleMessage takes the reply as a list of maps, keeping each map's "title" as a tab label
 * before building the tabs. createTabLayout makes one MyQrCodeFragment per map, gives it that
 * map's "poster_data" list and its position as text, then attaches the fragments to the
 * non-swiping pager through the sliding tab strip. The selected tab's label is drawn at size 16
 * and the others at 14. The back button, wired through the view binding, closes the screen.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;
import zendanix.H5AE5B664.myQrCode.mvp.presenter.MyQrCodeListPresenter;
import zendanix.H5AE5B664.myQrCode.mvp.ui.fragment.MyQrCodeFragment;

public class MyQrCodeListActivity extends USBaseActivity<MyQrCodeListPresenter> implements IView {

    SlidingTabLayout stlMain;
    NoScrollViewPager vpMain;
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;

    /**
     * Raw groups from the presenter; index i here matches title i in titleArr and fragment i in
     * mFragments.
     */
    private ArrayList<Map<String, Object>> dataSource = new ArrayList<>();
    /**
     * Tab labels, appended in handleMessage and never cleared here.
     */
    private ArrayList<String> titleArr = new ArrayList<>();
    private ArrayList<Fragment> mFragments;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_myqrcode_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back-button listener from the layout. It comes after
        // super.onCreate so the layout's views can be found, and before createNav, which writes to
        // textTitle.
        ButterKnife.bind(this);
        createNav();
    }

    private void createNav() {
        textTitle.setText("专属二维码");

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Replies come back through handleMessage. There, what 0 carries the group list in obj and
        // what -1 carries an error text in str.
        if (mPresenter != null) {
            mPresenter.myCodeList(Message.obtain(this));

        }
    }



    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public MyQrCodeListPresenter obtainPresenter() {
        return new MyQrCodeListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Example: obj holding two maps titled A and B gives titleArr [A, B] and two tabs whose
        // fragments get the index strings 0 and 1. A map without a title gives the label null.
        switch (message.what) {
            case 0:
                dataSource = (ArrayList<Map<String, Object>>) message.obj;
                List<Map<String, Object>> data = (List<Map<String, Object>>) message.obj;
                for (int i = 0; i < dataSource.size(); i++) {
                    Map<String, Object> item = dataSource.get(i);
                    titleArr.add(String.valueOf(item.get("title")));
                }
                createTabLayout();
                break;
            case -1:
                ToastUtils.show(message.str);
                break;

        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.bacBtn) {
            int index = stlMain.getCurrentTab();
            finish();
        }
    }
    /**
     * Must run after dataSource and titleArr are filled, since both are read to size the fragments
     * and the tabs.
     */
    private void createTabLayout() {
        vpMain = (NoScrollViewPager) findViewById(R.id.vp_main);
        mFragments = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            MyQrCodeFragment myQrCodeFragment = new MyQrCodeFragment();
            // The poster list is set before the fragment is attached, because the fragment builds
            // its grid from it when its view is created.
            myQrCodeFragment.setDataList((ArrayList<Map<String, Object>>) dataSource.get(i).get("poster_data"));
            // In MyQrCodeFragment this text decides the isRight extra, which is true only for 1
            // and 3.
            myQrCodeFragment.setIndexStr(String.valueOf(i));
            mFragments.add(myQrCodeFragment);
        }

        vpMain.setNoScroll(true);
        String [] mTitles =titleArr.toArray(new String[titleArr.size()]);
        // With an empty list no tabs are attached, and the sizing of the first label is skipped as
        // well.
        if (mTitles.length > 0) {
            stlMain.setViewPager(vpMain,mTitles,this,mFragments);
            stlMain.getTitleView(0).setTextSize(16);
        }

        vpMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Example: with three tabs, selecting 1 sets tab 1 to 16 and tabs 0 and 2 to 14. The
        // chosen fragment then gets its map's poster_data again.
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position) {
                        stlMain.getTitleView(position).setTextSize(16);
                    } else {
                        stlMain.getTitleView(i).setTextSize(14);
                    }

                }
                MyQrCodeFragment myQrCodeFragment = (MyQrCodeFragment) mFragments.get(position);
                myQrCodeFragment.setDataList((ArrayList<Map<String, Object>>) dataSource.get(position).get("poster_data"));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
