/*
 * Links each view field of OrdersRefundsDetailActivity to its view in the window and clears those
 * links on unbind. Lookup goes through Utils.findRequiredViewAsType, which stops with an error
 * naming the field when an id is missing or its view has another class. Every id is required in
 * every screen mode, so the courier form and the returned-goods section must exist in the layout
 * even when the activity hides them. The constructor and unbind list the same seventeen fields;
 * keep both lists in step when a field is added or removed.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class OrdersRefundsDetailActivity_ViewBinding implements Unbinder {
  private OrdersRefundsDetailActivity target;

  @UiThread
  public OrdersRefundsDetailActivity_ViewBinding(OrdersRefundsDetailActivity target) {
    // The decor view spans the whole window, so ids in the toolbar and the content are both found,
    // provided the layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersRefundsDetailActivity_ViewBinding(OrdersRefundsDetailActivity target, View source) {
    this.target = target;

    // Ids shared with the exchange detail screen come first; the courier inputs, submit button and
    // returned-goods views follow.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tvTitleType, "field 'tvTitleType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rvPic, "field 'rvPic'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The two EditText fields are later read on submit, so they must be bound as EditText for
    // getText to work there.
    target.etKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.etKuaidigongsi, "field 'etKuaidigongsi'", EditText.class);
    target.etKuaididanhao = Utils.findRequiredViewAsType(source, R.id.etKuaididanhao, "field 'etKuaididanhao'", EditText.class);
    target.tvKuaidi = Utils.findRequiredViewAsType(source, R.id.tvKuaidi, "field 'tvKuaidi'", TextView.class);
    target.llKuaidi = Utils.findRequiredViewAsType(source, R.id.llKuaidi, "field 'llKuaidi'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvTuihuoShangpin = Utils.findRequiredViewAsType(source, R.id.tvTuihuoShangpin, "field 'tvTuihuoShangpin'", TextView.class);
    target.llTuihuoShangpin = Utils.findRequiredViewAsType(source, R.id.llTuihuoShangpin, "field 'llTuihuoShangpin'", LinearLayout.class);
    target.rvTuiHuanhuo = Utils.findRequiredViewAsType(source, R.id.rvTuiHuanhuo, "field 'rvTuiHuanhuo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrdersRefundsDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not touch them after this point.
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvNumber = null;
    target.tvTitleType = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.rvPic = null;
    target.tvStatus = null;
    target.etKuaidigongsi = null;
    target.etKuaididanhao = null;
    target.tvKuaidi = null;
    target.llKuaidi = null;
    target.tvSubmit = null;
    target.tvTuihuoShangpin = null;
    target.llTuihuoShangpin = null;
    target.rvTuiHuanhuo = null;
  }
}
