/*
 * Each passWordInput call builds a fresh dialog and a fresh row of boxes for the given length. The
 * listener is read from the instance only when input completes or close is tapped, so it may be
 * set before or after the call. The hidden EditText is the only source of the password; the boxes
 * are redrawn from its text on every change.
 */
package zendanix.H5AE5B664.app.Alert;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendanix.H5AE5B664.R;

/**
 * 支付密码输入框：一排密码格(每格一位)盖在一个看不见的输入框上。输满 length 位后关闭弹窗，
 * 并以 success(1, 密码) 交回；点关闭按钮交回 success(0, "")。
 */
public class PassWordInput {

    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        /**
         * @param type 1 输入完成，0 关闭
         * @param pass 输入的密码(type 为 0 时为 "")
         */
        void success(int type, String pass);
    }

    public void setOnBtnListener(OnBtnClickListener onBtnListener) {
        this.onBtnClickListener = onBtnListener;
    }

    /**
     * @param context 显示弹窗的 Activity
     * @param title   标题
     * @param money   支付金额(显示为 ¥money)
     * @param length  密码位数
     */
    public void passWordInput(Context context, String title, String money, final int length) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_pass_word_input, null, false);
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // The back key dismisses the dialog without any callback; only the close button and a full
        // entry report to the listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        ((TextView) contentView.findViewById(R.id.passWordTitle)).setText(title);
        ((TextView) contentView.findViewById(R.id.passWordMoney)).setText("¥" + money);

        final EditText editText = contentView.findViewById(R.id.passWordEdit);
        // The length filter keeps the text at most length characters, so completion happens when
        // the count reaches length. With length 0 the filter rejects every character and the
        // dialog can only be closed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        LinearLayout boxes = contentView.findViewById(R.id.passWordBoxes);
        final TextView[] boxViews = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(context.getResources().getColor(R.color.text_color));
            box.setBackgroundColor(context.getResources().getColor(R.color.background_color));
            // Width 0 with weight 1 gives each box an equal share of the row. Every box except the
            // first also gets an 8-pixel left gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = i == 0 ? 0 : 8;
            boxes.addView(box, params);
            boxViews[i] = box;
        }
        // Taps on the boxes go to the hidden field and bring up the keyboard.
        boxes.setOnClickListener(v -> showKeyboard(editText));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < length; i++) {
                    // Every box is redrawn on each change, so deleting clears the last dot. With 3
                    // characters typed and length 6, boxes 0 to 2 show ● and boxes 3 to 5 are
                    // blank.
                    boxViews[i].setText(i < s.length() ? "●" : "");
                }
                // On reaching length, for example "123456" with length 6, the dialog closes and
                // the typed text goes to the listener as is.
                if (s.length() == length) {
                    String pass = s.toString();
                    dialog.dismiss();
                    if (onBtnClickListener != null) {
                        onBtnClickListener.success(1, pass);
                    }
                }
            }
        });

        contentView.findViewById(R.id.passWordClose).setOnClickListener(v -> {
            dialog.dismiss();
            if (onBtnClickListener != null) {
                onBtnClickListener.success(0, "");
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            // The keyboard is asked to open with the dialog, and requestFocus after show makes the
            // hidden field receive the typing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        editText.requestFocus();
    }

    /**
     * Used by taps on the box row to focus the hidden field again and bring back a keyboard the
     * user had closed.
     */
    private static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
