/*
 * Checks both ways out of the password dialog on a blank Robolectric activity. Reaching the length
 * given as the last argument fires the listener with type 1 and the digits, then dismisses the
 * dialog. The close button fires type 0 with an empty password and also dismisses it.
 */
package zendanix.H5AE5B664.app.Alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.R;

/** The pay-password dialog OrderPayActivity asks for the balance and integral payments. */
@RunWith(RobolectricTestRunner.class)
public class PassWordInputTest {

    @Test
    public void handsBackTheSixDigitsOnceAllAreTypedAndNothingWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();

        PassWordInput input = new PassWordInput();
        input.passWordInput(activity, "支付密码确认", "12.50", 6);
        // The listener is set after the dialog is shown and still receives later answers; the
        // second dialog, opened on the same input, reports to it too.
        input.setOnBtnListener((type, pass) -> answers.add(type + ":" + pass));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.passWordEdit);

        // With five of the six digits the dialog neither answers nor closes; only the sixth,
        // appended, completes it.
        field.setText("12345");
        assertTrue(answers.isEmpty());
        assertTrue(dialog.isShowing());
        field.append("6");
        assertEquals(List.of("1:123456"), answers);
        assertFalse(dialog.isShowing());

        answers.clear();
        input.passWordInput(activity, "支付密码确认", "12.50", 6);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.passWordClose).performClick();
        assertEquals(List.of("0:"), answers);
        assertFalse(second.isShowing());
    }
}
