/*
 * Runs the article list screen: initData asks the presenter for article types, builds one tab and
 * one AnnouFragment per type, then requests the list for the first tab. Replies come back through
 * handleMessage, keyed by message.what: 0 is the type header, 1 is a list, and negative codes show
 * a toast. dataSource, titleArr and mFragments are filled from the header reply in the same order,
 * so index i refers to the same type in all three. A list reply can only be routed after the
 * header reply has built mFragments.
 */
package zendanix.H5AE5B664.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;
import zendanix.H5AE5B664.mvp.model.gonggao.AnnounAdapter;
import zendanix.H5AE5B664.mvp.presenter.HomePresenter;
import zendanix.H5AE5B664.mvp.ui.fragment.AnnouFragment;

public class AnnounActivity extends USBaseActivity<HomePresenter> implements IView {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.leftLine)
    TextView leftLine;
    @BindView(R.id.leftBtn)
    LinearLayout leftBtn;
    @BindView(R.id.righLine)
    TextView righLine;
    @BindView(R.id.rightBtn)
    LinearLayout rightBtn;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.rightTV)
    TextView rightTV;
    private AnnounAdapter adapter;
    /**
     * Type entries from the header reply. Entry i backs tab i, and its "id" is sent with that
     * tab's list request.
     */
    private ArrayList<Map<String,Object>> dataSource = new ArrayList<>();
    /**
     * Titles are appended in dataSource order, so title i labels tab i.
     */
    private ArrayList<String> titleArr = new ArrayList<>();
    /**
     * The list from the latest list reply, already handed to its fragment.
     */
    private ArrayList<Map<String,Object>> dataList = new ArrayList<>();


    /**
     * Index of the selected tab. The left and right buttons also write 1 and 2 here, so list
     * replies carry the index of the tab that asked in arg1.
     */
    private int type = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id the binding class requires, or binding throws.
        return R.layout.activity_announ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textTitle.setText("文章列表");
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

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        // Only the header is requested here; the first list request waits for the header reply.
        loadHeaderData();

    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // A null message throws here before the switch.
        Preconditions.checkNotNull(message);
        // Codes -2 and -1 both just toast the text; 0 and 1 carry a Map in obj with a "list"
        // entry.
        switch (message.what) {
            case -2:
                ToastUtils.show(message.str);
                break;
            case -1:
                ToastUtils.show(message.str);
                break;
            case 0:
                // Example: a header list of two entries gives two titles, two fragments and then a
                // list request for entry 0's id tagged with tab 0.
                Map<String,Object> headerResponse = (Map) message.obj;
                dataSource = (ArrayList<Map<String,Object>>) headerResponse.get("list");
                // With no types there are no tabs, no list request, and mFragments stays null.
                if (dataSource == null || dataSource.isEmpty()) {
                    break;
                }
                for (int i = 0; i < dataSource.size(); i++) {
                    Map<String,Object> dic = dataSource.get(i);
                    titleArr.add(String.valueOf(dic.get("type_name")));
                }
                createTabLayout();
                // Tab 0 starts selected, so its list is loaded without waiting for a tab click.
                loadList(String.valueOf(dataSource.get(0).get("id")), 0);
                break;
            case 1:
                // arg1 indexes mFragments, so this case relies on case 0 having built the tabs.
                Map<String,Object> listResponse = (Map) message.obj;
                // The list goes to the fragment of the tab that asked for it.
                dataList = (ArrayList<Map<String,Object>>) listResponse.get("list");

               ((AnnouFragment)mFragments.get(message.arg1)).setDataList(dataList);


                break;
        }
    }

    /**
     * One fragment is made per type entry, so the fragment count equals the title count passed to
     * the tab layout.
     */
    private void createTabLayout() {
        vpMain          = (NoScrollViewPager) findViewById(R.id.vp_main);
        mFragments      = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            AnnouFragment mainFragment = new AnnouFragment();
            mFragments.add(mainFragment);
        }
        vpMain.setNoScroll(true);
        // Converted to an array because the tab layout takes titles as String[].
        String[] mTitles = titleArr.toArray(new String[titleArr.size()]);
        stlMain.setViewPager(vpMain, mTitles, AnnounActivity.this,
                mFragments);
        stlMain.setIndicatorColor(getResources().getColor(R.color.red_color));
        // Initial styling: tab 0 gets size 16 in red, and every other tab gets size 14 in the
        // normal text color.
        for (int i = 0; i < mFragments.size(); i++) {
            TextView tv = stlMain.getTitleView(i);
            if (i == 0) {
                tv.setTextSize(16);
                tv.setTextColor(getResources().getColor(R.color.red_color));
            } else {
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
        vpMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {                      //tab点击切换

            // Every selection reloads that tab's list, even when the tab has been shown before.
            public void onTabSelect(int position) {
                // The selected tab; loadList hands its index on with the request.
                type = position;
                // Restyles all titles so that only the selected one is large and red.
                for (int i = 0; i < mFragments.size(); i++) {
                    if(i == position){
                        TextView tv          = stlMain.getTitleView(position);
                        tv.setTextSize(16);
                        tv.setTextColor(getResources().getColor(R.color.red_color));
                    }else{
                        TextView tv          = stlMain.getTitleView(i);
                        tv.setTextSize(14);
                        tv.setTextColor(getResources().getColor(R.color.text_color));
                    }
                }

                // The position serves both as the index into dataSource for the id and as the
                // routing tag for the reply.
                loadList(String.valueOf(dataSource.get(position).get("id")), position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }


    /**
     * Without a presenter, no request is made and the screen stays without tabs.
     */
    private void loadHeaderData() {
        if (mPresenter != null) {
            mPresenter.getArticleType(Message.obtain(this));
        }
    }
    /**
     * id is the type id as a string; tab is stored in arg1 so handleMessage can pick the matching
     * fragment.
     */
    private void loadList(String id, int tab) {

        if (mPresenter != null) {
            Message msg = Message.obtain(this);
            msg.arg1 = tab;
            mPresenter.getArticleList(msg,id);
        }
    }
    /**
     * Null until createTabLayout runs; its indexes match tab positions.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Back closes the screen. Left and right only set type to 1 or 2 and swap the red highlight
     * between their text and underline; neither loads data.
     */
    @OnClick({R.id.bacBtn, R.id.leftBtn, R.id.rightBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.leftBtn:
                type = 1;
                leftTV.setTextColor(getResources().getColor(R.color.red_color));
                leftLine.setBackgroundColor(getResources().getColor(R.color.red_color));
                rightTV.setTextColor(getResources().getColor(R.color.text_color));
                righLine.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rightBtn:
                type = 2;
                rightTV.setTextColor(getResources().getColor(R.color.red_color));
                righLine.setBackgroundColor(getResources().getColor(R.color.red_color));
                leftTV.setTextColor(getResources().getColor(R.color.text_color));
                leftLine.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
