/*
 * Connects the views of the FeedbackActivity layout to the activity's fields. It routes clicks on
 * twelve of those views to the activity's single OnClick method, and unbind undoes all of this.
 * The constructor finds each view by id under the given root and stores it in the target. For each
 * clickable view it also keeps its own reference in a private field. unbind nulls the target's
 * fields first and then removes each listener through those private references, and it may run
 * only once per binding.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * One field per clickable view, kept here so unbind can still reach each view and clear its
   * listener after the target's own fields have been nulled.
   */
  private View tvWenziClick;
  private View tvShipinClick;
  private View tvYinpinClick;
  private View tvTupianClick;
  private View tvYichangClick;
  private View tvTiYanClick;
  private View tvXinGongnengClick;
  private View tvOthersClick;
  private View ivYuyinClick;
  private View ivDeletClick;
  private View tvSubmitClick;
  private View ivVoiceClick;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set and every bound id must lie inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view through its find, cast, save and listener steps.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Clickable views are found untyped first because the same view is both cast into the target
    // field and saved for listener removal.
    view = Utils.findRequiredView(source, R.id.tvWenzi, "field 'tvWenzi' and method 'OnClick'");
    target.tvWenzi = Utils.castView(view, R.id.tvWenzi, "field 'tvWenzi'", TextView.class);
    tvWenziClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler, so OnClick has to tell them apart by the
        // id of v.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShipin, "field 'tvShipin' and method 'OnClick'");
    target.tvShipin = Utils.castView(view, R.id.tvShipin, "field 'tvShipin'", TextView.class);
    tvShipinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYinpin, "field 'tvYinpin' and method 'OnClick'");
    target.tvYinpin = Utils.castView(view, R.id.tvYinpin, "field 'tvYinpin'", TextView.class);
    tvYinpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTupian, "field 'tvTupian' and method 'OnClick'");
    target.tvTupian = Utils.castView(view, R.id.tvTupian, "field 'tvTupian'", TextView.class);
    tvTupianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These two containers only get a field, with no click listener and no saved reference.
    target.flWenZi = Utils.findRequiredViewAsType(source, R.id.flWenZi, "field 'flWenZi'", FrameLayout.class);
    target.llTuPian = Utils.findRequiredViewAsType(source, R.id.llTuPian, "field 'llTuPian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvYichang, "field 'tvYichang' and method 'OnClick'");
    target.tvYichang = Utils.castView(view, R.id.tvYichang, "field 'tvYichang'", TextView.class);
    tvYichangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTiYan, "field 'tvTiYan' and method 'OnClick'");
    target.tvTiYan = Utils.castView(view, R.id.tvTiYan, "field 'tvTiYan'", TextView.class);
    tvTiYanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXinGongneng, "field 'tvXinGongneng' and method 'OnClick'");
    target.tvXinGongneng = Utils.castView(view, R.id.tvXinGongneng, "field 'tvXinGongneng'", TextView.class);
    tvXinGongnengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOthers, "field 'tvOthers' and method 'OnClick'");
    target.tvOthers = Utils.castView(view, R.id.tvOthers, "field 'tvOthers'", TextView.class);
    tvOthersClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The text inputs etContent and etPhone are bound as EditText fields only; nothing here
    // listens to them.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivYuyin, "field 'ivYuyin' and method 'OnClick'");
    target.ivYuyin = Utils.castView(view, R.id.ivYuyin, "field 'ivYuyin'", ImageView.class);
    ivYuyinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rlYuyin, "field 'rlYuyin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDelet, "field 'ivDelet' and method 'OnClick'");
    target.ivDelet = Utils.castView(view, R.id.ivDelet, "field 'ivDelet'", ImageView.class);
    ivDeletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // tvPicNum and tvLength are display-only fields with no click handling.
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tvPicNum, "field 'tvPicNum'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'OnClick'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    ivVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Unbinds a single time; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails fast instead of touching views
    // again.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released independently of the
    // activity.
    target.toolbar = null;
    target.toolbar_title = null;
    target.ivLeft = null;
    target.tvWenzi = null;
    target.tvShipin = null;
    target.tvYinpin = null;
    target.tvTupian = null;
    target.flWenZi = null;
    target.llTuPian = null;
    target.tvYichang = null;
    target.tvTiYan = null;
    target.tvXinGongneng = null;
    target.tvOthers = null;
    target.etContent = null;
    target.ivYuyin = null;
    target.rlYuyin = null;
    target.ivDelet = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.tvPicNum = null;
    target.tvLength = null;
    target.ivVoice = null;

    // Listeners are detached through the saved fields because the target's view fields are null by
    // now. Each anonymous listener holds the activity, so removing it drops that reference from
    // the view.
    tvWenziClick.setOnClickListener(null);
    tvWenziClick = null;
    tvShipinClick.setOnClickListener(null);
    tvShipinClick = null;
    tvYinpinClick.setOnClickListener(null);
    tvYinpinClick = null;
    tvTupianClick.setOnClickListener(null);
    tvTupianClick = null;
    tvYichangClick.setOnClickListener(null);
    tvYichangClick = null;
    tvTiYanClick.setOnClickListener(null);
    tvTiYanClick = null;
    tvXinGongnengClick.setOnClickListener(null);
    tvXinGongnengClick = null;
    tvOthersClick.setOnClickListener(null);
    tvOthersClick = null;
    ivYuyinClick.setOnClickListener(null);
    ivYuyinClick = null;
    ivDeletClick.setOnClickListener(null);
    ivDeletClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    ivVoiceClick.setOnClickListener(null);
    ivVoiceClick = null;
  }
}
