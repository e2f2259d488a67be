/*
 * Builds the bottom action bar of a goods detail screen by inflating layout_goodsdetails_bottom
 * into this LinearLayout. It turns taps on its five controls into calls on one OnBtnClick
 * listener, each tagged with an indexType from 0 to 4. The two-argument constructor looks up every
 * child view and then wires the listeners in btnClick, so setOnBtnClick has to be called before
 * the first tap. The host sends state back in through setCartNum, which shows or hides the cart
 * badge, and setCollec, which swaps the favourite icon; the favourite flag is flipped by taps here
 * and overwritten by setCollec.
 */
package zendanix.H5AE5B664.app.utils.customClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendanix.H5AE5B664.R;

/**
 * 商品详情底部栏
 */
public class GoodsDetailBottomLy extends LinearLayout{

    private Context context;
    /**
     * Flipped on every favourite tap and overwritten by setCollec; a tap alone changes only this
     * flag, never the icon.
     */
    private Boolean isCollec = false;  //初始：未收藏

    //客服
    private LinearLayout goods_kefuBtn;
    private ImageView goods_kefuImg;
    private TextView goods_kefuTV;

    //收藏
    private LinearLayout goods_shoucangBtn;
    private ImageView goods_artImg;
    private TextView goods_shoucangTV;


    //购物车
    private LinearLayout goods_cartBtn;
    private ImageView goods_shoucangImg;
    private TextView goods_cartNum;         //购物车数量
    private TextView goods_artTV;

    //加入购物车
    private TextView goods_innCart;

    //立即购买
    private TextView goods_pay;


    /**
     * Holds the last count given to setCartNum; nothing else in this class writes it.
     */
    public int cartNum = 0;

    private View myView;
    private OnBtnClick onBtnClick;
    /**
     * indexType tells which control was tapped: 0 kefu, 1 shoucang, 2 cart, 3 innCart, 4 pay;
     * index is 0 except for the favourite button, where it is 1 when the flipped flag is now on.
     */
    public interface OnBtnClick{
        void clcik(int indexType,int index);
    }
    public void setOnBtnClick(OnBtnClick onBtnClick){
        this.onBtnClick = onBtnClick;
    }


    /**
     * When myView is null, as after the one-argument constructor, this inflates and attaches the
     * layout on demand, and it looks up the badge only once. Example: 3 shows a visible "3", while
     * 0 hides the badge with GONE so it takes no space.
     */
    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
        if(myView == null){

            myView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goodsdetails_bottom, this,false);
            addView(myView);

        }
        if(goods_cartNum == null){

            goods_cartNum = (TextView) myView.findViewById(R.id.goods_cartNum);

        }

        goods_cartNum.setText(String.valueOf(cartNum));
        if(cartNum == 0){
            goods_cartNum.setVisibility(GONE);
        }else{
            goods_cartNum.setVisibility(VISIBLE);
        }
    }

    /**
     * Picks goods_sc for true and goods_sc_def for false; it relies on context and goods_artImg
     * being set by the two-argument constructor. A null Boolean throws on unboxing.
     */
    public void setCollec(Boolean collec) {
        isCollec = collec;
        if(isCollec){
            goods_artImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_sc));
        }else{
            goods_artImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_sc_def));
        }
    }

    public GoodsDetailBottomLy(Context context) {
        super(context);
    }

    public GoodsDetailBottomLy(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false, the returned view is the layout root itself, and it is added
        // exactly once below after all lookups.
        myView = LayoutInflater.from(context).inflate(R.layout.layout_goodsdetails_bottom, this,false);
        this.context = context;
        //客服
        goods_kefuBtn = (LinearLayout) myView.findViewById(R.id.goods_kefuBtn);
        goods_kefuImg = (ImageView) myView.findViewById(R.id.goods_kefuImg);
        goods_kefuTV = (TextView) myView.findViewById(R.id.goods_kefuTV);
        //收藏
        goods_shoucangBtn = (LinearLayout) myView.findViewById(R.id.goods_shoucangBtn);
        goods_artImg = (ImageView) myView.findViewById(R.id.goods_artImg);
        goods_shoucangTV = (TextView) myView.findViewById(R.id.goods_shoucangTV);
        //购物车
        goods_cartBtn = (LinearLayout) myView.findViewById(R.id.goods_cartBtn);
        goods_shoucangImg = (ImageView) myView.findViewById(R.id.goods_shoucangImg);
        goods_cartNum = (TextView) myView.findViewById(R.id.goods_cartNum);
        goods_artTV = (TextView) myView.findViewById(R.id.goods_artTV);
        //加入购物车
        goods_innCart = (TextView) myView.findViewById(R.id.goods_innCart);
        //立即购买
        goods_pay = (TextView) myView.findViewById(R.id.goods_pay);

        LinearLayout tabLayout_bg = (LinearLayout) myView.findViewById(R.id.tabLayout_bg);

        addView(myView);

        // Listeners are attached only after every child has been looked up, because btnClick
        // dereferences each of them.
        btnClick();

    }
    public GoodsDetailBottomLy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void btnClick() {

       //客服
        goods_kefuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick.clcik(0,0);
            }
        });

        //收藏
        goods_shoucangBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so index carries the new state: off to
                // on sends (1,1) and on to off sends (1,0).
                isCollec = !isCollec;
                onBtnClick.clcik(1, isCollec ? 1 : 0);
            }
        });

        //购物车
        goods_cartBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick.clcik(2,0);
            }
        });

        //加入购物车
        goods_innCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick.clcik(3,0);
            }
        });

        //立即购买
        goods_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick.clcik(4,0);
            }
        });
    }
}
