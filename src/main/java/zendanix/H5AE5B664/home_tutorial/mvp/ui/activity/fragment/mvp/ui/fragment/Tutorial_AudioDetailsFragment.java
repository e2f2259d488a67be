/*
 * Shows tutorial entries as a vertical list and hands the tapped entry's full address to a
 * listener instead of opening a screen itself. onCreateView binds the views, creates a MediaPlayer
 * and builds the adapter from whatever list is already stored. setDateSource can be called before
 * or after that: while the RecyclerView is missing it only stores the list. A tap prefixes the
 * entry's path with a fixed host and calls the listener kept in a static field. onDestroyView
 * unbinds the views and releases the player.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.adapter.AudioDetailsAdapter;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.presenter.Tutorial_AudioDetailsPresenter;

public class Tutorial_AudioDetailsFragment extends USBaseFragment<Tutorial_AudioDetailsPresenter> implements IView {


    RecyclerView tutorialDetaliRV;
    Unbinder unbinder;
    private AudioDetailsAdapter adapter;
    public ArrayList<Tutorial_Entity> dateSource = new ArrayList<>();
    /**
     * Static, so every instance shares one listener and the last setOnBlockListener call wins. It
     * must be set before the first tap, or the click handler throws NullPointerException.
     */
    private static OnBlockListener onBlockListener;
    /**
     * Lives only between onCreateView and onDestroyView, where it is released and set to null.
     */
    private MediaPlayer mediaPlayer;

    public void setOnBlockListener(OnBlockListener onBlockListener) {
        this.onBlockListener = onBlockListener;
    }

    public static Tutorial_AudioDetailsFragment newInstance() {
        Tutorial_AudioDetailsFragment fragment = new Tutorial_AudioDetailsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The other detail fragments here inflate the same layout. It must contain the
        // tutorial_detali_RV view that the binding requires.
        return inflater.inflate(R.layout.tutorial_video_detils, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    
    @Override
    public void setData(Object data) {

    }

    @Override
    public Tutorial_AudioDetailsPresenter obtainPresenter() {
        return new Tutorial_AudioDetailsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        unbinder = ButterKnife.bind(this, view);
        mediaPlayer = new MediaPlayer();
        tutorialDetaliRV = view.findViewById(R.id.tutorial_detali_RV);
        createRV();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tutorialDetaliRV back to null, which setDateSource then treats as no view
        // yet. A second unbind throws IllegalStateException.
        unbinder.unbind();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The list is stored first, so a later createRV or tap uses it. With no view, the call stops
     * there. With a view but no adapter, it builds one; otherwise it swaps the adapter's data. An
     * empty list then also gets the view_empty layout.
     */
    public void setDateSource(ArrayList<Tutorial_Entity> dateSource) {
        this.dateSource = dateSource;
        if (tutorialDetaliRV == null) {
            return;
        }
        if (adapter == null) {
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
     * Needs tutorialDetaliRV to be non-null; both callers reach it only once the view is present.
     */
    private void createRV() {
        adapter = new AudioDetailsAdapter(dateSource, mContext);
        tutorialDetaliRV.setLayoutManager(new LinearLayoutManager(mContext));
        tutorialDetaliRV.setAdapter(adapter);
        adapter.setNewData(dateSource);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field at tap time, so after setDateSource the position indexes the
                // newest list.
                Tutorial_Entity document_entity = dateSource.get(position);
                // For a path "/a/b" the result is the fixed host followed by "/a/b". No separator
                // is inserted, so a path without a leading slash is joined straight onto the host
                // name.
                String url = "http://m.tutorial-site.example" + document_entity.getVideoUrl();
                Log.d("onItemClick: ", document_entity.getVideoUrl());
                Log.d("onItemClick: ", url);
                onBlockListener.ssoSuccess(position, url);
            }
        });
    }


    /**
     * code receives the tapped position and msg the full address.
     */
    public interface OnBlockListener {
        void ssoSuccess(int code, String msg);
    }

}
