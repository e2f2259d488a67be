/*
 * ButterKnife binding for MyQrCodeDetailActivityActivity. The constructor looks up each view by
 * id, assigns it to the activity's field and wires the back and share views to the activity's
 * onClick. unbind reverses this by clearing every field and removing both click listeners, and it
 * may run only once.
 */
package zendanix.H5AE5B664.myQrCode.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class MyQrCodeDetailActivityActivity_ViewBinding implements Unbinder {
  private MyQrCodeDetailActivityActivity target;

  private View bacBtnView;
  private View shareBtnView;
  /**
   * Binding an activity searches its whole window, starting from the decor view.
   */
  public MyQrCodeDetailActivityActivity_ViewBinding(MyQrCodeDetailActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeDetailActivityActivity_ViewBinding(final MyQrCodeDetailActivityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so the layout must contain every id used here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    // Each clickable view is first looked up as a plain View and kept in a field for unbind, then
    // cast for the activity's field.
    view = Utils.findRequiredView(source, R.id.bacBtn, "field 'bacBtn' and method 'onClick'");
    target.bacBtn = Utils.castView(view, R.id.bacBtn, "field 'bacBtn'", LinearLayout.class);
    bacBtnView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, then forwards the
    // click to onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field 'textRight'", TextView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    target.bgImgRV = Utils.findRequiredViewAsType(source, R.id.bgImgRV, "field 'bgImgRV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bgImgView = Utils.findRequiredViewAsType(source, R.id.bgImgView, "field 'bgImgView'", ImageView.class);
    target.navBackGround = Utils.findRequiredViewAsType(source, R.id.navBackGround, "field 'navBackGround'", RelativeLayout.class);
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.codeNumber, "field 'codeNumber'", TextView.class);
    target.imageBG = Utils.findRequiredViewAsType(source, R.id.imageBG, "field 'imageBG'", LinearLayout.class);
    target.codeNumber1 = Utils.findRequiredViewAsType(source, R.id.codeNumber1, "field 'codeNumber1'", TextView.class);
    target.qrCodeImg1 = Utils.findRequiredViewAsType(source, R.id.qrCodeImg1, "field 'qrCodeImg1'", ImageView.class);
    target.imageBG1 = Utils.findRequiredViewAsType(source, R.id.imageBG1, "field 'imageBG1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQrCodeDetailActivityActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.backImg = null;
    target.txtLeft = null;
    target.bacBtn = null;
    target.textRight = null;
    target.qrCodeImg = null;
    target.bgImgRV = null;
    target.shareBtn = null;
    target.bgImgView = null;
    target.navBackGround = null;
    target.codeNumber = null;
    target.imageBG = null;
    target.codeNumber1 = null;
    target.qrCodeImg1 = null;
    target.imageBG1 = null;

    // Removing the listeners drops the views' references to them, and those listeners hold the
    // former target.
    bacBtnView.setOnClickListener(null);
    bacBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
