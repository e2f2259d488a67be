// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date when the picker's returnData() runs. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
