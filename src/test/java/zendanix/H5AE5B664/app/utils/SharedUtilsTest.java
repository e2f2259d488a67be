/*
 * Checks three helpers through Robolectric: the age taken from an identity number, the watcher
 * that limits a money field's digits, and the comma join and split used for id lists. Each test
 * builds its input, runs the helper, and compares the result with fixed expected values.
 */
package zendanix.H5AE5B664.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the volunteer age check, the money fields and the order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    /**
     * Builds an 18-character number from a 6-digit prefix, an 8-digit birth date, three digits and
     * a final character. The birth date is today minus `years` years plus `plusDays` days, so with
     * 30 and 1 the thirtieth birthday falls tomorrow and the whole-year age is 29.
     */
    private static String idBornYearsAgo(int years, int plusDays, String last) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -years);
        birth.add(Calendar.DAY_OF_MONTH, plusDays);
        return "110101" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(birth.getTime()) + "123" + last;
    }

    @Test
    public void idCardAgeCountsWholeYearsAndIsZeroForAMalformedNumber() {
        assertEquals(30, new IDCardInfoExtractor(idBornYearsAgo(30, 0, "X")).getAge());
        assertEquals(29, new IDCardInfoExtractor(idBornYearsAgo(30, 1, "5")).getAge());
        assertEquals(65, new IDCardInfoExtractor(idBornYearsAgo(65, 0, "x")).getAge());
        // 0 is outside the 1..65 the volunteer screens accept, so these are refused
        assertEquals(0, new IDCardInfoExtractor("12345").getAge());
        assertEquals(0, new IDCardInfoExtractor("110101199013401234").getAge());   // month 13
        assertEquals(0, new IDCardInfoExtractor(idBornYearsAgo(0, 3, "1")).getAge()); // born in the future
    }

    @Test
    public void moneyInputKeepsEightIntegerAndTwoDecimalDigits() {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.addTextChangedListener(new DecimalInputTextWatcher(money, 8, 2));
        // Each pair is typed text and the text the field should then show. Integer digits beyond
        // eight are cut, a third decimal is dropped, ".5" gains a leading zero, a second dot is
        // ignored, leading zeros go, and a trailing dot stays so typing can continue.
        String[][] typedShown = {
                {"123456789", "12345678"}, {"12.345", "12.34"}, {".5", "0.5"},
                {"1.2.3", "1.23"}, {"007", "7"}, {"0.05", "0.05"}, {"99.", "99."}};
        for (String[] c : typedShown) {
            money.setText(c[0]);
            // The typed text is passed as the assertion message, so a failure names the input that
            // broke.
            assertEquals(c[0], c[1], money.getText().toString());
        }
    }

    @Test
    public void idsAreJoinedWithCommasAndSplitBack() {
        assertEquals("3,15,8", StringRepClass.ListToString(Arrays.asList("3", "15", "8")));
        assertEquals("42", StringRepClass.ListToString(Arrays.asList("42")));
        assertEquals(Arrays.asList("3", "15", "8"), StringRepClass.StringToList("3,15,8"));
        // An empty string gives an empty list, not a list holding one empty id.
        assertTrue(StringRepClass.StringToList("").isEmpty());
        // The middle four digits of an 11-digit phone are masked with asterisks.
        assertEquals("138****5678", StringRepClass.replasePhone("13812345678"));
    }
}
