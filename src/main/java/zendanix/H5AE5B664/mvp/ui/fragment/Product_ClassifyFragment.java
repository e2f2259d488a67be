/*
 * Shows a two-pane product category screen: a vertical list of top-level categories on the left
 * and a three-column grid of the selected category's children on the right. When the view is
 * created, it binds the views, styles the title bar, builds both adapters and asks the presenter
 * for the category tree. The reply comes back through handleMessage, which rebuilds the left list
 * and fills the right grid from the selected category's "child" list. Tapping a left item moves
 * the selection, and tapping a right item opens the goods list for that child's id.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodListActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.mvp.model.productAdapter.Product_LeftAdapter;
import zendanix.H5AE5B664.mvp.model.productAdapter.Product_RightAdapter;
import zendanix.H5AE5B664.mvp.model.productEntity.ProductEntity;
import zendanix.H5AE5B664.mvp.presenter.Product_ClassifyPresenter;

public class Product_ClassifyFragment extends USBaseFragment<Product_ClassifyPresenter> implements IView {

    public static Product_ClassifyFragment newInstance() { return new Product_ClassifyFragment(); }

    Unbinder unbinder;
    private Product_LeftAdapter leftAdapter;
    private Product_RightAdapter rightAdapter;
    /**
     * Backs the left adapter. The same list instance is handed to the adapter and refilled in
     * place, so clearing and re-adding here changes what the adapter shows.
     */
    private List<ProductEntity> leftSource = new ArrayList<ProductEntity>();
    /**
     * Backs the right grid adapter in the same way. It is emptied before each rebuild in
     * setRightSource.
     */
    private List<ProductEntity> rightSource = new ArrayList<ProductEntity>();
    /**
     * Holds the raw category tree from the presenter. Each map is read for "name", "image_url",
     * "id" and a "child" list, and the whole list is replaced on each successful load.
     */
    private List<Map<String,Object>> dataSource = new ArrayList<Map<String,Object>>();
    /**
     * Position of the selected left category, kept across reloads. handleMessage resets it to 0
     * when the new list is too short, so index 4 with only 3 categories becomes 0.
     */
    private int chooseIndex = 0;

    // bound by Product_ClassifyFragment_ViewBinding
    TextView textTitle;
    TextView txtLeft;
    LinearLayout bacBtn;
    TextView textRight;
    RelativeLayout navBackGround;
    RecyclerView lefRV;
    RecyclerView rightRV;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product__classify, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Product_ClassifyPresenter obtainPresenter() {
        return new Product_ClassifyPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void showMessage(String messgae) {
        // Throws on a null text before it reaches the snackbar.
        Preconditions.checkNotNull(messgae);
        ArtUtils.snackbarText(messgae);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // A what of 0 carries the category list in obj, and -1 carries error text in str. Any
        // other code is ignored.
        switch (message.what) {
            case 0:
                /**
                 * 每次拉取后，清空之前的数据
                 */
                dataSource.clear();
                leftSource.clear();
                /**
                 * 初始化数据
                 */
                dataSource = (ArrayList<Map<String,Object>>) message.obj;
                if (chooseIndex >= dataSource.size()) {
                    chooseIndex = 0;
                }
                // Builds one entity per category and marks only the chosen index as clicked, so
                // the left adapter can highlight it.
                for (int i=0;i<dataSource.size();i++){
                    Map<String,Object> dict = dataSource.get(i);
                    ProductEntity entity = new ProductEntity();
                    //设置为选中状态
                    if(i==chooseIndex) {
                        entity.setClick(true);
                    }else {
                        entity.setClick(false);
                    }
                    // String.valueOf turns a missing key into the text "null" instead of throwing.
                    entity.setTitleStr(String.valueOf(dict.get("name")));
                    entity.setImageUrl(String.valueOf(dict.get("image_url")));
                    //id 以小数形式返回（如 1906.0），去掉小数部分
                    String strv = String.valueOf(dict.get("id"));
                    // Keeps only the text before the first dot and stores that integer part as the
                    // entity id.
                    int index = strv.indexOf(".");
                    String strNew = strv.substring(0,index);
                    entity.setID(strNew);
                    leftSource.add(entity);
                }
                //加载左边
                leftAdapter.setNewData(leftSource);
                // With no categories the right grid is cleared directly, because setRightSource
                // would index into an empty list.
                if (dataSource.isEmpty()) {
                    rightSource.clear();
                    rightAdapter.notifyDataSetChanged();
                } else {
                    setRightSource(chooseIndex);
                }
                break;
            case -1:
                ToastUtils.show(message.str);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before createNav and createLeftRV, which both use the bound view
        // fields.
        unbinder = ButterKnife.bind(this, view);
        // Both adapters are created before data is requested, because handleMessage writes to both
        // of them.
        createNav();
        //创建左边商品列表
        createLeftRV();
        //获取数据
        createData();
        return view;
    }

    @Override
    public void setData(Object data) {

    }

    public void setPostionInde(int index){
    }


    /**
     * Called by the view binding when the back button is clicked. createNav hides that button.
     */
    public void onClick() {
    }

    /**
     * 创建导航条
     */
    private void createNav(){
        textTitle.setText("产品分类");
        textTitle.setTextColor(getResources().getColor(R.color.white));
        // Hides the back button, so the bar offers no back action on this screen.
        bacBtn.setVisibility(View.GONE);
        navBackGround.setBackgroundColor(getResources().getColor(R.color.product_blue_color));
    }

    /**
     * 获取具体数据
     */
    private void createData(){
        // The request is made only if a presenter exists. The reply is routed to handleMessage
        // because this fragment is the message's target.
        if(mPresenter != null) {
            mPresenter.product_class(Message.obtain(this));
        }
    }
    /**
     * 设置右边的商品数据
     * @param chooseIndex 选择的商品
     */
    private void setRightSource(int chooseIndex){
        //刷新数据之前先清空数据
        rightSource.clear();
        // Reads the chosen category's "child" list. The cast throws if the value is present but
        // not an ArrayList.
        ArrayList<Map<String,Object>> itemList = (ArrayList<Map<String,Object>>) dataSource.get(chooseIndex).get("child");
        // A missing or empty child list leaves rightSource empty and shows the empty-state layout
        // instead of grid items.
        if(itemList == null || itemList.size() == 0){
            /**
             * 如果有获取不到数据的情况则加载空布局
             */
            View view = getActivity().getLayoutInflater().inflate(R.layout.view_empty,null);
            rightAdapter.setEmptyView(view);
            rightAdapter.notifyDataSetChanged();
            return;
        }
        for (int i=0;i<itemList.size();i++){
            Map<String,Object> dict = itemList.get(i);
            ProductEntity entity = new ProductEntity();
            entity.setTitleStr(String.valueOf(dict.get("name")));
            entity.setImageUrl(String.valueOf(dict.get("image_url")));
            //id 以小数形式返回（如 1906.0），去掉小数部分
            String strv = String.valueOf(dict.get("id"));
            int index = strv.indexOf(".");
            String strNew = strv.substring(0,index);
            entity.setID(strNew);
            rightSource.add(entity);

        }
        // Hands the rebuilt list to the adapter, which redraws the grid.
        rightAdapter.setNewData(rightSource);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields and the back-button listener set up in onCreateView.
        unbinder.unbind();
    }

    //创建左边list
    private void createLeftRV(){
        //创建右边list
        createRightList();
        leftAdapter = new Product_LeftAdapter(leftSource,mContext);
        lefRV.setAdapter(leftAdapter);
        //设置垂直布局
        lefRV.setLayoutManager(new LinearLayoutManager(mContext));
        //添加单个点击事件
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductEntity entity = leftSource.get(position);
                // Tapping the already-selected category only records its position and skips the
                // reload. Tapping another one moves the highlight and rebuilds the grid: going
                // from 0 to 2 clears item 0's flag, sets item 2's and shows category 2's children.
                if(entity.getClick()){
                    //点中的位置
                    chooseIndex = position;
                }else {
                    //点中的位置
                    chooseIndex = position;
                    for(int i=0;i<leftSource.size();i++){
                        ProductEntity item = leftSource.get(i);
                        //设置状态
                        if(position == i){
                            item.setClick(true);
                        }else {
                            item.setClick(false);
                        }
                    }
                    //刷新
                    leftAdapter.notifyDataSetChanged();
                    setRightSource(chooseIndex);
                }
            }
        });
    }
    //创建右边数据
    private void createRightList(){
        // Three columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        rightRV.setLayoutManager(manager);
        // Tells the RecyclerView that changes to its content do not change its own size.
        rightRV.setHasFixedSize(true);
        rightAdapter = new Product_RightAdapter(rightSource,mContext);
        rightRV.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductEntity entity = rightSource.get(position);
                Intent intent = new Intent();
                // GoodListActivity receives the trimmed child id under the key carID.
                intent.putExtra("carID",entity.getID());
                //右边的是1
                intent.putExtra("typeIndex",1);
                intent.setClass(mContext, GoodListActivity.class);
                startActivity(intent);
            }
        });
    }
}
