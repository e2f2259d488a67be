package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendanix.H5AE5B664.R;

/**
 * 底部分享弹窗(微信好友 / 朋友圈)。The static listener gets 0 for share_wx, 1 for share_pyq and -1
 * for the cancel row; the dialog is dismissed before it is called.
 */
public class PopWondowAlert {

    /**
     * Static: callers show the dialog with the static showDialog and then set the listener on an
     * instance, so the last listener set applies to the dialog on screen.
     */
    private static OnBtnClickListener onBtnClickListener;

    public void setOnBtnListener(OnBtnClickListener onBtnListener) {
        onBtnClickListener = onBtnListener;
    }

    public interface OnBtnClickListener {
        void success(int position);
    }

    public static void showDialog(final Context context, String reminder) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_share, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(contentView).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_clear_color)));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        TextView shareTitle = contentView.findViewById(R.id.share_title);
        // An empty reminder keeps the title of the layout.
        if (reminder != null && !reminder.equals("")) {
            shareTitle.setText(reminder);
        }
        TextView weixin = contentView.findViewById(R.id.share_wx);
        TextView pyq = contentView.findViewById(R.id.share_pyq);
        LinearLayout cancel = contentView.findViewById(R.id.cancleBtn);
        cancel.setOnClickListener(v -> click(alertDialog, -1));
        weixin.setOnClickListener(v -> click(alertDialog, 0));
        pyq.setOnClickListener(v -> click(alertDialog, 1));
        alertDialog.show();
        // Full width is set after show(), which would otherwise reset it.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void click(AlertDialog alertDialog, int position) {
        alertDialog.dismiss();
        if (onBtnClickListener != null) {
            onBtnClickListener.success(position);
        }
    }
}
