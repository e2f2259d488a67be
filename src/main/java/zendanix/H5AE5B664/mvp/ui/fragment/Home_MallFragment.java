/*
 * Shows the mall home page and opens other screens when its parts are tapped. The page has a
 * banner carousel, a four-column grid of entry tiles, a flipping notice of new volunteers under a
 * member count, and an auto-scrolling pager. onCreateView binds the views and sets up these
 * widgets over still-empty lists. initData and setPostionInde then ask the presenter for three
 * data sets, and handleMessage fills the shared lists according to message.what (0 tiles, 1
 * banner, 2 notices) and refreshes the matching widget. The banner's click handler reads imageData
 * by position, so it relies on case 1 having filled imageData in step with imageList.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.FuLi.mvp.ui.activity.FuLiAactivityActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodListActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.ShuYiActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.BargainPriceActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.HuanGouActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.MemberListActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.RecommendListActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.SearchProductActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.PovertyAlleviationActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SignActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.TradingMarketActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersActivity;
import zendanix.H5AE5B664.mvp.model.fragmentAdapter.Home_BaseAdapters;
import zendanix.H5AE5B664.mvp.model.fragmentAdapter.Home_TetuiAdapter;
import zendanix.H5AE5B664.mvp.model.fragmentAdapter.ViewPagerAdapter;
import zendanix.H5AE5B664.mvp.model.fragmentClass.GlideImageLoader;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;
import zendanix.H5AE5B664.mvp.presenter.Home_MallPresenter;
import zendanix.H5AE5B664.mvp.ui.WebViewActivity;
import zendanix.H5AE5B664.mvp.ui.activity.AnnounActivity;
import zendanix.H5AE5B664.mvp.ui.activity.AnnounDetailsActivity;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;
import zendanix.H5AE5B664.subscription.mvp.ui.activity.PublicFarmActivity;

public class Home_MallFragment extends USBaseFragment<Home_MallPresenter> implements IView {

    Banner banner;
    RecyclerView homeTetuiRV;
    UltraViewPager viewPager;
    ViewFlipper vf;
    TextView home_showMsg;
    RecyclerView homeRecycle;
    ImageView becomevolunteers;
    ImageView forwarding;
    ImageView remind;
    LinearLayout searchSinginBg;
    TextView homeSearchET;
    TextView homeGonggaoTV;
    TextView homeSinginTV;
    LinearLayout homeShuyi;
    LinearLayout homeTetui;
    LinearLayout homeYuanbao;
    LinearLayout homeZupu;
    ImageView ivBargain;
    ImageView ivHuangou;
    ImageView ivTree;
    RelativeLayout homeGoodNewsBG;
    LinearLayout goodNewsBtn;

    Unbinder unbinder;
    /**
     * Image addresses fed to the banner; index i matches entry i of imageData, whose type and val
     * fields the click handler uses.
     */
    private List<String> imageList = new ArrayList<>();
    private List<Map<String,Object>> imageData = new ArrayList<>();
    /**
     * The same list instance is handed to home_baseAdapters in createRecycle; case 0 clears and
     * refills it, and tile clicks index into it by adapter position.
     */
    private List<FragmentEntity> dataSource = new ArrayList<>();
    private List<FragmentEntity> tetuiData = new ArrayList<>();
    /**
     * Notice lines built in case 2, one flipper child each in createViewFlipper.
     */
    private List<String> advertisingList = new ArrayList<>();
    private Home_BaseAdapters home_baseAdapters;
    private Home_TetuiAdapter tetuiAdapter;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Written by setPostionInde.
     */
    private int postionInde = 0;

    public static Home_MallFragment newInstance() {
        Home_MallFragment fragment = new Home_MallFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home__mall, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
       homeIndexData();
    }

    /**
     * Sends three requests, each with its own Message carrying this view so the results come back
     * through handleMessage; nothing is sent while mPresenter is null.
     */
    private void homeIndexData() {
        if (mPresenter != null){
            mPresenter.home_index(Message.obtain(this));
            mPresenter.homer_banner(Message.obtain(this));
            mPresenter.home_xixun(Message.obtain(this));
        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public Home_MallPresenter obtainPresenter() {
        return new Home_MallPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Positive what values carry data in message.obj and refresh one widget each; negative
        // values carry error text in message.str.
        switch (message.what) {
            case 0:
                dataSource.clear();
                // Expects a list of maps with keys img, title, url and type; String.valueOf turns
                // a missing key into the text "null" rather than failing.
                List<Map<String, Object>> dataList = (List<Map<String, Object>>) message.obj;
                for (int i = 0; i < dataList.size(); i++) {
                    Map<String, Object> hashMap = dataList.get(i);
                    FragmentEntity fragmentEntity = new FragmentEntity();
                    fragmentEntity.setPicUrl(String.valueOf(hashMap.get("img")));
                    fragmentEntity.setTitle(String.valueOf(hashMap.get("title")));
                    fragmentEntity.setLink(String.valueOf(hashMap.get("url")));
                    fragmentEntity.setType(String.valueOf(hashMap.get("type")));
                    dataSource.add(fragmentEntity);
                }
                // Passes the same list the adapter was built with, after refilling it in place.
                home_baseAdapters.setNewData(dataSource);

                break;
            case 1:
                Map map01 = (Map) message.obj;
                // imageData is replaced by the response's list, while imageList is cleared and
                // rebuilt from it, so both end with the same length and order.
                imageData = (List<Map<String,Object>>) map01.get("list");
                imageList.clear();
                for (int i=0;i<imageData.size();i++){
                    Map<String,Object> map = imageData.get(i);
                    imageList.add(String.valueOf(map.get("img")));
                }
                banner.setImages(imageList);
                // Restarting the banner makes it pick up the newly set images.
                banner.start();
                break;
            case 2:
                Map map = (Map) message.obj;
                List<Map<String,Object>> mapList = (List<Map<String, Object>>) map.get("list");
                // countvip arrives as decimal text; for example "120.0" is cut at the first '.' to
                // give "120".
                String countvip = String.valueOf(map.get("countvip"));
                countvip = countvip.substring(0,countvip.indexOf("."));
                advertisingList.clear();
                for (int i=0;i<mapList.size();i++){
                    Map<String,Object> dataM = mapList.get(i);
                    // Each notice line is the username, two spaces, then the fixed sign-up text.
                    String msg = dataM.get("username")+"  "+"报名成为公益志愿者";
                    advertisingList.add(msg);

                }
                createViewFlipper(countvip);
                break;
                // Each error code shows the message text as a toast.
                case -1:
                    ToastUtils.show(message.str);
                    break;
                case -2:
                    ToastUtils.show(message.str);
                    break;
                case -3:
                    ToastUtils.show(message.str);
                    break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the three setup calls, because they use the view fields.
        unbinder = ButterKnife.bind(this, view);
        createbanner();
        createRecycle();
        createTetuiRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base class has torn down the view.
        unbinder.unbind();
    }

    /**
     * Configures the banner with the still-empty imageList; case 1 of handleMessage later fills
     * that list, sets it again and restarts the banner.
     */
    public void createbanner() {
        List<String> title = new ArrayList<>();
        // A single empty title is passed to the banner.
        title.add("");
        banner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        banner.setBannerStyle(4);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setImages(imageList);
        banner.setBannerStyle(1);
        banner.setBannerTitles(title);
        banner.start();

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes imageData, which lines up with the images shown because both
                // lists are built together in case 1.
                Map<String,Object> map = imageData.get(position);
                String type = String.valueOf(map.get("type"));
                String value = String.valueOf(map.get("val"));
                // type is compared as text with a decimal part, such as "2.0", matching how
                // String.valueOf renders the stored number.
                if (type.equals("1.0")) {
                    Uri uri = Uri.parse(value);
                    Intent intentUrl = new Intent(Intent.ACTION_VIEW, uri);
                    intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Type 1.0 opens val as a URI in an outside viewer, but only when val is
                    // present, since a missing value reads as the text "null".
                    if (!value.equals("null")) startActivity(intentUrl);
                }else if (type.equals("2.0")) { //type=2.0 是商品
                    Intent intent_detail = new Intent();
                    intent_detail.setClass(mContext, GoodsDetailsActivity.class);
                    intent_detail.putExtra("ID", value);
                    startActivity(intent_detail);
                }else if (type.equals("3.0")){
                    Intent intentDetails = new Intent();
                    intentDetails.putExtra("id", value);
                    intentDetails.setClass(mContext, AnnounDetailsActivity.class);
                    startActivity(intentDetails);
                }else {
                    ToastUtils.show("暂未开放，敬请期待");
                }
            }
        });
    }

    private void createRecycle() {
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        // When called on the UI thread, as from onCreateView, runOnUiThread runs the task at once,
        // so the layout manager is set before the adapter is attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homeRecycle.setLayoutManager(layoutManager);
            }
        });
        homeRecycle.setHasFixedSize(true);
        home_baseAdapters = new Home_BaseAdapters(dataSource, mContext);
        homeRecycle.setAdapter(home_baseAdapters);
        home_baseAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile is routed by its title text; a title not in this chain opens nothing.
                FragmentEntity fragmentEntity = dataSource.get(position);
                if (fragmentEntity.getTitle().equals("志愿者专区")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, VolunteersActivity.class);
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("农特专区")){
                    Intent intent = new Intent();
                    // The farm-goods tile opens the goods list with an empty carID and typeIndex
                    // 0.
                    intent.putExtra("carID", "");
                    intent.putExtra("typeIndex", 0);
                    intent.setClass(mContext, GoodListActivity.class);
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("福利专区")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, FuLiAactivityActivity.class);
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("京东特惠")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewActivity.class);
                    // These three titled tiles open WebViewActivity with the tile's link and title
                    // as extras.
                    intent.putExtra("url", fragmentEntity.getLink());
                    intent.putExtra("title",fragmentEntity.getTitle());
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("淘宝特惠")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("url", fragmentEntity.getLink());
                    intent.putExtra("title",fragmentEntity.getTitle());
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("拼多特惠")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("url", fragmentEntity.getLink());
                    intent.putExtra("title",fragmentEntity.getTitle());
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("公益教程")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, Tutorial_ListActivity.class);
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("扶贫专区")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, PovertyAlleviationActivity.class);
                    startActivity(intent);
                }else if (fragmentEntity.getTitle().equals("换购专区")){
                    Intent intent = new Intent();
                    intent.setClass(mContext, HuanGouActivity.class);
                    startActivity(intent);
                }


                if (fragmentEntity.equals("1")) {

                } else {
                    if (position == 0 || position == 1) {

                    } else {

                    }
                }
            }
        });
    }

    /**
     * Writes the member-count header and rebuilds the flipper with one child per entry in
     * advertisingList.
     */
    private void createViewFlipper(String countvip) {
        SpannableString sp = new SpannableString("已有会员 " + countvip + " 人");//定义SpannableString对象
        // The prefix plus its trailing space is 5 characters, so for countvip "120" the span
        // covers 5 to 8 and colors exactly the digits.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)), 5, countvip.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        home_showMsg.setText(sp);

        // Children are cleared first so repeated case 2 messages replace the notices instead of
        // adding to them.
        vf.removeAllViews();
        // With no notices the flipper stays empty and flipping is not restarted.
        if (advertisingList.size() > 0) {
            int count = advertisingList.size();
            for (int i = 0; i < count; i++) {
                View view = View.inflate(mContext, R.layout.layout_viewflipper, null);
                TextView textTV = (TextView) view.findViewById(R.id.textTV);
                textTV.setText(advertisingList.get(i));         //设置viewFlipper显示的内容
                vf.addView(view);
            }
            vf.setInAnimation(mContext, R.anim.news_in);
            vf.setOutAnimation(mContext, R.anim.news_out);
            vf.setAutoStart(true);
            vf.setFlipInterval(3000);
            vf.startFlipping();
        }
    }

    /**
     * Fills tetuiData with ten local entries built from the loop index; for example i=3 gives old
     * price "1003" and new price "￥503". The entries are shown in a looping horizontal pager that
     * auto-scrolls every 3000 ms and keeps two pages on each side loaded.
     */
    private void createTetuiRV() {
        tetuiData.clear();
        for (int i = 0; i < 10; i++) {
            FragmentEntity fragmentEntity = new FragmentEntity();
            fragmentEntity.setTitle("江西省赣州市赶尸人真情推荐，新鲜尸体色味俱全--300斤" + i + "1");
            fragmentEntity.setOldPrice("100" + i);
            fragmentEntity.setNewPrice("￥50" + i);
            tetuiData.add(fragmentEntity);
        }
        viewPager.setItemMargin(10, 0, 10, 0);
        viewPager.setScrollMargin(10, 10);
        viewPager.setInfiniteLoop(true);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.setAutoScroll(3000);
        viewPager.setOffscreenPageLimit(2);         //预加载页面
        viewPagerAdapter = new ViewPagerAdapter(tetuiData, mContext);
        viewPager.setAdapter(viewPagerAdapter);

        // Tracks whether a move happened between down and up, so that up with no move counts as a
        // tap; returning false leaves the event to the pager, so scrolling still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            int flage = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flage = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        flage = 1;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (flage == 0) {
                            viewPager.getCurrentItem();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Maps each clicked view's id to the screen it opens; ids not listed open nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.becomevolunteers:
                Intent intent = new Intent();
                intent.setClass(mContext, VolunteersActivity.class);
                startActivity(intent);
                break;
            case R.id.forwarding:   //二维码
                Intent intent1 = new Intent();
                intent1.setClass(mContext, MyQrCodeListActivity.class);
                startActivity(intent1);
                break;
            case R.id.home_searchET:        //搜索
                Intent intent2 = new Intent();
                intent2.setClass(mContext, SearchProductActivity.class);
                startActivity(intent2);
                break;
            case R.id.home_shuyi:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, ShuYiActivity.class);
                startActivity(intent3);
                break;
            case R.id.home_singinTV:    //签到
                Intent intent4 = new Intent();
                intent4.setClass(mContext, SignActivity.class);
                startActivity(intent4);
                break;
            case R.id.home_tetui:       //推荐
                Intent intent5 = new Intent();
                intent5.setClass(mContext, RecommendListActivity.class);
                startActivity(intent5);
                break;
            case R.id.home_yuanbao:
                Intent intent6 = new Intent();
                intent6.setClass(mContext, MemberListActivity.class);
                startActivity(intent6);
                break;
            case R.id.home_zupu:
                Intent intent7 = new Intent();
                intent7.setClass(mContext, TradingMarketActivity.class);
                startActivity(intent7);
                break;
            case R.id.ivBargain:     //砍价
                Intent intent8 = new Intent();
                intent8.setClass(mContext, BargainPriceActivity.class);
                startActivity(intent8);
                break;
            case R.id.ivHuangou:     //换购
                Intent intent9 = new Intent();
                intent9.setClass(mContext, HuanGouActivity.class);
                startActivity(intent9);
                break;
            case R.id.ivTree:     //树
                Intent intent10 = new Intent();
                intent10.setClass(mContext, PublicFarmActivity.class);
                startActivity(intent10);
                break;
        }
    }

    /**
     * Opens the announcement list screen.
     */
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(mContext,AnnounActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the index and then sends the same three requests as initData, so each call reloads
     * the tiles, banner and notices through handleMessage.
     */
    public void setPostionInde(int postionInde) {
        this.postionInde = postionInde;
        if (mPresenter != null) {
            mPresenter.home_index(Message.obtain(this));
            mPresenter.homer_banner(Message.obtain(this));
            mPresenter.home_xixun(Message.obtain(this));
        }
    }
}
