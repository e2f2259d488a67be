/*
 * Looks up the views of a Tutorial_VideoDetilsActivity layout by id, stores them in the activity's
 * fields, and sends clicks on the search box and the back button to the activity's onClick; unbind
 * undoes all of this. The constructor must run on the UI thread after the layout is inflated,
 * because every lookup is required and throws if an id is absent or has the wrong type. The two
 * clickable views are kept in this object so unbind can detach their listeners. unbind works once:
 * after it clears target, a second call throws.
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

public class Tutorial_VideoDetilsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that bindings were
   * already cleared.
   */
  private Tutorial_VideoDetilsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewTutorialSearch;

  private View viewBacBtn;

  @UiThread
  public Tutorial_VideoDetilsActivity_ViewBinding(Tutorial_VideoDetilsActivity target) {
    // The window's decor view is the root, so any id inside the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tutorial_VideoDetilsActivity_ViewBinding(final Tutorial_VideoDetilsActivity target,
      View source) {
    this.target = target;

    View view;
    target.homeSearchET = Utils.findRequiredViewAsType(source, R.id.home_searchET, "field 'homeSearchET'", EditText.class);
    target.searchSinginBg = Utils.findRequiredViewAsType(source, R.id.search_singinBg, "field 'searchSinginBg'", LinearLayout.class);
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    // The view is fetched untyped first because the same instance is needed twice: cast into the
    // field, and used as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.tutorial_search, "field 'tutorialSearch' and method 'onClick'");
    target.tutorialSearch = Utils.castView(view, R.id.tutorial_search, "field 'tutorialSearch'", LinearLayout.class);
    viewTutorialSearch = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    viewBacBtn = view;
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
    Tutorial_VideoDetilsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearchET = null;
    target.searchSinginBg = null;
    target.stlMain = null;
    target.vpMain = null;
    target.tutorialSearch = null;
    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;

    // Listeners are removed because each anonymous listener still refers to the activity through
    // the captured target.
    viewTutorialSearch.setOnClickListener(null);
    viewTutorialSearch = null;
    viewBacBtn.setOnClickListener(null);
    viewBacBtn = null;
  }
}
