package zendanix.H5AE5B664.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import zendanix.H5AE5B664.support.AppTest;

/** Moves the home and shopping tests share: lists, fragments and the stand-in's rows. */
public abstract class HomeShopTest extends AppTest {

    /** Lets posted layout passes run. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The rows a list's adapter holds. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView
                ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    /** Waits until the list holds at least one row. */
    protected static RecyclerView awaitRows(RecyclerView list) {
        idleUntil(() -> list.getAdapter() != null && !rows(list).isEmpty());
        frame();
        return list;
    }

    /** Taps the row at a position as the user would. */
    protected static void clickRow(RecyclerView list, int position) {
        frame();
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        tap(holder.itemView);
    }

    /** Taps a view inside the row at a position. */
    protected static void clickInRow(RecyclerView list, int position, int id) {
        frame();
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        tap(holder.itemView.findViewById(id));
    }

    /** The first view below root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen holds a fragment of this type with its view (some screens add theirs on a reply). */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        Object[] found = new Object[1];
        try {
            idleUntil(() -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        found[0] = f;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName(), e);
        }
        return type.cast(found[0]);
    }

    /** The stand-in's row of the demo user. */
    protected Map<String, Object> demoUser() {
        return server.store().userById(1);
    }

    protected List<Map<String, Object>> table(String name) {
        return server.store().table(name);
    }
}
