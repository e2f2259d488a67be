/*
 * Fills the activity's view fields by id, from the window's decor view or a given root, and routes
 * clicks on the search and back views to the activity's onClick. Each required lookup throws if
 * its view is missing or of another type, so the layout must hold all ten ids. unbind clears the
 * fields and both click listeners, and a second call throws IllegalStateException.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.NoScrollViewPager;

public class Tutorial_AudioDetilsActivity_ViewBinding implements Unbinder {
  private Tutorial_AudioDetilsActivity target;

  /**
   * Kept so unbind can still detach the click listeners after the activity's fields are nulled.
   */
  private View tutorialSearchView;
  private View bacBtnView;

  @UiThread
  public Tutorial_AudioDetilsActivity_ViewBinding(Tutorial_AudioDetilsActivity target) {
    // Binds against the whole window, the same root ButterKnife.bind(this) in the activity's
    // onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tutorial_AudioDetilsActivity_ViewBinding(final Tutorial_AudioDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    target.homeSearchET = Utils.findRequiredViewAsType(source, R.id.home_searchET, "field 'homeSearchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tutorial_search, "field 'tutorialSearch' and method 'onClick'");
    target.tutorialSearch = Utils.castView(view, R.id.tutorial_search, "field 'tutorialSearch'", LinearLayout.class);
    tutorialSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchSinginBg = Utils.findRequiredViewAsType(source, R.id.search_singinBg, "field 'searchSinginBg'", LinearLayout.class);
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tutorial_AudioDetilsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearchET = null;
    target.tutorialSearch = null;
    target.searchSinginBg = null;
    target.stlMain = null;
    target.vpMain = null;
    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;

    // Listeners are removed through the saved views because the activity's matching fields are
    // already null.
    tutorialSearchView.setOnClickListener(null);
    tutorialSearchView = null;
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
