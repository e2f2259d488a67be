/*
 * Hosts two tabs, purchase and sell-out, that share one fragment container and swap when the user
 * taps a tab label. initData wires the toolbar and the tab clicks, then opens the purchase tab
 * through goNum. goNum updates currIndex, recolors the labels through show, and swaps the visible
 * fragment through showFragment. Each fragment is created on first use and afterwards only hidden
 * or shown, so switching tabs keeps its state. The view fields are filled by the matching
 * view-binding class before initData reads them.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.presenter.TradingMarketDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TradingPurchaseFragment;
import zendanix.H5AE5B664.mine.mvp.ui.fragment.TradingSellOutFragment;

public class TradingMarketDetailActivity extends USBaseActivity<TradingMarketDetailPresenter> implements IView {

    TextView toolbar_title;
    ImageView ivLeft;
    TextView tvPurchase;
    TextView tvSellout;


    private FragmentManager fragmentManager;
    private TradingPurchaseFragment purchaseFragment;
    private TradingSellOutFragment sellOutFragment;
    /**
     * Starts at 1 rather than 0 so that the first goNum(0) call in initData gets past the same-tab
     * guard. Starting at 0 would make that call return early and leave the container empty.
     */
    private int currIndex = 1;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_trading_market_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("交易明细");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be assigned before goNum(0), because showFragment begins its transaction on this
        // manager.
        fragmentManager = getSupportFragmentManager();
        goNum(0);
        tvPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNum(0);
            }
        });
        tvSellout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNum(1);
            }
        });
    }

    /**
     * Repeat taps on the active tab return early, so no redundant transaction is committed. A
     * value other than 0 or 1 matches no case and changes nothing.
     */
    public void goNum(int num) {
        if (currIndex == num) {
            return;
        }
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
        }
    }

    /**
     * First hides every fragment created so far. It then either builds the requested fragment and
     * adds it to R.id.content under tag "0" or "1", or shows the existing instance. Each fragment
     * is therefore built at most once. commitAllowingStateLoss lets the commit go ahead after the
     * activity state has been saved instead of throwing.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (purchaseFragment == null) {
                    purchaseFragment = new TradingPurchaseFragment();
                    transaction.add(R.id.content, purchaseFragment, "0");
                } else {
                    transaction.show(purchaseFragment);
                }
                break;
            case 1:
                if (sellOutFragment == null) {
                    sellOutFragment = new TradingSellOutFragment();
                    transaction.add(R.id.content, sellOutFragment, "1");
                } else {
                    transaction.show(sellOutFragment);
                }
                break;

        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The parameter shadows the field of the same name. Both labels are reset to the grey color
     * first, so only the selected one ends up blue.
     */
    private void show(int currIndex) {
        int selectColor = getResources().getColor(R.color.mycode_blue_color);
        switch (currIndex) {
            case 0:
                resetTextView();
                tvPurchase.setTextColor(selectColor);
                break;
            case 1:
                resetTextView();
                tvSellout.setTextColor(selectColor);
                break;
        }

    }

    private void resetTextView() {
        int textcolor = getResources().getColor(R.color.regist_gratText_color);
        tvPurchase.setTextColor(textcolor);
        tvSellout.setTextColor(textcolor);
    }

    /**
     * A fragment that has not been created yet is skipped, so the first tab switch hides only what
     * exists.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (purchaseFragment != null) {
            transaction.hide(purchaseFragment);
        }
        if (sellOutFragment != null) {
            transaction.hide(sellOutFragment);
        }
    }

    @Override
    public TradingMarketDetailPresenter obtainPresenter() {
        return new TradingMarketDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
