/*
 * Shows a bottom-anchored, full-width dialog with a title and three choices, and reports the
 * tapped choice as an integer to one listener shared by all callers. setOnBtnListener stores the
 * listener in a static field that the static showDialog reads. The listener therefore has to be
 * set before any choice is tapped, and the last one set through any instance is the one used.
 */
package zendanix.H5AE5B664.subscription.mvp.ui.widget;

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

public class PopWindowSubAlert {

    /**
     * Static although it is set through an instance method, so every dialog shown reads whichever
     * listener was stored last.
     */
    private static OnBtnClickListener onBtnClickListener;
    public void setOnBtnListener(OnBtnClickListener onBtnListener){
        this.onBtnClickListener = onBtnListener;
    }
    public interface OnBtnClickListener{
        /**
         * Receives -1 for the cancel row, 0 for share_wx and 1 for share_pyq.
         */
        void success(int position);
    }

    public static void  showDialog(final Context context,String reminder_) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_share_sub,null,false);
        final AlertDialog alertDialog  = new AlertDialog.Builder(context).setView(contentView).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_clear_color)));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        TextView shareTitle = contentView.findViewById(R.id.share_title);
        // reminder_ must be non-null; an empty string keeps the title text from the layout.
        if(!reminder_.equals("")){
            shareTitle.setText(reminder_);
        }
        TextView weixin = contentView.findViewById(R.id.share_wx);
        TextView pyq = contentView.findViewById(R.id.share_pyq);
        LinearLayout cancel_linearLayout = contentView.findViewById(R.id.cancleBtn);
        cancel_linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses the dialog before notifying the listener.
                alertDialog.dismiss();
                onBtnClickListener.success(-1);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onBtnClickListener.success(0);
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                onBtnClickListener.success(1);
            }
        });
        alertDialog.show();
        // The width is set after show() so it applies to the window as shown: the dialog spans the
        // screen while its height follows the content.
        AlertDialog dialog = alertDialog;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
