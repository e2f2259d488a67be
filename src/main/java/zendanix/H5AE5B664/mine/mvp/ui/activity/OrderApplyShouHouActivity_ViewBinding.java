/*
 * Binds the activity's view fields by looking up each id in a source view, and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the source, so the
 * content view has to be set first, while the two-argument form takes any root. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if an id is missing or its view has another
 * type, naming the field in the message.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

/**
 * 申请售后
 */
public class OrderApplyShouHouActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which marks the binding as
   * spent.
   */
  private OrderApplyShouHouActivity target;

  public OrderApplyShouHouActivity_ViewBinding(OrderApplyShouHouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderApplyShouHouActivity_ViewBinding(OrderApplyShouHouActivity target, View source) {
    this.target = target;

    // Assigns straight into the activity's fields, so they must stay visible within this package.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tvTuikuan, "field 'tvTuikuan'", TextView.class);
    target.tvtuihuo = Utils.findRequiredViewAsType(source, R.id.tvtuihuo, "field 'tvtuihuo'", TextView.class);
    target.tvHuanhuo = Utils.findRequiredViewAsType(source, R.id.tvHuanhuo, "field 'tvHuanhuo'", TextView.class);
    target.rvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.rvFeedbackPic, "field 'rvFeedbackPic'", RecyclerView.class);
    target.llChoiceGoods = Utils.findRequiredViewAsType(source, R.id.llChoiceGoods, "field 'llChoiceGoods'", LinearLayout.class);
    target.tvChoiceGoods = Utils.findRequiredViewAsType(source, R.id.tvChoiceGoods, "field 'tvChoiceGoods'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderApplyShouHouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvTuikuan = null;
    target.tvtuihuo = null;
    target.tvHuanhuo = null;
    target.rvFeedbackPic = null;
    target.llChoiceGoods = null;
    target.tvChoiceGoods = null;
    target.tvSubmit = null;
    target.tvMoney = null;
    target.etContent = null;
    target.tvLength = null;
    target.ivPic = null;
  }
}
