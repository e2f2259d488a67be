package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zendanix.H5AE5B664.app.widget.UIPickerView;

/**
 * 年月日选择器：选中的日期按 showDatePicker 的格式(例如 "yyyy年MM月dd")交给 SubClickListener。
 */
public class BaseDateCotroller {

    /**
     * Static: callers show the picker with the static showDatePicker and then set the listener on
     * an instance; the listener is read when a date is confirmed.
     */
    private static SubClickListener subClickListener;

    public interface SubClickListener {
        /**
         * @param view 无(为 null)
         * @param data 按格式写出的日期
         * @param num  0
         */
        void OntopicClickListener(View view, String data, int num);
    }

    public void setsubClickListener(SubClickListener listener) {
        subClickListener = listener;
    }

    /**
     * 弹出日期选择(前后各 100 年，同 SetPersonInfoActivity 的生日选择)，默认选中今天。
     */
    public static void showDatePicker(Context context, final String format) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        UIPickerView pickerView = new UIPickerView(context);
        pickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                if (subClickListener != null) {
                    String data = new SimpleDateFormat(format, Locale.CHINA).format(date);
                    subClickListener.OntopicClickListener(null, data, 0);
                }
            }
        });
        pickerView.initTimePicker(year - 100, year + 100, year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                "选择日期", new boolean[]{true, true, true, false, false, false});
    }
}
