/*
 * Binds TbsActivity's header views and PDFView from a root view into the activity's fields, and
 * makes the back-button container call onClick, which finishes the screen. unbind clears every
 * bound field and detaches the listener. Each lookup is required, so a missing id fails at bind
 * time, and unbind may run only once.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;

import zendanix.H5AE5B664.R;

public class TbsActivity_ViewBinding implements Unbinder {
  private TbsActivity target;

  private View bacBtnView;

  /**
   * Searches the window decor view, so the content view must already be set.
   */
  public TbsActivity_ViewBinding(TbsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TbsActivity_ViewBinding(final TbsActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    View view;
    // Looked up once for both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    // Kept so unbind can detach the listener independently of the target's field.
    bacBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    // The field name differs from the layout id. The view comes from R.id.pdfView and is stored as
    // webPdf, which SeePdf later loads files into.
    target.webPdf = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'webPdf'", PDFView.class);
  }

  @Override
  public void unbind() {
    TbsActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.webPdf = null;

    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
  }
}
