/*
 * Connects the PPT activity's view fields to views found by id under a root view, and routes
 * clicks on the search and back views to the activity's onClick. The constructor must run before
 * the activity touches those fields. unbind reverses it, nulling every field and detaching both
 * click listeners; a second unbind throws IllegalStateException.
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

public class Tutorial_PPTDetilsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Tutorial_PPTDetilsActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View tutorialSearchView;
  private View bacBtnView;

  @UiThread
  public Tutorial_PPTDetilsActivity_ViewBinding(Tutorial_PPTDetilsActivity target) {
    // The activity form binds against the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tutorial_PPTDetilsActivity_ViewBinding(final Tutorial_PPTDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.homeSearchET = Utils.findRequiredViewAsType(source, R.id.home_searchET, "field 'homeSearchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tutorial_search, "field 'tutorialSearch' and method 'onClick'");
    target.tutorialSearch = Utils.castView(view, R.id.tutorial_search, "field 'tutorialSearch'", LinearLayout.class);
    tutorialSearchView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap leads to one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tutorial_PPTDetilsActivity target = this.target;
    // target is read and nulled first, so a repeated call fails instead of touching released
    // views.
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

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // captures.
    tutorialSearchView.setOnClickListener(null);
    tutorialSearchView = null;
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
