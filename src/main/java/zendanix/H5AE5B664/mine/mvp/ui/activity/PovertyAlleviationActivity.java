/*
 * Shows goods categories in a two-column grid and opens PrvertyAlleviationSecondActivity for the
 * category that is tapped. initData wires the back button and the grid, then asks
 * PovertyAlleviationPresenter for the categories. The reply arrives in handleMessage, where only
 * what 0 is acted on. The screen has no refresh or retry path, so the categories load once per
 * activity instance.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.GoodsCatEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.PovertyAlleviationPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.ProvertyAlleviationAdapter;

public class PovertyAlleviationActivity extends USBaseActivity<PovertyAlleviationPresenter> implements IView {


    RecyclerView rvPovertyAlleviatiton;
    TextView toolbar_title;
    ImageView ivLeft;
    private ProvertyAlleviationAdapter provertyAlleviationAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_poverty_alleviation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
         toolbar_title.setText("扶贫专区");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecy();
        // No request is made if obtainPresenter gave no presenter. initRecy runs just before it so
        // the reply has an adapter to write into.
        if(mPresenter!=null){
            mPresenter.getGoodsCat(Message.obtain(this));
        }
    }

    private void initRecy() {
        ArtUtils.configRecyclerView(rvPovertyAlleviatiton,new GridLayoutManager(this,2));
        provertyAlleviationAdapter = new ProvertyAlleviationAdapter();
        rvPovertyAlleviatiton.setAdapter(provertyAlleviationAdapter);
        // The clicked row's id is sent under the key "id". The second screen reads it with
        // getIntExtra on that same key and falls back to 0 when it is absent, so both key strings
        // must stay identical.
        provertyAlleviationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(PovertyAlleviationActivity.this, PrvertyAlleviationSecondActivity.class);
                intent.putExtra("id",provertyAlleviationAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }


    @Override
    public PovertyAlleviationPresenter obtainPresenter() {
        return new PovertyAlleviationPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what){
            case 0:
                // The cast is unchecked: message.obj is taken as the list of GoodsCatEntity the
                // presenter stored. A null or empty list leaves the grid unchanged and shows no
                // empty layout.
                List<GoodsCatEntity> goodsCatEntities = (List<GoodsCatEntity>) message.obj;
                if(null!=goodsCatEntities&&goodsCatEntities.size()>0){
                    provertyAlleviationAdapter.setNewData(goodsCatEntities);
                }
                break;
        }

    }
}
