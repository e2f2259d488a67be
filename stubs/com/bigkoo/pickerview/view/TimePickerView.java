// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a year/month/day
// picker on WheelViews, written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Inflates the custom layout given to the builder and uses its first three WheelViews (in layout
 * order) as the year, month and day wheels, limited to the builder's date range. The months and
 * days offered follow the chosen year and month. returnData() hands the chosen date (with the time
 * of day of the builder's date) to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar initDate;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) {
            startDate = options.startDate;
        } else {
            startDate = Calendar.getInstance();
            startDate.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1);
        }
        if (options.endDate != null) {
            endDate = options.endDate;
        } else {
            endDate = Calendar.getInstance();
            endDate.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31);
        }
        initDate = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (initDate.before(startDate)) {
            initDate.setTimeInMillis(startDate.getTimeInMillis());
        } else if (initDate.after(endDate)) {
            initDate.setTimeInMillis(endDate.getTimeInMillis());
        }

        // Always inflates layoutRes, even with no CustomListener, where the library would use its
        // own built-in layout instead, so a builder without setLayoutRes fails here.
        View content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
        List<WheelView> wheels = new ArrayList<>();
        // Wheels are picked by their order in the layout, not by the library's view ids, so any
        // other WheelView placed earlier in the layout is taken as the year wheel.
        collectWheels(content, wheels);
        if (wheels.size() < 3) {
            throw new IllegalStateException("the time picker layout needs year, month and day WheelViews");
        }
        wvYear = wheels.get(0);
        wvMonth = wheels.get(1);
        wvDay = wheels.get(2);
        initWheels();
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }

    private void initWheels() {
        boolean[] type = mPickerOptions.type;
        WheelView[] wheels = {wvYear, wvMonth, wvDay};
        String[] labels = {mPickerOptions.labelYear, mPickerOptions.labelMonth, mPickerOptions.labelDay};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type != null && type.length > i && !type[i] ? View.GONE : View.VISIBLE);
            wheels[i].setCyclic(mPickerOptions.cyclic);
            wheels[i].setTextSize(mPickerOptions.textSizeContent);
            wheels[i].setLabel(labels[i]);
            wheels[i].isCenterLabel(mPickerOptions.isCenterLabel);
        }

        int startYear = startDate.get(Calendar.YEAR);
        wvYear.setAdapter(new ArrayWheelAdapter<>(range(startYear, endDate.get(Calendar.YEAR))));
        wvYear.setCurrentItem(initDate.get(Calendar.YEAR) - startYear);
        updateMonths(initDate.get(Calendar.MONTH) + 1);
        updateDays(initDate.get(Calendar.DAY_OF_MONTH));

        wvYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateMonths(selected(wvMonth));
                updateDays(selected(wvDay));
            }
        });
        wvMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(selected(wvDay));
            }
        });
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int selected(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** Offers the months allowed in the chosen year, keeping {@code month} (1-12) as near as allowed. */
    private void updateMonths(int month) {
        int year = selected(wvYear);
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(min, Math.min(max, month));
        wvMonth.setAdapter(new ArrayWheelAdapter<>(range(min, max)));
        wvMonth.setCurrentItem(month - min);
    }

    /** Offers the days allowed in the chosen year and month, keeping {@code day} as near as allowed. */
    private void updateDays(int day) {
        int year = selected(wvYear);
        int month = selected(wvMonth);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        day = Math.max(min, Math.min(max, day));
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(min, max)));
        wvDay.setCurrentItem(day - min);
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(selected(wvYear), selected(wvMonth) - 1, 1,
                initDate.get(Calendar.HOUR_OF_DAY), initDate.get(Calendar.MINUTE), initDate.get(Calendar.SECOND));
        date.set(Calendar.DAY_OF_MONTH, Math.min(selected(wvDay), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The view argument is always null in this stub, where the library can pass a view.
        mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
