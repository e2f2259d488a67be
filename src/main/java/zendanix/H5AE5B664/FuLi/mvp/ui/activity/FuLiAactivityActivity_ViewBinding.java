/*
 * Connects FuLiAactivityActivity's view fields to the views in its layout, and wires the back
 * button and the volunteer image to the activity's onClick. The constructor looks up each id under
 * a source view, failing if a required view is missing or has the wrong type. It keeps the two
 * clickable views so unbind can detach their listeners. unbind clears every field the constructor
 * set and may run only once.
 */
package zendanix.H5AE5B664.FuLi.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class FuLiAactivityActivity_ViewBinding implements Unbinder {
  private FuLiAactivityActivity target;

  private View bacBtnView;
  private View becomevolunteersView;

  @UiThread
  public FuLiAactivityActivity_ViewBinding(FuLiAactivityActivity target) {
    // With no source given, views are searched under the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuLiAactivityActivity_ViewBinding(final FuLiAactivityActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.topRV = Utils.findRequiredViewAsType(source, R.id.topRV, "field 'topRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.becomevolunteers, "field 'becomevolunteers' and method 'onClick'");
    target.becomevolunteers = Utils.castView(view, R.id.becomevolunteers, "field 'becomevolunteers'", ImageView.class);
    becomevolunteersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuLiAactivityActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.topRV = null;
    target.becomevolunteers = null;
    target.recyclerView = null;

    // Listeners are removed through the views kept at bind time, because the activity fields that
    // held those views were just nulled.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    becomevolunteersView.setOnClickListener(null);
    becomevolunteersView = null;
  }
}
