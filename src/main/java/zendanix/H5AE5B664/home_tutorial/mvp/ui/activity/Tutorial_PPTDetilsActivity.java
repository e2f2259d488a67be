/*
 * Shows public tutorial PPT lists in category tabs, with a search box over the selected tab.
 * Startup asks the presenter for categories. Their reply (what 0) builds one fragment and one tab
 * title per category, then detailsNet requests items for tab 0, and again each time another tab is
 * picked. Replies come back through handleMessage, which turns each row map into a Tutorial_Entity
 * and hands the list to a fragment; search replies (what 2) are first filtered to the selected
 * category. dataSource, mFragments and clickPostion are shared by all these steps and must stay
 * index-aligned, while negative codes only raise a toast.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.presenter.Tutorial_DetilsPresenter;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment.Tutorial_PPTDetailsFragmentFragment;

public class Tutorial_PPTDetilsActivity extends USBaseActivity<Tutorial_DetilsPresenter> implements IView {
    // Views are bound by Tutorial_PPTDetilsActivity_ViewBinding
    EditText homeSearchET;
    LinearLayout tutorialSearch;
    LinearLayout searchSinginBg;
    SlidingTabLayout stlMain;
    NoScrollViewPager vpMain;
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    /**
     * One fragment per category, in dataSource order; it stays null until the first non-empty
     * category reply, which is why the search branch checks it.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Category rows from the what-0 reply; each row's "id" becomes pid when its tab is selected,
     * and its "title" becomes the tab label.
     */
    private List<Map<String, String>> dataSource = new ArrayList<>();
    /**
     * Replaced from the launching intent's "map" extra on each detailsNet call; its "type" value
     * feeds both detail and search requests.
     */
    private Map<String, String> intentMap = new HashMap<>();
    /**
     * pid is the selected category's id. type stays empty until detailsNet first runs, so a search
     * sent before then passes an empty type.
     */
    String pid = "", type = "";
    /**
     * Index of the selected tab in both dataSource and mFragments; it is reset to 0 whenever the
     * tabs are built.
     */
    int clickPostion = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and before createNav, because createNav and the hint
        // line both use bound views.
        ButterKnife.bind(this);
        createNav();
        homeSearchET.setHint("请输入您要找的PPT名称");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tutorial__detils;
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

    private void createNav() {

        textTitle.setText("公益教程");
    }

    /**
     * Called only from handleMessage once dataSource holds at least one row, so tab 0 always
     * exists when its title is resized and its items are requested below.
     */
    private void createTabLayout() {
        vpMain = (NoScrollViewPager) findViewById(R.id.vp_main);

        mFragments = new ArrayList<>();
        List titleList = new ArrayList();


        for (int i = 0; i < dataSource.size(); i++) {
            Map<String, String> map1 = dataSource.get(i);
            Tutorial_PPTDetailsFragmentFragment detailsFragmentFragment = new Tutorial_PPTDetailsFragmentFragment();
            // Every fragment receives the same map object that intentMap holds at this moment.
            detailsFragmentFragment.setMap(intentMap);
            mFragments.add(detailsFragmentFragment);
            titleList.add(map1.get("title"));
        }


        // Title i labels fragment i, so the strip's tabs follow dataSource order.
        String[] strings = (String[]) titleList.toArray(new String[titleList.size()]);


        vpMain.setNoScroll(true);
        stlMain.setViewPager(vpMain, strings, this, mFragments);
        // The first tab starts out selected, so only its title is enlarged here; the other titles
        // keep their default size until a tab is picked.
        stlMain.getTitleView(0).setTextSize(16);
        clickPostion = 0;
        detailsNet();

        // Picking a tab resizes every title (16 for the chosen one, 14 for the rest) and requests
        // that category's items; reselecting the current tab does nothing.
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clickPostion = position;
                for (int i = 0; i < mFragments.size(); i++) {

                    if (i == position) {
                        stlMain.getTitleView(position).setTextSize(16);
                    } else {
                        stlMain.getTitleView(i).setTextSize(14);
                    }
                }
                detailsNet();


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Categories are requested once here; tabs, item loads and searches all wait on their
        // reply.
        if (mPresenter != null) {
            mPresenter.publicCourse_Cate(Message.obtain(this));
        }
    }

    @Override
    public Tutorial_DetilsPresenter obtainPresenter() {
        return new Tutorial_DetilsPresenter(ArtUtils.obtainAppComponentFromContext(Tutorial_PPTDetilsActivity.this));
    }

    /**
     * Dispatches presenter replies by msg.what: 0 is the category list, 1 the items for one tab, 2
     * search results, and -1, -2 and -3 show msg.str as a toast.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                dataSource = (List<Map<String, String>>) msg.obj;
                // A null or empty category list builds no tabs and leaves mFragments null.
                if (dataSource == null || dataSource.isEmpty()) {
                    break;
                }
                createTabLayout();
                break;
            case 1:
                List<Map<String, String>> list_details = (List<Map<String, String>>) msg.obj;
                ArrayList<Tutorial_Entity> entityList_details = new ArrayList<>();
                // Replies go to the tab that was selected when they were requested, carried in
                // arg1.
                Tutorial_PPTDetailsFragmentFragment detailsFragment = (Tutorial_PPTDetailsFragmentFragment) mFragments.get(msg.arg1);

                if (list_details == null || list_details.size() == 0) {
                    entityList_details = new ArrayList<>();

                }

                // Only a non-empty reply reaches the fragment; a null or empty one leaves that tab
                // showing what it already had.
                if (list_details != null && list_details.size() > 0) {
                    for (int j = 0; j < list_details.size(); j++) {
                        Map<String, String> map = list_details.get(j);

                        Tutorial_Entity entity = new Tutorial_Entity();

                        // String.valueOf turns a missing key into the text "null" rather than a
                        // null field.
                        entity.setTitle(String.valueOf(map.get("title")));
                        entity.setImgUrl(String.valueOf(map.get("img")));
                        entity.setVideoUrl(String.valueOf(map.get("url")));
                        entity.setID(String.valueOf(map.get("id")));

                        entityList_details.add(entity);
                    }

                    detailsFragment.setDateSource(entityList_details);

                }
                break;

            case 2:
                // The search box is emptied on every search reply, before the early exit below.
                homeSearchET.setText("");
                // Search results have nowhere to go until the category tabs exist.
                if (mFragments == null || mFragments.isEmpty()) {
                    break;
                }
                // pid is refreshed from the selected tab, so results are matched against the
                // category on screen.
                pid = dataSource.get(clickPostion).get("id");
                ArrayList<Tutorial_Entity> entityList_search = new ArrayList<>();
                Tutorial_PPTDetailsFragmentFragment detailsFragment1 = (Tutorial_PPTDetailsFragmentFragment) mFragments.get(clickPostion);
                List<Map<String, String>> allList1 = (List<Map<String, String>>) msg.obj;

                if (allList1 == null) {
                    allList1 = new ArrayList<>();
                }

                // Keeps only rows whose pid matches the selected category: with pid "12", a row
                // pid of "12.0" parses to 12 and is kept, while "7.0" gives 7 and is skipped.
                for (int i = 0; i < allList1.size(); i++) {
                    Map<String, String> map = allList1.get(i);
                    // the search result's pid comes as a decimal string; keep the integer part
                    String pidStr = String.valueOf(map.get("pid"));
                    int rowPid = Integer.valueOf(pidStr.substring(0, pidStr.indexOf(".")));
                    int index = Integer.valueOf(pid);

                    if (rowPid == index) {

                        Tutorial_Entity entity = new Tutorial_Entity();

                        entity.setTitle(String.valueOf(map.get("title")));
                        entity.setImgUrl(String.valueOf(map.get("img")));
                        entity.setVideoUrl(String.valueOf(map.get("url")));
                        entity.setID(String.valueOf(map.get("id")));

                        entityList_search.add(entity);
                    }

                }
                // The selected tab's list is replaced even when nothing matched, so a search with
                // no hits empties it.
                detailsFragment1.setDateSource(entityList_search);

                break;
            case -1:
                ToastUtils.show(msg.str);
                break;
            case -2:
                ToastUtils.show(msg.str);
                break;
            case -3:
                // -3 also clears the search box, just as a search reply does.
                homeSearchET.setText("");
                ToastUtils.show(msg.str);
                break;
        }
    }

    /**
     * Wired to the search and back views by the binding class; a search needs non-blank text,
     * which is sent trimmed along with the current type.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tutorial_search:
                if (StringUtils.isEmpty(homeSearchET.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }


                if (mPresenter != null) {
                    mPresenter.publicCourse_Search(Message.obtain(this), homeSearchET.getText().toString().trim(), type);
                }
                break;
            case R.id.bacBtn:
                finish();
                break;
        }
    }

    /**
     * Sets type from the intent extra and pid from the selected category, then asks the presenter
     * for that category's items. It does nothing while there is no presenter.
     */
    private void detailsNet() {
        if (mPresenter != null) {
            intentMap = (Map<String, String>) getIntent().getSerializableExtra("map");
            type = intentMap.get("type");
            pid = dataSource.get(clickPostion).get("id");
            Message detailsMsg = Message.obtain(this);
            detailsMsg.arg1 = clickPostion;
            mPresenter.publicCourse_Details(detailsMsg, pid, type);
        }
    }
}
