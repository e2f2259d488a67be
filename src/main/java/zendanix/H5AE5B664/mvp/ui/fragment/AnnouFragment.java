/*
 * Shows a list of announcements and opens a detail screen when one is tapped. Each map in dataList
 * becomes an AnnounEntity whose cover, id, title and ctime values are turned into strings.
 * onCreateView binds the views with ButterKnife and then calls createRV, which builds the adapter
 * from whatever dataList holds at that moment. Later setDataList calls either run createRV, if no
 * adapter exists yet, or refill dataSource and refresh the adapter. onDestroyView releases the
 * bindings.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.mvp.model.gonggao.AnnounAdapter;
import zendanix.H5AE5B664.mvp.model.gonggao.AnnounEntity;
import zendanix.H5AE5B664.mvp.presenter.HomePresenter;
import zendanix.H5AE5B664.mvp.ui.activity.AnnounDetailsActivity;

public class AnnouFragment extends USBaseFragment<HomePresenter> implements IView {

    /**
     * Filled by the generated binding during onCreateView and set back to null on unbind.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycle;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private Context context=null;
    /**
     * The adapter and the click listener both use this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<AnnounEntity> dataSource = new ArrayList<>();
    /**
     * Raw rows, each read by the keys cover, id, title and ctime.
     */
    private ArrayList<Map<String,Object>> dataList=new ArrayList<>();
    public static AnnouFragment newInstance(String str, String str1) {
        AnnouFragment fragment = new AnnouFragment();
        return fragment;
    }

    @Override
    public HomePresenter obtainPresenter() {
        return null;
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
    public void handleMessage(@NonNull Message message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater,container,savedInstanceState);
        // Binding has to come before createRV, because createRV uses recycle.
        unbinder = ButterKnife.bind(this, v);
        createRV();
        return v;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_annou, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private AnnounAdapter adapter;
    /**
     * When no adapter exists yet, this calls createRV, which uses recycle, so it relies on the
     * view already being bound.
     */
    public void setDataList(ArrayList<Map<String,Object>> dataList){
        this.dataList = dataList;
        if (adapter==null){
            createRV();
        }else {
            dataSource.clear();
            // String.valueOf turns a missing key into the text "null"; for example, a map without
            // ctime gives the time string "null".
            for (int i=0;i<dataList.size();i++){
                Map<String,Object> map=dataList.get(i);
                AnnounEntity data=new AnnounEntity();
                data.setImageUrl(String.valueOf(map.get("cover")));
                data.setId(String.valueOf(map.get("id")));
                data.setTitleStr(String.valueOf(map.get("title")));
                data.setTimeStr(String.valueOf(map.get("ctime")));
                dataSource.add(data);
            }
            // An empty input list attaches the empty layout instead of pushing new data.
            if (dataSource==null||dataSource.size()==0){
                View view = getActivity().getLayoutInflater().inflate(R.layout.view_empty,null);
                adapter.setEmptyView(view);
                adapter.notifyDataSetChanged();
            }else {
                // Passes the same dataSource object that the adapter was built with.
                adapter.setNewData(dataSource);
            }
        }
    }

    private void createRV() {
        // Clears dataSource first, then fills it from dataList.
        dataSource.clear();
        for (int i=0;i<dataList.size();i++){
            Map<String,Object> map=dataList.get(i);
            AnnounEntity data=new AnnounEntity();
            data.setImageUrl(String.valueOf(map.get("cover")));
            data.setId(String.valueOf(map.get("id")));
            data.setTitleStr(String.valueOf(map.get("title")));
            data.setTimeStr(String.valueOf(map.get("ctime")));
            dataSource.add(data);
        }
        // The adapter is handed dataSource itself, so later clears and refills in setDataList act
        // on the list it shows.
        adapter = new AnnounAdapter(dataSource,mContext);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(adapter);
        adapter.setNewData(dataSource);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes dataSource, the list shown by the adapter, so the id sent
                // matches the tapped row.
                intent.putExtra("id",dataSource.get(position).getId());
                intent.setClass(mContext, AnnounDetailsActivity.class);
                startActivity(intent);
            }
        });
    }
}
