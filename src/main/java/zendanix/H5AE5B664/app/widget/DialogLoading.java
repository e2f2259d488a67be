package zendanix.H5AE5B664.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import zendanix.H5AE5B664.R;

/**
 * Small spinner dialog shown while a request runs. It can be dismissed with the back key but not
 * by touching outside.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
