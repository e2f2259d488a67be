package zendanix.H5AE5B664.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import zendanix.H5AE5B664.R;

/**
 * 通用弹窗：内容是 layoutResID 布局，listenedItems 里的控件被点击时交给 OnDialogItemClickListener。
 * The layout is set in the constructor, so findViewById and getViews work before the dialog is
 * shown.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final List<View> views = new ArrayList<>();
    private OnDialogItemClickListener listener;

    public interface OnDialogItemClickListener {
        void OnItemChildClick(CustomDialog dialog, View view);
    }

    /**
     * @param context                  显示弹窗的 Activity
     * @param layoutResID              弹窗布局
     * @param listenedItems            需要监听点击的控件 id
     * @param animationResId           窗口动画样式，-1 为默认(底部弹出时滑入滑出)
     * @param isFullWidth              是否横向铺满
     * @param isCanceledOnTouchOutside 点击弹窗外是否关闭
     * @param gravity                  弹窗位置，例如 Gravity.BOTTOM / Gravity.CENTER
     * @param cancelable               返回键是否关闭
     */
    public CustomDialog(Context context, int layoutResID, int[] listenedItems, int animationResId,
                        boolean isFullWidth, boolean isCanceledOnTouchOutside, int gravity, boolean cancelable) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable && isCanceledOnTouchOutside);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (animationResId != -1) {
                window.setWindowAnimations(animationResId);
            } else if ((gravity & android.view.Gravity.BOTTOM) == android.view.Gravity.BOTTOM) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = isFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        if (listenedItems != null) {
            for (int id : listenedItems) {
                View view = findViewById(id);
                views.add(view);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * The listened views, in the order of listenedItems.
     */
    public List<View> getViews() {
        return views;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnItemChildClick(this, view);
        }
    }

    /**
     * Shows the dialog unless it is already showing or its activity is finishing.
     */
    public void safetyShowDialog() {
        if (isActivityAlive() && !isShowing()) {
            show();
        }
    }

    /**
     * Dismisses the dialog if it is showing and its window is still attached, even while its
     * activity is finishing.
     */
    public void safetyHideDialog() {
        if (isShowing() && getWindow().getDecorView().isAttachedToWindow()) {
            dismiss();
        }
    }

    private boolean isActivityAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
