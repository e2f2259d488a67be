/*
 * Shows one product's detail screen and lets the user change a quantity, add the product to the
 * cart, buy it at once, or toggle it as a favourite. onCreate binds the views, reads the "ID"
 * extra and asks the presenter for the details. It also asks for the cart list and sets up the
 * banner, the bottom bar and the image list. The presenter's replies come back through
 * handleMessage, switched on Message.what. Several fields are shared between that handler and the
 * click handlers: the parsed ids, the stock limit, the favourite flag and the isAddCart flag.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_Entity;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_imgAdapter;
import zendanix.H5AE5B664.Goods.mvp.presenter.GoodListPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.StringRepClass;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.customClass.GoodsDetailBottomLy;
import zendanix.H5AE5B664.mvp.model.fragmentClass.GlideImageLoader;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;

/**
 * Loading and snackbar output are left to the base activity and the framework's ArtUtils. The
 * layout id comes from initView.
 */
public class GoodsDetailsActivity extends USBaseActivity<GoodListPresenter> implements IView {

    // Views are bound by GoodsDetailsActivity_ViewBinding
    TextView textTitle;
    ImageView backImg;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    RelativeLayout navBackGround;
    Banner banner;
    TextView goodsPreiceTitle;
    TextView goodsPreiceTV;
    LinearLayout goodsPreiceBG;
    TextView goodsGFTV;
    TextView goodsRZTV;
    TextView goodsDBTV;
    LinearLayout cartListReduceBtn;
    EditText cartListNumTV;
    LinearLayout cartListAddBtn;
    TextView goodsAllNum;
    TextView goodsXLTV;
    GoodsDetailBottomLy goodsBottomLY;
    RecyclerView goodDetailImgRV;
    WebView webView;

    /**
     * Holds this activity, so the anonymous listeners below can use it to start screens and place
     * the phone call.
     */
    private Context context;

    /**
     * runnable is the pending stock check for the quantity box. handler posts it on the main
     * thread, so it can read and write the views directly.
     */
    Runnable runnable;
    Handler handler = new Handler();
    private  Goods_imgAdapter   imgAdapter;

    /**
     * This list is reassigned to the album list from each details reply, so the banner always
     * receives the latest list object.
     */
    private List<String> imageList = new ArrayList<>();                     //图片数组
    private List<Goods_Entity> dataSource = new ArrayList<>();    //列表数组

    private String ID = "";                      //商品ID
    private String product_ID = "";                      //商品ID
    private String goods_ID = "";                      //商品ID
    /**
     * The favourite state is kept as the text "true" or "false" and compared with equals, because
     * it comes from String.valueOf of the reply's "isfav" value.
     */
    private String isCollection = "false";           //是否收藏
    private int cartNum = 0;                         //购物车数量
    /**
     * Tells handleMessage what a success reply with what 1 means: true means the product went into
     * the cart, false means buy now.
     */
    private Boolean isAddCart = true;                //是否加入购物车

