/*
 * Shows the user's team entries in a RecyclerView. initData sets the title and back button,
 * creates the adapter, then asks the presenter for data with a Message aimed at this view. The
 * reply arrives in handleMessage: what 0 carries the list and what 1 signals failure. A non-empty
 * list shows the content layout, a null or empty list shows the empty layout, a failure shows the
 * error layout, and retryLoad requests the data again.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.TeamEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.MyTeamListPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.MyTeamAdapter;

public class MyTeamListActivity extends USBaseActivity<MyTeamListPresenter> implements IView {


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.rvTeam)
    RecyclerView rvTeam;


    private MyTeamAdapter myTeamAdapter;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_my_team_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("我的团队");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecy();
        // initRecy must come first, because getDataSuce writes into myTeamAdapter.
        getData();

    }

    private void initRecy(){
        myTeamAdapter=new MyTeamAdapter();
        ArtUtils.configRecyclerView(rvTeam, new LinearLayoutManager(this));
        rvTeam.setAdapter(myTeamAdapter);
    }

    public void getData() {
        // With no presenter, no request is made and the layout stays as it is.
        if (mPresenter != null) {
            // The message is obtained for this view, which lets the presenter's reply reach
            // handleMessage here.
            mPresenter.getMyTeam(Message.obtain(this));
        }
    }



    @Override
    public MyTeamListPresenter obtainPresenter() {
        return new MyTeamListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                // This is an unchecked cast, so obj must hold a List of TeamEntity whenever what
                // is 0.
                getDataSuce((List<TeamEntity>)message.obj);
                break;
            case 1:
                getDataFail();
                break;
        }
    }

    public void getDataSuce(List<TeamEntity> list){
        // A null list or a list of size 0 shows the empty layout. A list of three entries shows
        // the content layout and replaces the adapter's data with those three.
        if (list!=null&&list.size()>0){
            showContentLayout();
            myTeamAdapter.setNewData(list);
        }else{
            showEmptyLayout();
        }
    }

    public void getDataFail(){
        showErrorLayout();
    }

    @Override
    protected void retryLoad() {
        // The base class's retry handling runs first, and then the same request as at start-up is
        // sent again.
        super.retryLoad();
        getData();

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
