/*
 * Runs an order screen with five tappable tab rows, each with its own underline view, above a
 * FrameLayout that holds the order list. A tap or the initial call in initData gives goNum an
 * index from 0 to 4. goNum records it in currIndex, calls show to move the underline, and calls
 * showFragment to add a TobeReceivedFragment built with that index. The views are filled in by the
 * generated view binding, and initData must assign fragmentManager before the first goNum call.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.MyOrderPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TobeReceivedFragment;

public class MyOrderActivity extends USBaseActivity<MyOrderPresenter> implements IView,View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.flOrder)
    FrameLayout flOrder;
    /**
     * Each line* view is the underline of one tab. show leaves exactly one of them visible for any
     * index from 0 to 4.
     */
    @BindView(R.id.lineAll)
    View lineAll;
    @BindView(R.id.linePay)
    View linePay;
    @BindView(R.id.lineDeliver)
    View lineDeliver;
    @BindView(R.id.lineReceived)
    View lineReceived;
    @BindView(R.id.lineEvaluate)
    View lineEvaluate;
    /**
     * Each ll* row is a tappable tab. onClick maps it to an index: All 0, Pay 1, Deliver 2,
     * Received 3, Evaluate 4.
     */
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llPay)
    LinearLayout llPay;
    @BindView(R.id.llDeliver)
    LinearLayout llDeliver;
    @BindView(R.id.llReceived)
    LinearLayout llReceived;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    /**
     * Assigned in initData and dereferenced in showFragment, so no tab switch may happen before
     * initData sets it.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds only the most recently created fragment, because every tab switch overwrites it.
     */
    private TobeReceivedFragment tobeReceivedFragment;
    /**
     * Index of the selected tab, from 0 to 4, written by goNum.
     */
    private int currIndex=0;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen. The bound fields refer to views inside it.
        return R.layout.mine_activity_my_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundResource(R.drawable.blue_shadow_gradient);
        toolbar_title.setText("订单列表");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must come before goNum(0), because showFragment starts a transaction on
        // fragmentManager.
        fragmentManager=getSupportFragmentManager();
        // Selecting tab 0 at start-up shows the first underline and adds the first fragment before
        // any tap.
        goNum(0);
        llAll.setOnClickListener(this);
        llPay.setOnClickListener(this);
        llDeliver.setOnClickListener(this);
        llReceived.setOnClickListener(this);
        llEvaluate.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        // Ids not listed here fall through without changing the tab.
        switch (view.getId()) {
            case R.id.llAll:
                goNum(0);
                break;
            case R.id.llDeliver:
                goNum(2);
                break;
            case R.id.llEvaluate:
                goNum(4);
                break;
            case R.id.llPay:
                goNum(1);
                break;
            case R.id.llReceived:
                goNum(3);
                break;
        }
    }


    /**
     * An index outside 0 to 4 matches no case and changes nothing. For example, goNum(2) sets
     * currIndex to 2, makes lineDeliver the only visible underline and adds a fragment built with
     * 2.
     */
    public void goNum(int num){
        switch (num) {
            case 0:
                currIndex = 0;
                show(0);
                showFragment(0);
                break;
            case 1:
                currIndex = 1;
                show(1);
                showFragment(1);
                break;

            case 2:
                currIndex = 2;
                show(2);
                showFragment(2);
                break;
            case 3:
                currIndex = 3;
                show(3);
                showFragment(3);
                break;
            case 4:
                currIndex = 4;
                show(4);
                showFragment(4);
                break;

        }
    }

    private void showFragment(int index) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // Every call builds a new fragment for the index and adds it into flOrder, tagged
                // with the index as a string; index 3, for example, gets the tag "3".
                tobeReceivedFragment= TobeReceivedFragment.newInstance(0);
                transaction.add(R.id.flOrder,tobeReceivedFragment,"0");
                break;
            case 1:
                tobeReceivedFragment= TobeReceivedFragment.newInstance(1);
                transaction.add(R.id.flOrder,tobeReceivedFragment,"1");
                break;

            case 2:
                tobeReceivedFragment= TobeReceivedFragment.newInstance(2);
                transaction.add(R.id.flOrder,tobeReceivedFragment,"2");
                break;
            case 3:
                tobeReceivedFragment= TobeReceivedFragment.newInstance(3);
                transaction.add(R.id.flOrder,tobeReceivedFragment,"3");
                break;
            case 4:
                tobeReceivedFragment= TobeReceivedFragment.newInstance(4);
                transaction.add(R.id.flOrder,tobeReceivedFragment,"4");
                break;
        }
        // commitAllowingStateLoss lets the transaction commit even after the activity has saved
        // its state, but such a change may not be restored afterwards.
        transaction.commitAllowingStateLoss();
    }
    private void hideFragments(FragmentTransaction transaction) {
    }



    /**
     * resetTextView first sets all five underlines to INVISIBLE and the case then shows one.
     * INVISIBLE keeps each view's layout space, so the tab rows keep their size.
     */
    private void show(int i) {
        switch (i) {
            case 0:
                resetTextView();
                lineAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                resetTextView();
                linePay.setVisibility(View.VISIBLE);
                break;

            case 2:
                resetTextView();
                lineDeliver.setVisibility(View.VISIBLE);
                break;
            case 3:
                resetTextView();
                lineReceived.setVisibility(View.VISIBLE);
                break;
            case 4:
                resetTextView();
                lineEvaluate.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 重置各标签下划线为不可见
     */
    private void resetTextView() {
        lineAll.setVisibility(View.INVISIBLE);
        linePay.setVisibility(View.INVISIBLE);
        lineDeliver.setVisibility(View.INVISIBLE);
        lineReceived.setVisibility(View.INVISIBLE);
        lineEvaluate.setVisibility(View.INVISIBLE);
    }

    @Override
    public MyOrderPresenter obtainPresenter() {
        // The presenter is built from the app component obtained through this activity's context.
        return new MyOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



}