    /**
     * The upper limit checked by addCartData. It is filled from the reply's top-level "stock"
     * value, not from the product's own stock.
     */
    private int buy_countNum = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 加载购物车数据
        if (mPresenter != null){
            // All filters are empty and receipt_type is "1", so the request covers the whole cart;
            // its reply is read by the what 4 branch.
            HashMap<String,Object> map = new HashMap<>();
            map.put("ids","");
            map.put("area_id","");
            map.put("coupon_code","");
            map.put("point","");
            map.put("hongbao","");
            map.put("hdhongbao","");
            map.put("receipt_type","1");
            map.put("group_id","");


            mPresenter.product_getList(Message.obtain(this),map);
        }
    }

    @Override
    public GoodListPresenter obtainPresenter() {
        return new GoodListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
            {
                // Details reply: obj is a map holding the product map under "product", plus
                // "isfav", "album", "id", "buy_count", "stock", "image_url" and "intro".
                Map<String,Object> dict = (Map<String,Object>)message.obj;
                Map<String,Object> product = ( Map<String,Object>)dict.get("product");

                // An empty or missing reply leaves every view and id unchanged.
                if (dict == null || dict.size() == 0 || product == null || product.size() == 0){
                    return;
                }
                isCollection = String.valueOf(dict.get("isfav"));
                if (isCollection.equals("true")){
                    goodsBottomLY.setCollec(true);
                }else {
                    goodsBottomLY.setCollec(false);
                }

                //图片
                List<String> imgArr = (List<String>) dict.get("album");

                //商品Id
                product_ID = String.valueOf(product.get("id"));
                // Numbers arrive as decimals, so the text is cut at the first dot. For example,
                // 12.0 becomes "12". product_ID is the id sent when adding to the cart.
                product_ID = product_ID.substring(0,product_ID.indexOf("."));
                //商品Id
                goods_ID = String.valueOf(dict.get("id"));
                // goods_ID is the id sent by the favourite button, and it is separate from
                // product_ID.
                goods_ID = goods_ID.substring(0,goods_ID.indexOf("."));

                //商品名
                goodsPreiceTitle.setText(String.valueOf(product.get("name")));

                //商品价格
                goodsPreiceTV.setText(String.valueOf(product.get("price")));

                // 商品最大数量
                String num = String.valueOf(product.get("stock"));
                num = num.substring(0,num.indexOf("."));
                goodsAllNum.setText(num);

                // 商品销量
                String xl = String.valueOf(dict.get("buy_count"));
                xl = xl.substring(0,xl.indexOf("."));
                goodsXLTV.setText(xl);


                String buy_countStr = String.valueOf(dict.get("stock"));
                // For example, a stock of 50.0 gives buy_countNum = 50. addCartData rejects any
                // count above this.
                buy_countNum = Integer.valueOf(buy_countStr.substring(0,buy_countStr.indexOf(".")));

                imageList.clear();
                // clear empties the old list, and then the field points at the reply's own list.
                // The banner is given this list and restarted.
                imageList = imgArr;

                // 设置Banner图
                banner.setImages(imageList);
                banner.start();

                //加载pic
                dataSource.clear();
                // The image list always shows a single entry: the reply's "image_url".
                Goods_Entity entity = new Goods_Entity();
                String imgUrl = String.valueOf(dict.get("image_url"));
                entity.setGoodsImgUrl(imgUrl);
                dataSource.add(entity);
                imgAdapter.notifyDataSetChanged();

                // 加载内容
                webView.loadDataWithBaseURL(null,String.valueOf(dict.get("intro")),"text/html","UTF-8",null);

                break;
            }
            // Success reply for addCartData. In cart mode the cart list is requested again, which
            // updates the bottom bar count through the what 4 branch. In buy mode obj is taken as
            // an id string.
            case 1:
                // 加入购物车成功
                if(isAddCart){
                    // 加入购物车
                    if (mPresenter != null){
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("ids","");
                        map.put("area_id","");
                        map.put("coupon_code","");
                        map.put("point","");
                        map.put("hongbao","");
                        map.put("hdhongbao","");
                        map.put("receipt_type","1");
                        map.put("group_id","");


                        mPresenter.product_getList(Message.obtain(this),map);
                    }

                }else {
                    // 立即购买
                    List<String> idArr = new ArrayList<>();
                    // The single id is joined by StringRepClass.ListToString and passed to
                    // ConfirmOrderActivity under the extra "ids".
                    idArr.add((String) message.obj);

                    String idsStr = StringRepClass.ListToString(idArr);

                    Intent intent = new Intent();
                    intent.putExtra("ids",idsStr);
                    intent.setClass(context,ConfirmOrderActivity.class);
                    startActivity(intent);
                }
                break;
            // A successful favourite request flips the local flag and the bottom bar icon. The
            // reply's content is not read.
            case 2:
            {
                // 收藏
                if (isCollection.equals("true")){
                    goodsBottomLY.setCollec(false);
                    isCollection = "false";
                }else {
                    goodsBottomLY.setCollec(true);
                    isCollection = "true";
                }

                break;
            }
            case 4:
            {

                // The cart count shown is the number of entries in "list". A missing or empty list
                // gives 0.
                Map<String,Object> datas = (Map<String,Object>)message.obj;

                List cartList = (List)datas.get("list");

                if (cartList == null || cartList.size() == 0){
                    cartNum = 0;
                }else {
                    cartNum = cartList.size();
                }

                goodsBottomLY.setCartNum(cartNum);


                break;
            }
            // After a failed favourite request the icon is set to not-favourite, but the
            // isCollection flag is left as it was.
            case -2:
            {
                // 收藏失败
                ToastUtils.show(message.str);
                goodsBottomLY.setCollec(false);
                break;
            }
            case -1:
            {
                //错误提示
                ToastUtils.show(message.str);
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any create method, because each of them uses the bound view fields.
        ButterKnife.bind(this);

        context = this;

        // createData starts the details request before createImg builds imgAdapter. The details
        // branch of handleMessage calls imgAdapter.
        createNav();
        edTextContenLinser();
        createData();
        createbanner();
        createBottomLy();


        createImg();
    }

    private void createNav() {
        //设置标题
        textTitle.setText("商品详情");

        // 顶部字体颜色
        textTitle.setTextColor(this.getResources().getColor(R.color.white));

        backImg.setImageDrawable(this.getResources().getDrawable(R.mipmap.nav_back_white));

        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));

    }

    private void createData() {
        // The id from the caller's "ID" extra is sent to product_details. A missing extra gives
        // null.
        ID = getIntent().getStringExtra("ID");

        // 加载数据
        if (mPresenter != null){
            mPresenter.product_details(Message.obtain(this),ID);
        }
    }

    /**
     * count must be a whole number; empty or non-numeric text is ignored.
     */
    private void addCartData(String productId,String count,Boolean buyNow) {

        // The stock check and the request both use count, and count must hold a whole number. For
        // example, "3" passes when buy_countNum is 5. "7" shows the out-of-stock toast. "" or
        // "abc" does nothing.
        Integer countNum = parseCount(count);
        if (countNum == null) {
            return;
        }
        if (countNum > buy_countNum){
            ToastUtils.show("库存不足");
            return;
        }
        // 加载数据
        if (mPresenter != null){
            mPresenter.product_addCart(Message.obtain(this),productId,count,buyNow);
        }
    }

    /**
     * Trims the text and returns null in place of throwing. This lets callers skip empty or
     * non-numeric input.
     */
    private Integer parseCount(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void collectionGoods(String goodsId) {
        //收藏商品
        if (mPresenter != null){
            mPresenter.product_collection(Message.obtain(this),goodsId);
        }
    }

    private void edTextContenLinser() {
        cartListNumTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels the pending check, so the check runs only two seconds after
                // the last keystroke.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                // 输入停止两秒后，数量超过库存时改为库存数量
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        // Empty or non-numeric text skips the check.
                        Integer count = parseCount(cartListNumTV.getText().toString());
                        if (count == null) {
                            return;
                        }
                        int maxCount = Integer.valueOf(cartListNumTV.getText().toString().trim());

                        // The limit here is the stock text shown on screen, not buy_countNum. For
                        // example, typing 80 with a shown stock of 50 resets the box to "50".
                        Integer goodIsCount = Integer.valueOf(goodsAllNum.getText().toString().trim());


                        if (count > goodIsCount) {
                            cartListNumTV.setText(String.valueOf(goodIsCount));
                        }



                    }
                };

                // 2000 ms delay on the main-thread handler.
                handler.postDelayed(runnable, 2000);

            }
        });
    }

    private void createBottomLy() {
        goodsBottomLY.setOnBtnClick(new GoodsDetailBottomLy.OnBtnClick() {
            @Override
            public void clcik(int type, int cartNum) {
                // type values from GoodsDetailBottomLy: 0 calls the listed number, 1 toggles
                // favourite, 2 opens the cart tab, 3 adds to the cart, and 4 buys now. The cartNum
                // argument is not used.
                switch (type){
                    case 0:
                    {
                        //客服
                        SystemUtil.callPhone("55501234",context);
                    }
                    break;
                    case 1:
                    {
                        // 收藏
                        if (isCollection.equals("true")){
                            // Both branches send the same request; the server reply (what 2 or -2)
                            // decides the new state.
                            collectionGoods(goods_ID);
                        }else {
                            collectionGoods(goods_ID);
                        }
                    }
                    break;
                    case 2:
                    {
                        // 购物车
                        Intent intent = new Intent();
                        intent.setClass(GoodsDetailsActivity.this, HomeActivity.class);
                        intent.putExtra("index",2);
                        // CLEAR_TOP removes screens above an existing HomeActivity, and "index" 2
                        // selects the cart tab.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    break;
                    case 3:
                    {
                        //加入购物车
                        isAddCart = true;

                        // isAddCart is set before the request, so the later what 1 reply is read
                        // in cart mode.
                        addCartData(product_ID,cartListNumTV.getText().toString().trim(),false);
                    }
                    break;
                    case 4:
                    {
                        // 立即购买
                        isAddCart = false;

                        addCartData(product_ID,cartListNumTV.getText().toString().trim(),true);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                finish();
                break;
            case R.id.cart_list_addBtn:
            {
                // Increments only while below the shown stock. For example, with a stock of 5, a 4
                // becomes 5 and a 5 stays 5. Non-numeric text is left unchanged.
                Integer count = parseCount(cartListNumTV.getText().toString());
                if (count == null) {
                    return;
                }

                Integer goodIsCount = Integer.valueOf(goodsAllNum.getText().toString().trim());


                if (count < goodIsCount) {
                    count += 1;
                } else {
                    return;
                }


                cartListNumTV.setText(String.valueOf(count));
                break;
            }
            case R.id.cart_list_reduceBtn:
            {
                Integer count = parseCount(cartListNumTV.getText().toString());
                if (count == null) {
                    return;
                }

                // The count never goes below 1; a 1 stays 1.
                if (count > 1) {
                    count -= 1;
                    cartListNumTV.setText(String.valueOf(count));
                }

                break;
            }
        }
    }

    public void createbanner() {

        // 设置标题集合
        List<String> titles = new ArrayList<>();
        // One empty title is set, so the banner has a title list but shows no text.
        titles.add("");

        // 加载图片
        banner.setImageLoader(new GlideImageLoader());

        banner.setBannerStyle(4);

        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        // imageList is still empty here. The banner is given real images and restarted when the
        // details reply arrives.
        banner.setImages(imageList);

        banner.setBannerStyle(1);
        banner.setBannerTitles(titles);

        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

    }

    private void createImg(){

        // The adapter shares dataSource, so the details branch only needs to refill the list and
        // notify.
        imgAdapter= new Goods_imgAdapter(dataSource,this);
        goodDetailImgRV.setLayoutManager(new LinearLayoutManager(this));
        goodDetailImgRV.setAdapter(imgAdapter);
        imgAdapter.setNewData(dataSource);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before the views see it. The event is always passed on, so hiding
        // the keyboard does not swallow the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏软键盘
     *
     * @param v
     * @param ev
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Compares the touch with the focused EditText's bounds in window coordinates. For
            // example, with a box at left 100, top 400 and size 200×50, a touch at (150,420) keeps
            // the keyboard, but (50,420) hides it. Points on the edge count as outside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // A null token, meaning no focused view, is ignored. HIDE_NOT_ALWAYS does not hide a
            // keyboard the user opened explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
