/*
 * Shows tutorial entries as a vertical list and opens the TBS_PPTWeb activity for the tapped
 * entry's address. Its presenter type is Tutorial_VideoDetailPresenter, the same one the video
 * list uses. The adapter is built only in onCreateView. setDateSource stores the list and, once
 * the adapter exists, refills it. onDestroyView unbinds the views but keeps the adapter.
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
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.TBS_PPTWeb;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.adapter.AudioWordAdapter;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter.Tutorial_VideoDetailPresenter;

public class Tutorial_WordDetailsFragment extends USBaseFragment<Tutorial_VideoDetailPresenter> implements IView {


    RecyclerView tutorialDetaliRV;
    Unbinder unbinder;
    public ArrayList<Tutorial_Entity> dateSource = new ArrayList<>();

    private AudioWordAdapter adapter;

    public static Tutorial_WordDetailsFragment newInstance() {
        Tutorial_WordDetailsFragment fragment = new Tutorial_WordDetailsFragment();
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
        // No message codes are handled here.
        switch (message.what) {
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
        // Clears tutorialDetaliRV but keeps adapter, so a setDateSource after this still refills
        // the old adapter.
        unbinder.unbind();
    }

    /**
     * Replaces the list the tap handler reads. The existing adapter is refilled; if none exists
     * yet, the list is kept for onCreateView to build from.
     */
    public void setDateSource(ArrayList<Tutorial_Entity> dateSource) {
        this.dateSource = dateSource;
        if (adapter == null) {
            return;
        } else {
            adapter.setNewData(dateSource);
        }
        // Example: an empty list first replaces the adapter's data, then installs view_empty as
        // its empty view and refreshes it.
        if (dateSource.size() == 0) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.view_empty, null);
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only from onCreateView, right after tutorialDetaliRV has been looked up.
     */
    private void createRV() {
        adapter = new AudioWordAdapter(dateSource, mContext);
        tutorialDetaliRV.setLayoutManager(new LinearLayoutManager(mContext));
        tutorialDetaliRV.setAdapter(adapter);
        adapter.setNewData(dateSource);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips the tap when the list field is null or empty at tap time.
                if (dateSource != null && dateSource.size() != 0) {
                    Intent intent = new Intent();
                    // The entry's getVideoUrl value goes unchanged, with no host prefix, under the
                    // key url.
                    intent.putExtra("url", dateSource.get(position).getVideoUrl());
                    intent.setClass(mContext, TBS_PPTWeb.class);
                    startActivity(intent);

                }
            }
        });
    }




}
