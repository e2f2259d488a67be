package zendanix.H5AE5B664.app.utils;

import java.util.Calendar;

/**
 * 从18位身份证号中读取出生日期和周岁年龄。Digits 7-14 are the birth date yyyyMMdd. A number that is
 * not 17 digits plus a digit or X, or whose birth date is not a real past date, gives age 0.
 */
public class IDCardInfoExtractor {

    private int year;
    private int month;
    private int day;
    private boolean valid;

    public IDCardInfoExtractor(String idCard) {
        String id = idCard == null ? "" : idCard.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return;
        }
        year = Integer.parseInt(id.substring(6, 10));
        month = Integer.parseInt(id.substring(10, 12));
        day = Integer.parseInt(id.substring(12, 14));

        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        birth.set(year, month - 1, day);
        try {
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return;
        }
        valid = year >= 1900 && !birth.after(Calendar.getInstance());
    }

    /**
     * 周岁：今年减出生年，今年的生日还没到再减一。
     */
    public int getAge() {
        if (!valid) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
