/*
 * Shows one tab's QR-code posters as a two-column grid and opens a detail screen for a tapped
 * poster. The owning activity passes the raw poster maps through setDataList and the tab position
 * through setIndexStr before the view exists. onCreateView then binds the views, and createRV
 * turns each map into a Tutorial_Entity for the adapter. A tap sends the entity's ID and image url
 * to MyQrCodeDetailActivityActivity, plus an isRight flag taken from the tab position. Messages
 * from the presenter are not acted on here.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.myQrCode.mvp.model.adapter.MyQrCodeFragmentAdapter;
import zendanix.H5AE5B664.myQrCode.mvp.presenter.MyQrCodePresenter;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeDetailActivityActivity;

public class MyQrCodeFragment extends USBaseFragment<MyQrCodePresenter> implements IView {



    RecyclerView tutorialDetaliRV;
    Unbinder unbinder;

    private MyQrCodeFragmentAdapter adapter;
    /**
     * Entities backing the grid. A list position equals the adapter position, which the click
     * handler relies on.
     */
    public ArrayList<Tutorial_Entity> dateSource = new ArrayList<>();
    /**
     * Maps read by the keys url, id and title in createRV.
     */
    public ArrayList<Map<String,Object>> dataList = new ArrayList<>();
    /**
     * Tab position as text; only 1 and 3 set isRight in the click handler.
     */
    public String indexStr = "0";

    public static MyQrCodeFragment newInstance() {
        MyQrCodeFragment fragment = new MyQrCodeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_qrcode, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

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
    public MyQrCodePresenter obtainPresenter() {
        return new MyQrCodePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept for onDestroyView. createRV follows because it needs the
        // RecyclerView and reads dataList, which must already be set.
        unbinder = ButterKnife.bind(this, view);
        tutorialDetaliRV = (RecyclerView) view.findViewById(R.id.tutorial_detali_RV);
        createRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the RecyclerView field so the fragment no longer holds the destroyed view.
        unbinder.unbind();
    }


    /**
     * Only stores the list; the rows change only when createRV next runs.
     */
    public void setDataList(ArrayList<Map<String, Object>> dataList) {
        this.dataList = dataList;
    }



    /**
     * Builds the grid on first use, otherwise hands the new list to the existing adapter.
     */
    public void setDateSource(ArrayList<Tutorial_Entity> dateSource) {
        this.dateSource = dateSource;
        if (adapter == null){
            createRV();
        }else {
            adapter.setNewData(dateSource);
        }
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
    }

    private void createRV () {
        // Entities are appended to whatever dateSource already holds. Example: {url=u1, id=7,
        // title=T} becomes imgUrl u1, ID 7 and title T. A missing key gives the text null.
        for (int i = 0; i < dataList.size(); i++) {
            Map<String ,Object> item = dataList.get(i);
            Tutorial_Entity tutorialEntity = new Tutorial_Entity();
            tutorialEntity.setImgUrl(String.valueOf(item.get("url")));
            tutorialEntity.setID(String.valueOf(item.get("id")));
            tutorialEntity.setTitle(String.valueOf(item.get("title")));
            dateSource.add(tutorialEntity);
        }

        adapter = new MyQrCodeFragmentAdapter(dateSource,mContext);
        // Two columns, filled row by row and scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        tutorialDetaliRV.setLayoutManager(gridLayoutManager);
        tutorialDetaliRV.setAdapter(adapter);
        adapter.setNewData(dateSource);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                Tutorial_Entity tutorialEntity = dateSource.get(i);
                intent.putExtra("ID",tutorialEntity.getID());
                intent.putExtra("url",tutorialEntity.getImgUrl());
                // Example: in the tab whose index string is 3, every tap sends isRight true. In
                // tabs 0 and 2 it sends false.
                if (indexStr.equals("1") || indexStr.equals("3")){
                    intent.putExtra("isRight",true);
                }else {
                    intent.putExtra("isRight",false);
                }

                intent.setClass(mContext, MyQrCodeDetailActivityActivity.class);
                startActivity(intent);
            }
        });

    }
}
