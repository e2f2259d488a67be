/*
 * Shows tutorial entries as a vertical list and starts VideoPlayerActivity with the tapped entry's
 * address. onCreateView binds the views and builds the adapter from the stored list. setDateSource
 * refills that adapter, builds it if the view exists without one, or otherwise only stores the
 * list. Taps read the list field when they happen, so they index the latest list.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseFragment;
import zendanix.H5AE5B664.home_tutorial.mvp.model.adapter.Tutorial_CellAdapter1;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.VideoPlayerActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter.Tutorial_VideoDetailPresenter;

public class Tutorial_VideoDetailFragment extends USBaseFragment<Tutorial_VideoDetailPresenter> implements IView {


    RecyclerView tutorialDetaliRV;
    Unbinder unbinder;
    public ArrayList<Tutorial_Entity> dateSource = new ArrayList<>();

    private Tutorial_CellAdapter1 adapter;

    public static Tutorial_VideoDetailFragment newInstance() {
        Tutorial_VideoDetailFragment fragment = new Tutorial_VideoDetailFragment();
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
    public void setData(Object data) {

    }

    @Override
    public Tutorial_VideoDetailPresenter obtainPresenter() {
        // Needs an attached activity, whose context supplies the app component.
        return new Tutorial_VideoDetailPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills tutorialDetaliRV; the unbind in onDestroyView sets it back to null.
        unbinder = ButterKnife.bind(this, view);
        tutorialDetaliRV = view.findViewById(R.id.tutorial_detali_RV);
        createRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this depends on onDestroyView running
        // once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Example: a call before onCreateView finds both adapter and view null and only stores the
     * list. Once the adapter exists, an empty list installs the view_empty layout as its empty
     * view and refreshes it.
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

    private void createRV() {
        // The adapter gets the list both in its constructor and through setNewData just after.
        adapter = new Tutorial_CellAdapter1(dateSource, mContext);
        tutorialDetaliRV.setLayoutManager(new LinearLayoutManager(mContext));
        tutorialDetaliRV.setAdapter(adapter);
        adapter.setNewData(dateSource);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the field at tap time, so after setDateSource the position indexes the new
                // list.
                Tutorial_Entity entity = dateSource.get(position);
                Intent intent = new Intent();
                // The address goes as stored, with no host prefix, under the key url.
                intent.putExtra("url", entity.getVideoUrl());
                intent.setClass(mContext, VideoPlayerActivity.class);
                startActivity(intent);
            }
        });


    }


}
