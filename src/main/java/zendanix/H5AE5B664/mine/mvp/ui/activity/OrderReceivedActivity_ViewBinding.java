/*
 * Binds OrderReceivedActivity's three views with ButterKnife, assigning flContent, the toolbar
 * title and the back icon from the source view and clearing them in unbind. A missing id or wrong
 * view type makes the ButterKnife lookup throw. Calling unbind twice throws IllegalStateException.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class OrderReceivedActivity_ViewBinding implements Unbinder {
    private OrderReceivedActivity target;

    @UiThread
    public OrderReceivedActivity_ViewBinding(OrderReceivedActivity target) {
        // Lookups default to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderReceivedActivity_ViewBinding(OrderReceivedActivity target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderReceivedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields is what makes a repeated unbind detectable.
        this.target = null;

        target.flContent = null;
        target.toolbar_title = null;
        target.ivLeft = null;
    }
}
