// Stand-in for MVPArt (me.jessyan.art) ArtUtils: app component lookup, RecyclerView setup and short messages.
package me.jessyan.art.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;

public final class ArtUtils {

    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("Application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Shows the text as a Toast over the current top activity (the application when there is none). */
    public static void snackbarText(final String text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Activity top = AppManager.getAppManager().getTopActivity();
                Context context = top != null ? top : AppManager.getAppManager().getApplication();
                if (context != null) {
                    // A Toast stands in for MVPArt's snackbar, which is made on the current
                    // activity's content view.
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
