/*
 * Keeps an EditText holding a well-formed decimal by rewriting its whole text after each edit:
 * afterTextChanged runs limit and writes the result back, with the cursor at the end, only when it
 * differs.
 */
package zendanix.H5AE5B664.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位。
 * A leading "." becomes "0.", a second "." is dropped and leading zeros of the integer part are
 * removed ("05" → "5").
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String limited = limit(text);
        if (!limited.equals(text)) {
            // Removed while setting the text, since setText would otherwise call afterTextChanged
            // again from inside itself.
            editText.removeTextChangedListener(this);
            editText.setText(limited);
            editText.setSelection(limited.length());
            editText.addTextChangedListener(this);
        }
    }

    private String limit(String text) {
        if (text.isEmpty()) {
            return text;
        }
        int dot = text.indexOf('.');
        String integerPart = dot < 0 ? text : text.substring(0, dot);
        // Example with 2 decimals: "12.3.45" gives integer part "12" and decimal part "345", cut
        // to "34", so the result is "12.34".
        String decimalPart = dot < 0 ? "" : text.substring(dot + 1).replace(".", "");
        if (integerPart.isEmpty() && dot >= 0) {
            integerPart = "0";
        }
        // The length check keeps a lone "0", so "0.5" stays as it is while "007" becomes "7".
        while (integerPart.length() > 1 && integerPart.startsWith("0")) {
            integerPart = integerPart.substring(1);
        }
        if (integerPart.length() > integerDigits) {
            integerPart = integerPart.substring(0, integerDigits);
        }
        // With no dot, or with decimalDigits 0, the dot and any decimals are dropped: "3.5"
        // becomes "3" when decimalDigits is 0.
        if (dot < 0 || decimalDigits <= 0) {
            return integerPart;
        }
        if (decimalPart.length() > decimalDigits) {
            decimalPart = decimalPart.substring(0, decimalDigits);
        }
        return integerPart + "." + decimalPart;
    }
}
