/*
 * Shows document categories as tabs, one Tutorial_WordDetailsFragment per category, and fills each
 * tab from presenter replies. initData asks the presenter for categories, and reply code 0 builds
 * the tabs. Building the tabs, and each later tab change, call detailsNet, which sends the
 * selected category id and the page type, and reply code 1 fills the fragment whose index came
 * back in arg1. A search sends the query text, and reply code 2 keeps only results whose pid
 * matches the current tab. Negative reply codes show the server text as a toast. mFragments,
 * dataSource and clickPostion are shared by these steps and must stay index-aligned.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment.Tutorial_WordDetailsFragment;

public class Tutorial_WordDetilsActivity extends USBaseActivity<Tutorial_DetilsPresenter> implements IView {
    @BindView(R.id.home_searchET)
    EditText homeSearchET; //查询
    @BindView(R.id.search_singinBg)
    LinearLayout searchSinginBg;
    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.tutorial_search)
    LinearLayout tutorialSearch; //搜索
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.textRight)
    TextView textRight;

    /**
     * Null until the first non-empty category reply; its indices match dataSource and the tab
     * positions.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Category rows from reply 0, each read for "title" (tab text) and "id" (category id).
     */
    private List<Map<String, String>> dataSource = new ArrayList<>();  //数据

    /**
     * Re-read from the intent on each detailsNet call, not once at start.
     */
    private Map<String, String> intentMap = new HashMap<>(); //页面的参数 type 页面类型
    String pid = "" ; //栏目编号
    /**
     * Set only in detailsNet, so a search before any detail request sends the empty string.
     */
    String type = ""; //页面类型
    /**
     * Index of the selected tab, used to pick both the category id and the fragment to fill.
     */
    int clickPostion = 0 ;  //点中位置

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_tutorial__detils;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        createNav();
        // The hint is set in code after binding, so it overrides any hint in the layout.
        homeSearchET.setHint("请输入您要找的文档名称");
    }
    private void createNav() {
        textTitle.setText("公益教程");
    }

    @Override
    public Tutorial_DetilsPresenter obtainPresenter() {
        return new Tutorial_DetilsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The category request is the only one made at start; the tabs are built when its reply
        // comes back.
        if (mPresenter != null) {
            mPresenter.publicCourse_Cate(Message.obtain(this));
        }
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
    /**
     * 创建tablayout
     */
    private void createTabLayout() {
        // Looks the pager up again, replacing the bound reference with the same view from this
        // layout.
        vpMain = findViewById(R.id.vp_main);
        mFragments = new ArrayList<>(); //创建fragment实例
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            Map<String, String> map = dataSource.get(i);
            // Each category gets its own empty fragment; content comes later through
            // setDateSource.
            Tutorial_WordDetailsFragment orderFormListFragment = new Tutorial_WordDetailsFragment(); //创建fragment实例
            mFragments.add(orderFormListFragment);
            titleList.add(map.get("title"));
        }
        String[] mTitles = titleList.toArray(new String[titleList.size()]);
        // The pager cannot be swiped, so tabs change only by tapping the tab strip.
        vpMain.setNoScroll(true);
        // 将fragment绑定到tab中
        stlMain.setViewPager(vpMain, mTitles, this, mFragments);
        // Tab 0 starts selected, so its title gets the larger 16 size; the other titles keep the
        // layout size until a tab is chosen.
        stlMain.getTitleView(0).setTextSize(16);
        clickPostion = 0 ;
        // Loads the first tab's content right away, since no select event fires for the initial
        // tab.
        detailsNet() ;
        stlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clickPostion = position;
                // Resizes every title on each select, so exactly one title is 16 and all others
                // are 14.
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
    /**
     * 详情
     */
    private void detailsNet(){
        if(mPresenter!=null){
            // Needs the starting intent to carry a Serializable Map under "map"; its "type" value
            // goes with every detail request and with later searches.
            intentMap = (Map<String, String>) getIntent().getSerializableExtra("map") ; //页面的参数 type 页面类型
            type = intentMap.get("type") ;
            // The category id is taken from the tab selected now, and its index travels in arg1
            // so the reply fills the fragment that asked.
            Map<String, String> map = dataSource.get(clickPostion);
            pid = map.get("id") ;  //pid 栏目编号
            Message detailsMsg = Message.obtain(this);
            detailsMsg.arg1 = clickPostion;
            mPresenter.publicCourse_Details(detailsMsg,pid, type);
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Reply 0 replaces the category list; a null or empty list leaves no tabs and
                // mFragments unset.
                dataSource = (List<Map<String, String>>) message.obj;
                if (dataSource == null || dataSource.isEmpty()) { break; }
                createTabLayout();  //创建fragment
                break;
            case 1:
                List<Map<String, String>> mapGoods =  (List<Map<String, String>>) message.obj ; //栏目下的内容
                ArrayList<Tutorial_Entity> arrayList  =new ArrayList<>() ;
                // arg1 is the index detailsNet stored, so a late reply for tab 1 still fills
                // fragment 1 even after the user has moved on to tab 2.
                Tutorial_WordDetailsFragment  fragment  = (Tutorial_WordDetailsFragment) (mFragments.get(message.arg1)) ;
                // A null or empty reply becomes an empty list, so the fragment is still given a
                // list and shows no rows.
                if(mapGoods == null || mapGoods.size() == 0 ){
                    mapGoods = new ArrayList<>() ;
                }
                for(int i = 0 ; i < mapGoods.size() ; ++i ){
                    Map<String, String> map = mapGoods.get(i);
                    Tutorial_Entity entity = new Tutorial_Entity() ;
                    // String.valueOf turns a missing key into the text "null" rather than a null
                    // value.
                    entity.setTitle(String.valueOf(map.get("title")));
                    entity.setImgUrl(String.valueOf(map.get("img")));
                    entity.setVideoUrl(String.valueOf(map.get("url")));  //地址
                    entity.setID(String.valueOf(map.get("id"))); //文档编号
                    arrayList.add(entity) ;
                }
                fragment.setDateSource(arrayList);
                break ;
            case 2: //搜索
                // The search box is emptied as soon as any search reply arrives, before the
                // results are checked.
                homeSearchET.setText(""); //置空
                // Search results can only go into a tab, so with no tabs built the reply is
                // dropped.
                if (mFragments == null || mFragments.isEmpty()) { break; }
                List<Map<String, String>> mapG =  (List<Map<String, String>>) message.obj ; //栏目下的内容
                pid = dataSource.get(clickPostion).get("id") ;  //pid 栏目编号
                ArrayList<Tutorial_Entity> arraySearch  = new ArrayList<>() ;
                Tutorial_WordDetailsFragment  fragmentSearch = (Tutorial_WordDetailsFragment) (mFragments.get(clickPostion))  ;
                if(mapG == null){ mapG = new ArrayList<>() ; }
                for(int i = 0 ; i < mapG.size() ; ++i ){
                    Map<String, String> map = mapG.get(i);
                    String pidText = String.valueOf( map.get("pid")) ;
                    // Expects pid as decimal text, e.g. "12.0": substring up to the '.' gives
                    // "12", which is parsed to 12 and compared with the current tab's id "12".
                    Integer pidNumber= Integer.valueOf(pidText.substring(0,pidText.indexOf(".")));
                    if(pidNumber.equals(Integer.valueOf(pid))){
                        Tutorial_Entity entity = new Tutorial_Entity() ;
                        entity.setTitle(String.valueOf(map.get("title")));
                        entity.setImgUrl(String.valueOf(map.get("img")));
                        entity.setVideoUrl(String.valueOf(map.get("url")));  //地址
                        entity.setID(String.valueOf(map.get("id"))); //文档编号
                        arraySearch.add(entity) ;
                    }
                }
                // Only the current tab's fragment gets the filtered results; other tabs keep their
                // content.
                fragmentSearch.setDateSource(arraySearch);
                break ;
            case -1:
                ToastUtils.show(message.str);
                break;
            case -2:
                ToastUtils.show(message.str);
                break;
            // Unlike -1 and -2, a search failure also empties the search box before showing the
            // message.
            case -3:  //搜索
                homeSearchET.setText(""); //置空
                ToastUtils.show(message.str);
                break;
        }
    }
   @OnClick({R.id.bacBtn , R.id.tutorial_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.tutorial_search:
                // Input that is blank after trimming shows a prompt and sends no request.
                if (StringUtils.isEmpty(homeSearchET.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                if (mPresenter != null) {
                    // Sends the trimmed text and the type last set by detailsNet.
                    mPresenter.publicCourse_Search(Message.obtain(this),homeSearchET.getText().toString().trim(),type);
                }
                break ;
        }
    }
}
