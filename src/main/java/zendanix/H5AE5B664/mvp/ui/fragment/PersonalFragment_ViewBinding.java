/*
 * Looks up the personal page's views in an inflated layout and assigns each one to a field of the
 * target fragment, with no click listeners attached. The constructor does all lookups at once and
 * fails fast on a missing or mistyped view. unbind() is the counterpart: it may run once and nulls
 * every field the constructor set.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here means the bindings were already
   * cleared.
   */
  private PersonalFragment target;

  /**
   * Every lookup is required. The first absent id, or a widget that is not of the requested class,
   * throws IllegalStateException and stops the constructor, so only the fields before it are
   * assigned.
   */
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // For example, if the layout's tvQianDao were an ImageView, the cast to TextView fails and the
    // exception message contains "field 'tvQianDao'", which identifies the broken binding.
    target.tvQianDao = Utils.findRequiredViewAsType(source, R.id.tvQianDao, "field 'tvQianDao'", TextView.class);
    target.llQianDao = Utils.findRequiredViewAsType(source, R.id.llQianDao, "field 'llQianDao'", LinearLayout.class);
    target.tvUnderstand = Utils.findRequiredViewAsType(source, R.id.tvUnderstand, "field 'tvUnderstand'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", TextView.class);
    target.llProfit = Utils.findRequiredViewAsType(source, R.id.llProfit, "field 'llProfit'", LinearLayout.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
    target.tvAccountSafe = Utils.findRequiredViewAsType(source, R.id.tvAccountSafe, "field 'tvAccountSafe'", TextView.class);
    // Typed as RelativeLayout, unlike the LinearLayout rows around it; the layout element, this
    // class argument and the fragment field's type must stay in step.
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llShangzhihui = Utils.findRequiredViewAsType(source, R.id.llShangzhihui, "field 'llShangzhihui'", LinearLayout.class);
    // The ll_ prefixed fields keep their underscore spelling, and each must match the fragment's
    // field name exactly.
    target.ll_wszl = Utils.findRequiredViewAsType(source, R.id.ll_wszl, "field 'll_wszl'", LinearLayout.class);
    target.ll_smrz = Utils.findRequiredViewAsType(source, R.id.ll_smrz, "field 'll_smrz'", LinearLayout.class);
    target.ll_wdgy = Utils.findRequiredViewAsType(source, R.id.ll_wdgy, "field 'll_wdgy'", LinearLayout.class);
    target.ll_lqjz = Utils.findRequiredViewAsType(source, R.id.ll_lqjz, "field 'll_lqjz'", LinearLayout.class);
    target.ll_zssq = Utils.findRequiredViewAsType(source, R.id.ll_zssq, "field 'll_zssq'", LinearLayout.class);
    target.ll_jzsq = Utils.findRequiredViewAsType(source, R.id.ll_jzsq, "field 'll_jzsq'", LinearLayout.class);
    target.ll_fhzjc = Utils.findRequiredViewAsType(source, R.id.ll_fhzjc, "field 'll_fhzjc'", LinearLayout.class);
    target.ll_fwzsq = Utils.findRequiredViewAsType(source, R.id.ll_fwzsq, "field 'll_fwzsq'", LinearLayout.class);
    target.tvFeecback = Utils.findRequiredViewAsType(source, R.id.tvFeecback, "field 'tvFeecback'", TextView.class);
    target.ivGoVolunteers = Utils.findRequiredViewAsType(source, R.id.ivGoVolunteers, "field 'ivGoVolunteers'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvYoqingma = Utils.findRequiredViewAsType(source, R.id.tvYoqingma, "field 'tvYoqingma'", TextView.class);
    target.tvTiXian = Utils.findRequiredViewAsType(source, R.id.tvTiXian, "field 'tvTiXian'", TextView.class);
    target.tvYuanbao = Utils.findRequiredViewAsType(source, R.id.tvYuanbao, "field 'tvYuanbao'", TextView.class);
    target.tvGongyijifen = Utils.findRequiredViewAsType(source, R.id.tvGongyijifen, "field 'tvGongyijifen'", TextView.class);
    target.tvgongyidou = Utils.findRequiredViewAsType(source, R.id.tvgongyidou, "field 'tvgongyidou'", TextView.class);
    target.tvHuiyuanLevel = Utils.findRequiredViewAsType(source, R.id.tvHuiyuanLevel, "field 'tvHuiyuanLevel'", TextView.class);
    target.tvGuquan = Utils.findRequiredViewAsType(source, R.id.tvGuquan, "field 'tvGuquan'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tvAddressDetail, "field 'tvAddressDetail'", TextView.class);
    target.llDaifukuan = Utils.findRequiredViewAsType(source, R.id.llDaifukuan, "field 'llDaifukuan'", LinearLayout.class);
    target.llDaifahuo = Utils.findRequiredViewAsType(source, R.id.llDaifahuo, "field 'llDaifahuo'", LinearLayout.class);
    target.llDaishouhuo = Utils.findRequiredViewAsType(source, R.id.llDaishouhuo, "field 'llDaishouhuo'", LinearLayout.class);
    target.llTuihuanhuo = Utils.findRequiredViewAsType(source, R.id.llTuihuanhuo, "field 'llTuihuanhuo'", LinearLayout.class);
    // The constructor installs no listeners, so any click handling on these views has to be set up
    // by the fragment after binding.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  /**
   * Only fields are cleared here, since no listeners were installed. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Read into a local first, so this.target can be nulled before the field clearing below.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null; code that reads them after unbind() gets a
    // NullPointerException.
    target.tvQianDao = null;
    target.llQianDao = null;
    target.tvUnderstand = null;
    target.tvApply = null;
    target.tvCode = null;
    target.llCode = null;
    target.tvProfit = null;
    target.llProfit = null;
    target.tvTeam = null;
    target.llTeam = null;
    target.tvAccountSafe = null;
    target.rlOrder = null;
    target.tvCollect = null;
    target.tvAddress = null;
    target.llShangzhihui = null;
    target.ll_wszl = null;
    target.ll_smrz = null;
    target.ll_wdgy = null;
    target.ll_lqjz = null;
    target.ll_zssq = null;
    target.ll_jzsq = null;
    target.ll_fhzjc = null;
    target.ll_fwzsq = null;
    target.tvFeecback = null;
    target.ivGoVolunteers = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvYoqingma = null;
    target.tvTiXian = null;
    target.tvYuanbao = null;
    target.tvGongyijifen = null;
    target.tvgongyidou = null;
    target.tvHuiyuanLevel = null;
    target.tvGuquan = null;
    target.tvAddressDetail = null;
    target.llDaifukuan = null;
    target.llDaifahuo = null;
    target.llDaishouhuo = null;
    target.llTuihuanhuo = null;
    target.tvBalance = null;
  }
}
