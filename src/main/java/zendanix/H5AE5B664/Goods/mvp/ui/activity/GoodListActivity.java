/*
 * Shows a paged list of goods as a one-column list or a two-column grid, with pull-to-refresh,
 * load-more paging and sort choices from a tab bar. onCreate binds the views, builds the adapter
 * for the current layout, reads from the intent which kind of list to ask for, and requests page 1
 * from the presenter. The presenter answers through handleMessage, which turns each returned map
 * into a Goods_Entity in the shared dataSource and gives the list to whichever adapter showType
 * selects. Refresh, a sort change and a layout change each reset page to 1 before asking again.
 * Load-more raises page, and a failed later page lowers it back.
 */
package zendanix.H5AE5B664.Goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.model.OrderInterface;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.GoodsListAdapter;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.GoodsListAdapter_collection;
import zendanix.H5AE5B664.Goods.mvp.model.goodsadapter.Goods_Entity;
import zendanix.H5AE5B664.Goods.mvp.presenter.GoodListPresenter;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.customClass.GoodsLayout;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.SearchGoodsEntity;

public class GoodListActivity extends USBaseActivity<GoodListPresenter> implements IView, OrderInterface, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * The view fields are filled by the view binding that ButterKnife.bind creates in onCreate.
   */
  TextView textTitle;
  ImageView backImg;
  TextView txtLeft;
  LinearLayout bacBtn;
  TextView textRight;
  RelativeLayout navBackGround;
  GoodsLayout goodTablayout;
  RecyclerView goodsListRV;

  SwipeRefreshLayout swipeRefreshLayout;

  private Context context;
  /**
   * One list is shared by both adapters. handleMessage clears it for page 1 and appends later
   * pages, and item clicks index into it by position.
   */
  private List<Goods_Entity> dataSource = new ArrayList<>();
  private String carID = "";
  private GoodsListAdapter goodsListAdapter;
  private GoodsListAdapter_collection goodsListAdapterCollection;
  /**
   * "1" selects the linear GoodsListAdapter, and any other value selects the grid
   * GoodsListAdapter_collection. The load-more helpers and handleMessage all branch on this value.
   */
  private String showType = "2";//1 列表  2 多列
  /**
   * The page to request next, counted from 1. It is reset to 1 on refresh, sort change or layout
   * change, raised by onLoadMoreRequested, and lowered again when a later page fails.
   */
  private int page = 1;
  /**
   * Every tab click resets this to DEFAULT before the clicked index picks another order.
   */
  private String sort = DEFAULT;
  /**
   * Set by the refresh listener and cleared by tab clicks and onCreate. handleMessage stops the
   * refresh spinner only while it is true.
   */
  private Boolean isRefresh = false;
  /**
   * Read from the "typeIndex" extra, which defaults to 1. It decides whether onCreate fills isGY,
   * searchName or carID.
   */
  private int typeIndex = 1;//0 搜索结果   1 普通商品  2 公益商品
  /**
   * True only when typeIndex is 2. It is passed unchanged to product_list.
   */
  private Boolean isGY = false;
  private String searchName = "";

  @Override
  public int initView(Bundle savedInstanceState) {

    return R.layout.activity_good_list;
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  /**
   * createData sends no request while mPresenter is null.
   */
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

  /**
   * 显示信息
   *
   * @param message 消息内容, 不能为 {@code null}
   */
  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  /**
   * Tells the adapter that showType selects that the current load-more has finished. The isLoading
   * check makes this do nothing when that adapter is not loading.
   */
  public void completeLoadMore() {
    if (showType.equals("1")) {
      if (goodsListAdapter.isLoading())
        goodsListAdapter.loadMoreComplete();
    } else {
      if (goodsListAdapterCollection.isLoading())
        goodsListAdapterCollection.loadMoreComplete();
    }
  }

  /**
   * Marks the pending load-more as failed on the live adapter. handleMessage calls it after
   * lowering page again.
   */
  public void failLoadMore() {
    if (showType.equals("1")) {
      if (goodsListAdapter.isLoading())
        goodsListAdapter.loadMoreFail();
    } else {
      if (goodsListAdapterCollection.isLoading())
        goodsListAdapterCollection.loadMoreFail();
    }
  }

  /**
   * Marks that there are no further pages on the live adapter. Like the two helpers above, it acts
   * only while the adapter is loading.
   */
  public void endLoadMore() {
    if (showType.equals("1")) {
      if (goodsListAdapter.isLoading())
        goodsListAdapter.loadMoreEnd();
    } else {
      if (goodsListAdapterCollection.isLoading())
        goodsListAdapterCollection.loadMoreEnd();
    }
  }

  /**
   * Receives the product_list results. what 0 carries a map with total_page and list, and what -1
   * carries failure text in str.
   */
  @Override
  public void handleMessage(Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
      case 0://获取列表完成
        if (isRefresh) {
          swipeRefreshLayout.setRefreshing(false);
        }

        Map map = (Map) message.obj;
        // total_page arrives as a Double and is cut to an int, so 3.0 becomes 3.
        // onLoadMoreRequested compares page against it.
        Double total_pageD = (Double) map.get("total_page");
        total_page = total_pageD.intValue();
        List<Map> listMap = (List<Map>) map.get("list");
        // An empty page after the first only marks the end of paging and keeps the items already
        // shown. An empty first page clears the list and shows the view_empty layout as the
        // adapter's empty view.
        if (listMap == null || listMap.size() == 0) {
          completeLoadMore();
          if (page > 1) {//从第二页开始设置不能上拉加载
            endLoadMore();
          } else {//刚开始又无数据
            dataSource.clear();
            completeLoadMore();
            View empty = getActivity().getLayoutInflater().inflate(R.layout.view_empty, null);
            if (showType.equals("1")) {
              goodsListAdapter.setEmptyView(empty);
              goodsListAdapter.notifyDataSetChanged();
            } else {
              goodsListAdapterCollection.setEmptyView(empty);
              goodsListAdapterCollection.notifyDataSetChanged();
            }
          }
        } else {
          // The first page replaces the list, and later pages are appended after the current
          // items.
          if (page == 1) {
            dataSource.clear();
          }

          completeLoadMore();
          // A page with fewer than 10 items is treated as the last one.
          if (listMap.size() < 10) {
            endLoadMore();
          }
        }

        // The null test lets the empty-list branch reach this point without entering the loop.
        for (int i = 0; listMap != null && i < listMap.size(); i++) {
          Map tempLM = listMap.get(i);
          Goods_Entity goods_entity = new Goods_Entity();
          String id = String.valueOf(tempLM.get("id"));
          // Ids arrive as numbers whose text looks like "12.0". Cutting from the decimal point
          // leaves "12".
          id = id.substring(0, id.indexOf("."));
          goods_entity.setId(id);
          goods_entity.setTitle(String.valueOf(tempLM.get("name")));
          goods_entity.setOldPrice(String.valueOf(tempLM.get("mktprice")));
          goods_entity.setNewPrice(String.valueOf(tempLM.get("price")));
          goods_entity.setGoodsImgUrl(String.valueOf(tempLM.get("image_url")));

          dataSource.add(goods_entity);
        }

        // Hands the whole dataSource to the live adapter, so the full list is redrawn.
        if (showType.equals("1")) {
          goodsListAdapter.setNewData(dataSource);
        } else {
          goodsListAdapterCollection.setNewData(dataSource);
        }
        break;
      // A failed later page lowers page again, so the next load-more retries the same page. A
      // failed first page only shows the message as a toast.
      case -1://获取列表失败
        if (isRefresh) {
          swipeRefreshLayout.setRefreshing(false);
        }
        if (page > 1) {
          page--;
          failLoadMore();
        } else {
          ToastUtils.show(message.str);
        }

        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must come before createNav, createRV and refresh, because all of them use the bound
    // views.
    ButterKnife.bind(this);

    context = this;
    createNav();
    // The adapter is built before the intent is read, using the default grid layout.
    createRV();
    Intent intent = getIntent();
    // Only one of isGY, searchName or carID is set here. The other two keep their defaults of
    // false or empty.
    typeIndex = intent.getIntExtra("typeIndex", 1);
    if (typeIndex == 2) {//公益商品
      isGY = true;
    } else if (typeIndex == 0) {//搜索 商品列表
      searchName = intent.getStringExtra("searchName");
    } else {//普通商品
      carID = intent.getStringExtra("carID");
    }
    isRefresh = false;

    // Only registers the pull-to-refresh listener. The first request is made by createData at the
    // end of onCreate.
    refresh();

    // Each click first resets sort to DEFAULT, so a layout switch also drops any chosen order.
    // Index 1 sorts by sales and index 2 by price, descending when type is 1 and ascending
    // otherwise. Index 3 picks the grid for type 0 and the list otherwise, then rebuilds the
    // adapter. Every click then restarts from page 1.
    goodTablayout.setOnBtnClick(new GoodsLayout.OnBtnClick() {
      @Override
      public void clcik(int index, int type) {
        sort = DEFAULT;
        switch (index) {
          case 0:
            break;
          case 1://销量
            if (type == 1) {
              sort = BUY_DESC;
            } else {
              sort = BUY_ASC;
            }
            break;
          case 2://价钱
            if (type == 1) {
              sort = PRICE_DESC;
            } else {
              sort = PRICE_ASC;
            }
            break;
          case 3://显示方式
            if (type == 0) {
              showType = "2";
            } else {
              showType = "1";
            }
            createRV();
            break;
        }
        isRefresh = false;
        page = 1;
        createData();
      }
    });

    createData();
  }

  //刷新
  private void refresh() {
    // A pull resets page to 1 and sets isRefresh, so that handleMessage replaces the list and
    // stops the spinner.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        isRefresh = true;
        page = 1;

        createData();
      }
    });
  }

  /**
   * Sends every current filter with the request. The presenter replies by calling handleMessage
   * with the Message obtained here.
   */
  private void createData() {
    if (mPresenter != null)
      mPresenter.product_list(Message.obtain(this), carID, page, sort, isGY, searchName);
  }

  private void getIntentData(List<SearchGoodsEntity.listBean> searchGoodsEntityList) {
    for (int i = 0; i < searchGoodsEntityList.size(); i++) {
      SearchGoodsEntity.listBean bean = searchGoodsEntityList.get(i);
      Goods_Entity goods_entity = new Goods_Entity();
      String id = String.valueOf(bean.getId());
      goods_entity.setTitle(String.valueOf(bean.getName()));
      goods_entity.setOldPrice(String.valueOf(bean.getMktprice()));
      goods_entity.setNewPrice(String.valueOf(bean.getPrice()));
      goods_entity.setGoodsImgUrl(String.valueOf(bean.getImage_url()));

      dataSource.add(goods_entity);
    }

    if (showType.equals("1")) {
      goodsListAdapter.setNewData(dataSource);
    } else {
      goodsListAdapterCollection.setNewData(dataSource);
    }
  }

  /**
   * Styles the shared navigation bar with a white title and back icon over a clear background.
   */
  private void createNav() {
    textTitle.setText("商品列表");
    textTitle.setTextColor(getResources().getColor(R.color.white));
    backImg.setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_white));
    navBackGround.setBackgroundColor(context.getResources().getColor(R.color.clear_color));
  }

  /**
   * Builds a new adapter for the current showType over the same dataSource and attaches it with a
   * matching layout manager, so a layout switch keeps the items already loaded. Both branches open
   * GoodsDetailsActivity with the clicked item's id under "ID", and both report load-more requests
   * to this activity.
   */
  private void createRV() {
    if (showType == "1") {
      goodsListAdapter = new GoodsListAdapter(dataSource, this);
      goodsListRV.setLayoutManager(new LinearLayoutManager(this));
      goodsListRV.setAdapter(goodsListAdapter);
      goodsListAdapter.setNewData(dataSource);
      goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Goods_Entity goods_entity = dataSource.get(position);
          Intent intent = new Intent();
          intent.putExtra("ID", goods_entity.getId());
          intent.setClass(GoodListActivity.this, GoodsDetailsActivity.class);
          startActivity(intent);

        }
      });
      goodsListAdapter.setOnLoadMoreListener(this, goodsListRV);
      goodsListAdapter.disableLoadMoreIfNotFullPage();
    } else {
      // Two columns, scrolling vertically.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
      gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
      goodsListAdapterCollection = new GoodsListAdapter_collection(dataSource, this);
      goodsListRV.setLayoutManager(gridLayoutManager);
      goodsListRV.setAdapter(goodsListAdapterCollection);
      goodsListAdapterCollection.setNewData(dataSource);
      goodsListAdapterCollection.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Goods_Entity goods_entity = dataSource.get(position);
          Intent intent = new Intent();
          intent.putExtra("ID", goods_entity.getId());
          intent.setClass(GoodListActivity.this, GoodsDetailsActivity.class);
          startActivity(intent);

        }
      });

      goodsListAdapterCollection.setOnLoadMoreListener(this, goodsListRV);
      goodsListAdapterCollection.disableLoadMoreIfNotFullPage();
    }
  }

  /**
   * Called through the view binding when bacBtn is clicked. It closes the screen.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bacBtn:
        finish();
        break;
    }
  }

  /**
   * Starts high so that load-more is allowed before any response arrives. handleMessage replaces
   * it with the page count from the server.
   */
  int total_page=9999;
  @Override
  public void onLoadMoreRequested() {
    if(total_page<=page){
      endLoadMore();
      return;
    }
    page++;

    createData();
  }
}
