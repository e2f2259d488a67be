package zendanix.H5AE5B664.app.widget;

import android.app.Dialog;
import android.content.Context;

import zendanix.H5AE5B664.R;

/**
 * The small "加载中" dialog shown while a request runs.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
