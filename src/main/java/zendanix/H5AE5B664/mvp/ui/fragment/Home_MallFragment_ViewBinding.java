/*
 * Binds the home mall fragment's views from an inflated layout and wires their clicks, then undoes
 * that on unbind. The constructor looks up each view by its R.id inside the source view and
 * assigns it to the matching field of the target fragment. For clickable views it also installs a
 * debouncing listener that forwards to target.onClick(View), or to target.onViewClicked() for the
 * announcement text, and keeps the raw view in a private field. unbind() must come after the
 * constructor and only once: it clears the fragment's fields and then detaches every stored
 * listener.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;

import zendanix.H5AE5B664.R;

public class Home_MallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private Home_MallFragment target;

  /**
   * This and the other private View fields below exist only so unbind() can reach the clickable
   * views after the target's fields have been nulled.
   */
  private View homeSearchETView;

  private View becomevolunteersView;

  private View homeSinginTVView;

  private View goodNewsBtnView;

  private View homeShuyiView;

  private View homeZupuView;

  private View homeYuanbaoView;

  private View forwardingView;

  private View homeTetuiView;

  private View ivHuangouView;

  private View homeGonggaoTVView;

  private View ivBargainView;

  private View ivTreeView;

  /**
   * Precondition: source must contain every id bound here, with a compatible widget type;
   * otherwise the Utils lookup throws IllegalStateException with the given description, and fields
   * bound before the failure stay set. target is final so the anonymous listeners can capture it.
   */
  public Home_MallFragment_ViewBinding(final Home_MallFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped view is needed for the cast, the private
    // field and setOnClickListener.
    View view;
    // Lookup and cast are separate steps for clickable views; the description string appears only
    // in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.home_searchET, "field 'homeSearchET' and method 'onClick'");
    target.homeSearchET = Utils.castView(view, R.id.home_searchET, "field 'homeSearchET'", TextView.class);
    homeSearchETView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables clicks on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the fragment's onClick must tell the sources apart,
        // presumably by id.
        target.onClick(clicked);
      }
    });
    // Views without a click handler use the combined find-and-cast call and are not stored
    // privately, since unbind() has no listener to remove from them.
    target.searchSinginBg = Utils.findRequiredViewAsType(source, R.id.search_singinBg, "field 'searchSinginBg'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.becomevolunteers, "field 'becomevolunteers' and method 'onClick'");
    target.becomevolunteers = Utils.castView(view, R.id.becomevolunteers, "field 'becomevolunteers'", ImageView.class);
    becomevolunteersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_singinTV, "field 'homeSinginTV' and method 'onClick'");
    target.homeSinginTV = Utils.castView(view, R.id.home_singinTV, "field 'homeSinginTV'", TextView.class);
    homeSinginTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.homeRecycle = Utils.findRequiredViewAsType(source, R.id.home_recycle, "field 'homeRecycle'", RecyclerView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", ImageView.class);
    // A ViewFlipper here, so changing the element type in the layout means changing this class
    // argument and the fragment field's type together.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.home_showMsg = Utils.findRequiredViewAsType(source, R.id.home_showMsg, "field 'home_showMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodNewsBtn, "field 'goodNewsBtn' and method 'onClick'");
    target.goodNewsBtn = Utils.castView(view, R.id.goodNewsBtn, "field 'goodNewsBtn'", LinearLayout.class);
    goodNewsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.homeGoodNewsBG = Utils.findRequiredViewAsType(source, R.id.home_goodNewsBG, "field 'homeGoodNewsBG'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_shuyi, "field 'homeShuyi' and method 'onClick'");
    target.homeShuyi = Utils.castView(view, R.id.home_shuyi, "field 'homeShuyi'", LinearLayout.class);
    homeShuyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zupu, "field 'homeZupu' and method 'onClick'");
    target.homeZupu = Utils.castView(view, R.id.home_zupu, "field 'homeZupu'", LinearLayout.class);
    homeZupuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_yuanbao, "field 'homeYuanbao' and method 'onClick'");
    target.homeYuanbao = Utils.castView(view, R.id.home_yuanbao, "field 'homeYuanbao'", LinearLayout.class);
    homeYuanbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forwarding, "field 'forwarding' and method 'onClick'");
    target.forwarding = Utils.castView(view, R.id.forwarding, "field 'forwarding'", ImageView.class);
    forwardingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tetui, "field 'homeTetui' and method 'onClick'");
    target.homeTetui = Utils.castView(view, R.id.home_tetui, "field 'homeTetui'", LinearLayout.class);
    homeTetuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.homeTetuiRV = Utils.findRequiredViewAsType(source, R.id.home_tetuiRV, "field 'homeTetuiRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivHuangou, "field 'ivHuangou' and method 'onClick'");
    target.ivHuangou = Utils.castView(view, R.id.ivHuangou, "field 'ivHuangou'", ImageView.class);
    ivHuangouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound by type only; any setup of this pager is left to the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", UltraViewPager.class);
    // Unlike the other clickable views, this one is wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_gonggaoTV, "field 'homeGonggaoTV' and method 'onViewClicked'");
    target.homeGonggaoTV = Utils.castView(view, R.id.home_gonggaoTV, "field 'homeGonggaoTV'", TextView.class);
    homeGonggaoTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // No argument is passed, so onViewClicked gets no reference to the view that was clicked.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBargain, "field 'ivBargain' and method 'onClick'");
    target.ivBargain = Utils.castView(view, R.id.ivBargain, "field 'ivBargain'", ImageView.class);
    ivBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTree, "field 'ivTree' and method 'onClick'");
    target.ivTree = Utils.castView(view, R.id.ivTree, "field 'ivTree'", ImageView.class);
    ivTreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set this.target to null.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still clear
    // the fragment's fields.
    Home_MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads these fields gets null, so it must not
    // touch them once unbind() has run.
    target.homeSearchET = null;
    target.searchSinginBg = null;
    target.banner = null;
    target.becomevolunteers = null;
    target.homeSinginTV = null;
    target.homeRecycle = null;
    target.remind = null;
    target.vf = null;
    target.home_showMsg = null;
    target.goodNewsBtn = null;
    target.homeGoodNewsBG = null;
    target.homeShuyi = null;
    target.homeZupu = null;
    target.homeYuanbao = null;
    target.forwarding = null;
    target.homeTetui = null;
    target.homeTetuiRV = null;
    target.ivHuangou = null;
    target.viewPager = null;
    target.homeGonggaoTV = null;
    target.ivBargain = null;
    target.ivTree = null;

    // Each listener captures target, so detaching them keeps a view that outlives this binding
    // from holding the fragment; the saved View fields are used because the target's fields are
    // already null.
    homeSearchETView.setOnClickListener(null);
    homeSearchETView = null;
    becomevolunteersView.setOnClickListener(null);
    becomevolunteersView = null;
    homeSinginTVView.setOnClickListener(null);
    homeSinginTVView = null;
    goodNewsBtnView.setOnClickListener(null);
    goodNewsBtnView = null;
    homeShuyiView.setOnClickListener(null);
    homeShuyiView = null;
    homeZupuView.setOnClickListener(null);
    homeZupuView = null;
    homeYuanbaoView.setOnClickListener(null);
    homeYuanbaoView = null;
    forwardingView.setOnClickListener(null);
    forwardingView = null;
    homeTetuiView.setOnClickListener(null);
    homeTetuiView = null;
    ivHuangouView.setOnClickListener(null);
    ivHuangouView = null;
    homeGonggaoTVView.setOnClickListener(null);
    homeGonggaoTVView = null;
    ivBargainView.setOnClickListener(null);
    ivBargainView = null;
    ivTreeView.setOnClickListener(null);
    ivTreeView = null;
  }
}
