/*
 * Binds OrdersRefundsActivity's four views with ButterKnife, including the view with id
 * swipeRefreshLayout into the field mSwipeRefreshLayout. Each view is looked up by id in the
 * source view and assigned to the activity, and unbind clears the fields again. A missing id or
 * wrong type makes the ButterKnife lookup throw, and a second unbind throws IllegalStateException.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class OrdersRefundsActivity_ViewBinding implements Unbinder {
    private OrdersRefundsActivity target;

    @UiThread
    public OrdersRefundsActivity_ViewBinding(OrdersRefundsActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersRefundsActivity_ViewBinding(OrdersRefundsActivity target, View source) {
        this.target = target;

        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.rvRefunds = Utils.findRequiredViewAsType(source, R.id.rvRefunds, "field 'rvRefunds'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersRefundsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that a repeated unbind is rejected.
        this.target = null;

        target.toolbar_title = null;
        target.ivLeft = null;
        target.rvRefunds = null;
        target.mSwipeRefreshLayout = null;
    }
}
