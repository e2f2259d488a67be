package zendanix.H5AE5B664.app.utils;

import android.app.Dialog;
import android.content.Context;

import zendanix.H5AE5B664.R;

/**
 * 隐私政策弹窗: the tips text and the agree / disagree buttons; it can't be dismissed by touching
 * outside or by back, so the user has to choose.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
