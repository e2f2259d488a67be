/*
 * Drives RecyclerView lists and dialogs under Robolectric for the order and wallet tests, and
 * reads the server store behind them. The list helpers wait for the adapter's data and run a short
 * frame so row holders are bound, then look up or click a row. Every click is followed by idling
 * the main looper, so the work it posted runs before the test asserts. The dialog helpers act on
 * the latest dialog Robolectric recorded, and only while it is showing.
 */
package zendanix.H5AE5B664.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.support.AppTest;

/** Moves the order and wallet screen tests share: list rows, dialogs, the stand-in's rows. */
public abstract class MineScreenTest extends AppTest {

    protected static void frame() {
        // Moves the clock 50 ms and runs what falls due, such as the layout that binds new rows,
        // so findViewHolderForAdapterPosition can see them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        // Assumes a BaseQuickAdapter; any other adapter fails with ClassCastException, and T is
        // whatever type the caller assigns the result to.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** Waits until the list holds n rows. */
    protected static RecyclerView awaitRows(RecyclerView list, int n) {
        // The null check comes first so rows() is never called before the screen sets its adapter;
        // the count must equal n exactly, not merely reach it.
        idleUntil(() -> list.getAdapter() != null && rows(list).size() == n);
        frame();
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when no holder is bound at that position, as for a row below the visible area; the
        // message names the row instead of a bare NullPointerException.
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // idle() runs what the click posted, such as a request or an activity start, without
        // moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns the last dialog created after it has closed, hence the
        // isShowing check.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    /** Presses a button (by id) of the dialog showing. */
    protected static void clickDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses 确定 on the confirmation dialog showing. */
    protected static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Map<String, Object> user(int id) {
        return server.store().userById(id);
    }

    protected List<Map<String, Object>> table(String name, Object userId) {
        // Rows of the named table whose user_id equals userId.
        return server.store().where(name, "user_id", userId);
    }
}
