/*
 * Shows the shopping cart as a swipeable list and keeps a running selection total in the bottom
 * bar. Selected rows go to order confirmation, and quantity changes and deletions go through the
 * presenter. Each request passes Message.obtain(this), and handleMessage applies the reply
 * according to message.what, changing dataSource, the list that backs the adapter. Because replies
 * carry no row reference, chooseIndex, cart_num and isAdd must be set before a reply is handled.
 * The cart is loaded only when postionInde equals 2, either in initData or in setPostionInde.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.MapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.ConfirmOrderActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.app.utils.StringRepClass;
import zendanix.H5AE5B664.mvp.model.cartAdapter.Cart_Entity;
import zendanix.H5AE5B664.mvp.model.cartAdapter.Cart_ListAdapter;
import zendanix.H5AE5B664.mvp.presenter.CartPresenter;

public class CartFragment extends USBaseFragment<CartPresenter> implements IView {
    Unbinder unbinder;
    /**
     * Backing list for the adapter, which is built on this same instance; every click handler
     * indexes it by adapter position, so it must stay in step with what the list shows.
     */
    private List<Cart_Entity> dataSource = new ArrayList<>();
    private Cart_ListAdapter adapter;
    private Boolean isAllChoose = false;
    /**
     * Running total of the selected rows, each counted as unit price times quantity; it is always
     * shown with two decimals, for example 59.7 is shown as "￥59.70".
     */
    private Double priceInt = 0.00;
    /**
     * Number of selected rows, not units; it is compared with dataSource.size() to pick the
     * select-all icon, and settlement does nothing while it is zero or less.
     */
    private int chooseInt = 0;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.txtLeft)
    TextView txtLeft;
    @BindView(R.id.bacBtn)
    LinearLayout bacBtn;
    @BindView(R.id.cart_allChooseBtn)
    LinearLayout cartAllChooseBtn;
    @BindView(R.id.cart_ettlementBtn)
    RelativeLayout cartEttlementBtn;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView cartRV;
    @BindView(R.id.navBackGround)
    RelativeLayout navBackGround;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.textRight)
    TextView textRight;
    @BindView(R.id.cart_AllPrice)
    TextView cartAllPrice;
    @BindView(R.id.cart_chooseImg)
    ImageView cartChooseImg;
    @BindView(R.id.cart_freightTV)
    TextView cartFreightTV;
    @BindView(R.id.cart_ettlementTV)
    TextView cartEttlementTV;

    /**
     * Index stored by setPostionInde; only the value 2 triggers a cart load.
     */
    private int postionInde = 0;

    /**
     * Row id and new quantity of the latest quantity change; cart_num is read back in
     * handleMessage cases 1 and 2.
     */
    private String cart_ids = "0";
    private String cart_num = "0";
    /**
     * Direction of the latest quantity change, true for +1 and false for -1; handleMessage case 2
     * uses it to add or subtract one unit price.
     */
    private boolean isAdd = true;

    //滑动删除
    private int  chooseIndex = 0;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the cart only when the stored index is 2 and a presenter exists; otherwise nothing
        // is requested here.
        if (postionInde == 2) {
            if (mPresenter == null) return;
            // Request parameters are all empty strings except receipt_type, which is "1";
            // setPostionInde sends the same map.
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("ids", "");
            paramsMap.put("area_id", "");
            paramsMap.put("coupon_code", "");
            paramsMap.put("point", "");
            paramsMap.put("hongbao", "");
            paramsMap.put("hdhongbao", "");
            paramsMap.put("receipt_type", "1");
            paramsMap.put("group_id", "");

            mPresenter.product_getList(Message.obtain(this), paramsMap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CartPresenter obtainPresenter() {
        return new CartPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Dispatches presenter replies by code: 0 rebuilds the list, 1 resends a quantity, 2
        // applies a quantity change, 3 removes a row, and -1 or -2 show message.str as a toast.
        switch (message.what) {
            case 0:
                // The reply object is a map whose "list" entry holds one map per cart row, each
                // with a nested "products" map for the goods.
                Map map1 = (Map) message.obj;
                List<Map> listData = (List<Map>) map1.get("list");
                if (MapUtils.isEmpty(map1)) return;
                dataSource.clear();
                for (int i = 0; i < listData.size(); i++) {
                    Map dataItem = listData.get(i);
                    Map productObj = (Map) dataItem.get("products");

                    Cart_Entity entity = new Cart_Entity();
                    // Numbers arrive with a decimal part, for example an id 12.0 becomes "12.0",
                    // and the text before the dot gives "12". A value without a dot makes indexOf
                    // return -1, and substring then throws.
                    String str_id = String.valueOf(dataItem.get("id"));
                    entity.setId(str_id.substring(0, str_id.indexOf(".")));
                    String str_goodsID = String.valueOf(productObj.get("goods_id"));
                    entity.setProductID(str_goodsID.substring(0, str_goodsID.indexOf(".")));
                    entity.setChoose(false);
                    String str_nums = String.valueOf(dataItem.get("nums"));
                    entity.setNumbers(str_nums.substring(0, str_nums.indexOf(".")));
                    entity.setTitle(String.valueOf(productObj.get("name")));
                    entity.setPrice(String.valueOf(productObj.get("price")));
                    entity.setGoodsImgUrl(String.valueOf(productObj.get("image_path")));
                    String str_stock = String.valueOf(productObj.get("stock"));
                    entity.setStock(str_stock.substring(0, str_stock.indexOf(".")));

                    dataSource.add(entity);
                }

                // All rebuilt rows start unselected, so the total, count, select-all flag and
                // bottom bar are reset to match.
                priceInt = 0.00;
                chooseInt = 0;
                isAllChoose = false;
                cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                cartAllPrice.setText("￥0.00");
                cartEttlementTV.setText("去结算(0)");
                cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlement_blackbg));
                adapter.setNewData(dataSource);
                break;
            case 1:
                // Sends the quantity stored in cart_num again for the row at chooseIndex.
                Cart_Entity clicked = dataSource.get(chooseIndex);
                setNumData(cart_num,clicked.getId());
                break;
            case 2:
                Cart_Entity row = dataSource.get(chooseIndex);

                // Each button press changes the quantity by exactly one, so a selected row's total
                // moves by one unit price. For example, at price 19.90 going from 2 to 3, priceInt
                // goes from 39.80 to 59.70. Unselected rows only get the new quantity.
                if (isAdd) {
                        row.setNumbers(String.valueOf(cart_num));
                    if (row.getChoose()) {
                        Double price = Double.valueOf(row.getPrice());
                        priceInt += price;
                        cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
                    }


                } else {
                    row.setNumbers(String.valueOf(cart_num));
                    if (row.getChoose()) {
                        Double price = Double.valueOf(row.getPrice());
                        priceInt -= price;
                        cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // Removes the row the swipe menu stored in chooseIndex. If that row was selected,
                // its price times quantity and one selection are taken off the totals.
                Cart_Entity removed = dataSource.get(chooseIndex);
                dataSource.remove(removed);

                adapter.setNewData(dataSource);
                if (removed.getChoose()) {
                    int nums = Integer.valueOf(removed.getNumbers());
                    Double price = Double.valueOf(removed.getPrice());
                    priceInt = priceInt - (price * nums);
                    //减去一个数量
                    chooseInt -= 1;
                    cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
                }
                //判断一下总选中数量是否小于1,小于禁用掉右边结算按钮并恢复右边结算按钮的默认状态为0
                if (chooseInt > 0) {
                    if (chooseInt == dataSource.size()) {
                        isAllChoose = true;
                        cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));
                        cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));

                    } else {
                        isAllChoose = false;
                        cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                        cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                    }
                    cartEttlementTV.setText("去结算(" + chooseInt + ")");
                    cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlementbg));
                } else {
                    // With nothing selected, the bar returns to its empty state of ￥0.00 and a
                    // count of 0.
                    isAllChoose = false;
                    cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                    cartAllPrice.setText("￥0.00");
                    cartEttlementTV.setText("去结算(0)");
                    cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlement_blackbg));
                }
                break;
            case -1:
                ToastUtils.show(message.str);
                break;
            case -2:
                ToastUtils.show(message.str);
                break;
            default:
                break;
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before createView, createNav and createRecycle run, because all three
        // use the @BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        createView();
        createNav();
        createRecycle();
        return view;
    }

    private void createView() {
        // Draws the bottom bar from the current selection state, so a recreated view shows totals
        // that agree with the fields.
        if (isAllChoose) {
            cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));
            cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
            cartEttlementTV.setText("去结算(" + chooseInt + ")");
            cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlementbg));
        } else {
            cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
            cartAllPrice.setText("￥0.00");
            cartEttlementTV.setText("去结算(0)");
            cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlement_blackbg));
        }
    }

    private void createNav(){
        // Sets a white title, hides the back button and makes the bar background the clear color.
        textTitle.setText("购物车");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        bacBtn.setVisibility(View.GONE);
        navBackGround.setBackgroundColor(getResources().getColor(R.color.clear_color));
    }

    private void createRecycle(){
        // The adapter receives dataSource itself, so later changes to the list only need a notify
        // or setNewData call.
        adapter = new Cart_ListAdapter(dataSource, mContext);
        cartRV.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping a row opens the goods detail screen with the row's product id passed as "ID".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Cart_Entity entity = dataSource.get(i);
                Intent intent = new Intent();
                intent.putExtra("ID", entity.getProductID());
                intent.setClass(mContext, GoodsDetailsActivity.class);
                startActivity(intent);
            }
        });
        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Every row gets one red "删除" item on its right side, full row height and width
                // 170.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());  // 各种文字和图标属性设置。
                deleteItem.setBackgroundColor(mContext.getResources().getColor(R.color.cart_red_color));
                deleteItem.setText("删除").setTextColor(Color.WHITE).setHeight(LinearLayout.LayoutParams.MATCH_PARENT).setWidth(170);
                swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        };
        cartRV.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The position is stored before the delete request so that handleMessage case 3
                // removes the same row; the row stays in dataSource until that reply is handled.
                chooseIndex = position;
                Cart_Entity entity = dataSource.get(position);
                cartDel(entity.getId());
                menuBridge.closeMenu();
            }
        };

        cartRV.setOnItemMenuClickListener(onItemMenuClickListener);
        cartRV.setAdapter(adapter);
        adapter.setNewData(dataSource);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Every child click records its row in chooseIndex, so a later reply is applied to
                // this row.
                int idInt = view.getId();
                Cart_Entity entity = dataSource.get(i);
                chooseIndex = i;
                switch (idInt) {
                    case R.id.cart_list_addBtn:
                        // The new quantity is the current one plus one. It is refused with a toast
                        // when it would exceed stock; for example, with stock 5 and quantity 5,
                        // the result 6 is rejected.
                        int addNumInt = Integer.valueOf(entity.getNumbers());
                        int addNum = addNumInt + 1;
                        if (addNum > Integer.valueOf(entity.getStock())) {
                            ToastUtils.show("库存不足");
                        } else {

                            cart_ids = entity.getId();
                            cart_num = String.valueOf(addNum);
                            setNumData(cart_num,entity.getId());
                            isAdd = true;
                        }

                        break;
                    case R.id.cart_list_reduceBtn:
                        int reduceNumInt = Integer.valueOf(entity.getNumbers());
                        // Lowering only goes ahead while the result stays at least 1; a row with
                        // quantity 1 ignores the button.
                        int reduceNum = reduceNumInt - 1;
                        if (reduceNum > 0) {
                            cart_ids = entity.getId();
                            cart_num = String.valueOf(reduceNum);
                            setNumData(cart_num,entity.getId());
                            isAdd = false;

                        }
                        break;
                    case R.id.cart_list_chooseBtn:
                        // Flips the row's selection and adds or subtracts its price times
                        // quantity. For example, price 10.5 with quantity 2 moves the total by
                        // 21.00 and the selected count by one.
                        entity.setChoose(!entity.getChoose());
                        adapter.notifyDataSetChanged();
                        if (entity.getChoose()) {
                            int nums = Integer.valueOf(entity.getNumbers());

                            Double price = Double.valueOf(entity.getPrice());
                            priceInt += (price * nums);
                            //添加一个数量
                            chooseInt += 1;
                        } else {
                            Double price = Double.valueOf(entity.getPrice());
                            int nums = Integer.valueOf(entity.getNumbers());
                            priceInt = priceInt - (price * nums);
                            //减去一个数量
                            chooseInt -= 1;
                        }
                        cartAllPrice.setText("￥" + String.format("%.2f", priceInt));

                        //判断一下总选中数量是否小于1,小于禁用掉右边结算按钮并恢复右边结算按钮的默认状态为0
                        if (chooseInt > 0) {
                            if (chooseInt == dataSource.size()) {
                                isAllChoose = true;
                                cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));
                                cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));
                            } else {
                                isAllChoose = false;
                                cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                                cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                            }
                            cartEttlementTV.setText("去结算(" + chooseInt + ")");
                            cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlementbg));
                        } else {
                            isAllChoose = false;
                            cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                            cartAllPrice.setText("￥0.00");
                            cartEttlementTV.setText("去结算(0)");
                            cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlement_blackbg));

                        }
                        break;
                    default:
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.cart_allChooseBtn, R.id.cart_ettlementBtn,R.id.bacBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bacBtn:
                break;
            case R.id.cart_allChooseBtn:
                // Toggles every row based on the old isAllChoose, which is flipped only at the
                // end. When it was false, each row is selected and priceInt becomes the sum of
                // price times quantity over all rows. When it was true, each row is cleared and
                // the totals are zeroed in the else branch.
                priceInt = 0.00;
                for (int i = 0; i < dataSource.size(); i++) {
                    Cart_Entity entity = dataSource.get(i);
                    entity.setChoose(!isAllChoose);
                    int nums = Integer.valueOf(entity.getNumbers());
                    Double itemPrice = Double.valueOf(entity.getPrice()) * nums;
                    priceInt += itemPrice;
                    chooseInt = dataSource.size();
                }
                adapter.notifyDataSetChanged();
                cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
                if (!isAllChoose) {
                    cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_choose));
                    cartAllPrice.setText("￥" + String.format("%.2f", priceInt));
                    cartEttlementTV.setText("去结算(" + dataSource.size() + ")");
                    cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlementbg));
                }else {
                    priceInt = 0.00;
                    chooseInt = 0;
                    cartChooseImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoppingcart_nochoose));
                    cartAllPrice.setText("￥0.00");
                    cartEttlementTV.setText("去结算(0)");
                    cartEttlementBtn.setBackground(mContext.getResources().getDrawable(R.mipmap.cart_settlement_blackbg));
                }

                isAllChoose = !isAllChoose;
                break;
            case R.id.cart_ettlementBtn:
                // Settlement needs at least one selected row. The ids of the selected rows are
                // joined by StringRepClass.ListToString and passed to the confirm screen as "ids".
                if (chooseInt <= 0) return;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dataSource.size(); i++) {
                    Cart_Entity entity = dataSource.get(i);
                    if (entity.getChoose()) {
                        list.add(entity.getId());
                    }
                }
                String ids = StringRepClass.ListToString(list);
                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                intent.setClass(mContext, ConfirmOrderActivity.class);
                startActivity(intent);
                break;

            default:
        }
    }

    /**
     * Stores the index before checking the presenter, so the value is kept even when no request
     * can be sent yet; with 2 it issues the same cart load as initData.
     */
    public void setPostionInde(int postionInde) {
        this.postionInde = postionInde;
        if (postionInde == 2) {
            if (mPresenter == null) return;
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("ids", "");
            paramsMap.put("area_id", "");
            paramsMap.put("coupon_code", "");
            paramsMap.put("point", "");
            paramsMap.put("hongbao", "");
            paramsMap.put("hdhongbao", "");
            paramsMap.put("receipt_type", "1");
            paramsMap.put("group_id", "");

            mPresenter.product_getList(Message.obtain(this), paramsMap);
        }
    }

    private void numData(String num,String ids) {
        if (mPresenter == null) return;
        mPresenter.numAdd(Message.obtain(this), num,ids);
    }

    /**
     * Sends the new quantity and row id to the presenter, whose reply reaches handleMessage; it
     * returns silently when no presenter exists.
     */
    private void setNumData(String num,String ids) {
        if (mPresenter == null) return;
        mPresenter.setNum(Message.obtain(this), num,ids);
    }

    /**
     * Asks the presenter to delete the given row id; the local row is removed only when
     * handleMessage case 3 runs.
     */
    private void cartDel(String ids){
        if (mPresenter == null) return;
        mPresenter.cartDel(Message.obtain(this),ids);
    }

}
