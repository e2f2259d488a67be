/*
 * Binds Tutorial_ListActivity's view fields to the views in its layout and connects their clicks.
 * The constructor finds each required id under the source view (the window's decor view by
 * default), casts it, stores it in the activity field and attaches debounced click listeners.
 * bacBtn calls the activity's no-argument onClick, while the four section headers call
 * onClick(View), which switches on the view id. unbind clears those fields and listeners, and it
 * can run only once.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Tutorial_ListActivity_ViewBinding implements Unbinder {
  private Tutorial_ListActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View bacBtnView;
  private View tutorialVidoBtnView;
  private View tutorialAudioBtnView;
  private View tutorialWordBtnView;
  private View tutorialPptBtnView;

  public Tutorial_ListActivity_ViewBinding(Tutorial_ListActivity target) {
    // With no source given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Tutorial_ListActivity_ViewBinding(final Tutorial_ListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time, naming the quoted field, if the id is absent or the
    // view has the wrong type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // Clickable views are looked up as plain View first, because the same reference also gets a
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap opens at most one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.tutorialRV1 = Utils.findRequiredViewAsType(source, R.id.tutorial_RV1, "field 'tutorialRV1'", RecyclerView.class);
    target.tutorialRV2 = Utils.findRequiredViewAsType(source, R.id.tutorial_RV2, "field 'tutorialRV2'", RecyclerView.class);
    target.tutorialRV3 = Utils.findRequiredViewAsType(source, R.id.tutorial_RV3, "field 'tutorialRV3'", RecyclerView.class);
    target.tutorialRV3_1 = Utils.findRequiredViewAsType(source, R.id.tutorial_RV3_1, "field 'tutorialRV3_1'", RecyclerView.class);
    target.tutorialRV4 = Utils.findRequiredViewAsType(source, R.id.tutorial_RV4, "field 'tutorialRV4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tutorial_vidoBtn, "field 'tutorialVidoBtn' and method 'onClick'");
    target.tutorialVidoBtn = Utils.castView(view, R.id.tutorial_vidoBtn, "field 'tutorialVidoBtn'", RelativeLayout.class);
    tutorialVidoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_audioBtn, "field 'tutorialAudioBtn' and method 'onClick'");
    target.tutorialAudioBtn = Utils.castView(view, R.id.tutorial_audioBtn, "field 'tutorialAudioBtn'", RelativeLayout.class);
    tutorialAudioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_wordBtn, "field 'tutorialWordBtn' and method 'onClick'");
    target.tutorialWordBtn = Utils.castView(view, R.id.tutorial_wordBtn, "field 'tutorialWordBtn'", RelativeLayout.class);
    tutorialWordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.word1Bg = Utils.findRequiredViewAsType(source, R.id.word1_bg, "field 'word1Bg'", LinearLayout.class);
    target.word2Bg = Utils.findRequiredViewAsType(source, R.id.word2_bg, "field 'word2Bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tutorial_pptBtn, "field 'tutorialPptBtn' and method 'onClick'");
    target.tutorialPptBtn = Utils.castView(view, R.id.tutorial_pptBtn, "field 'tutorialPptBtn'", RelativeLayout.class);
    tutorialPptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and cleared before the fields are nulled, so a second unbind throws instead
    // of running against nulled fields.
    Tutorial_ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.tutorialRV1 = null;
    target.tutorialRV2 = null;
    target.tutorialRV3 = null;
    target.tutorialRV3_1 = null;
    target.tutorialRV4 = null;
    target.tutorialVidoBtn = null;
    target.tutorialAudioBtn = null;
    target.tutorialWordBtn = null;
    target.word1Bg = null;
    target.word2Bg = null;
    target.tutorialPptBtn = null;

    // Detaching the listeners drops their references to the activity held through target.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    tutorialVidoBtnView.setOnClickListener(null);
    tutorialVidoBtnView = null;
    tutorialAudioBtnView.setOnClickListener(null);
    tutorialAudioBtnView = null;
    tutorialWordBtnView.setOnClickListener(null);
    tutorialWordBtnView = null;
    tutorialPptBtnView.setOnClickListener(null);
    tutorialPptBtnView = null;
  }
}
