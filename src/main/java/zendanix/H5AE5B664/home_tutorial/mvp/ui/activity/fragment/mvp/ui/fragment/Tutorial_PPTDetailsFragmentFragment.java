/*
 * Shows tutorial entries in a two-column vertical grid and opens the TBS_PPTWeb activity for the
 * tapped entry. onCreateView binds the views and builds the adapter from the stored list.
 * setDateSource later refills that adapter; while neither adapter nor view exists, it only stores
 * the list. A tap sends the entry's getVideoUrl value unchanged as the url extra. handleMessage
 * shows the text of messages whose what is -1 as a toast, and setMap keeps a parameter map along
 * with its pid and type entries.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter4;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.TBS_PPTWeb;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter.Tutorial_PPTDetailsFragmentPresenter;

public class Tutorial_PPTDetailsFragmentFragment extends USBaseFragment<Tutorial_PPTDetailsFragmentPresenter> implements IView {


    RecyclerView tutorialDetaliRV;
    Unbinder unbinder;
    public ArrayList<Tutorial_Entity> dateSource = new ArrayList<>();
    private Tutorial_CellAdapter4 adapter;


    public static Tutorial_PPTDetailsFragmentFragment newInstance() {
        Tutorial_PPTDetailsFragmentFragment fragment = new Tutorial_PPTDetailsFragmentFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tutorial_video_detils, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Tutorial_PPTDetailsFragmentPresenter obtainPresenter() {
        return new Tutorial_PPTDetailsFragmentPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        switch (message.what) {
            // Code -1 carries its display text in str; every other code is ignored.
            case -1:
                ToastUtils.show(message.str);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        tutorialDetaliRV = view.findViewById(R.id.tutorial_detali_RV);
        createRV();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets tutorialDetaliRV to null but keeps adapter, so a later setDateSource takes the
        // adapter branch.
        unbinder.unbind();
    }

    /**
     * Example: called before onCreateView, adapter and view are both null, so only the field
     * changes and onCreateView later builds from it. After that, the adapter receives each new
     * list, and an empty one also gets the view_empty layout.
     */
    public void setDateSource(ArrayList<Tutorial_Entity> dateSource) {
        this.dateSource = dateSource;
        if (adapter == null) {
            if (tutorialDetaliRV == null) {
                return;
            }
            createRV();
        } else {
            adapter.setNewData(dateSource);
        }
        if (dateSource.size() == 0) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.view_empty, null);
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The grid puts two entries on each row, scrolling vertically. Unlike the linear lists here,
     * the adapter is given the list only through its constructor.
     */
    private void createRV() {
        adapter = new Tutorial_CellAdapter4(dateSource, mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        tutorialDetaliRV.setLayoutManager(gridLayoutManager);
        tutorialDetaliRV.setAdapter(adapter);
        // With nested scrolling off, the grid takes no part in nested scrolling with an enclosing
        // scrolling parent.
        tutorialDetaliRV.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the tap when the list field is null or empty at tap time.
                if (dateSource != null && dateSource.size() != 0) {
                    Intent intent = new Intent();
                    // The stored value goes as it is, with no host prefix, under the key url.
                    intent.putExtra("url", dateSource.get(position).getVideoUrl());
                    intent.setClass(mContext, TBS_PPTWeb.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * setMap replaces it wholesale; pid and type copy two of its entries at that moment.
     */
    public Map<String, String> map = new HashMap();
    private String pid = "";
    private  String type = "";

    /**
     * A key absent from the map leaves pid or type null, replacing the empty-string default. A
     * null map throws NullPointerException at the first get.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
        pid = map.get("pid");
        type = map.get("type");
    }

    @Override
    public void setData(Object data) {

    }
}
