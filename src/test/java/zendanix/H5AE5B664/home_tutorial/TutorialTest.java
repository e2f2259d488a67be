/*
 * Exercises the tutorial screens against the test server. It covers the list's video, document and
 * slide rows, video playback and its one-time yuanbao reward, opening a document, handing slides
 * to the document reader, searching within a category, and the document category screen. Helpers
 * read the demo user's yuanbao balance and build the intent that selects a category by its "type"
 * value.
 */
package zendanix.H5AE5B664.home_tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.TBS_PPTWeb;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.TbsActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_VideoDetilsActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_WordDetilsActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.VideoPlayerActivity;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment.Tutorial_VideoDetailFragment;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment.Tutorial_WordDetailsFragment;
import zendanix.H5AE5B664.mvp.HomeShopTest;

/** J63, J64: the tutorial list, playing and reading a course for the reward, opening slides, and the search. */
public class TutorialTest extends HomeShopTest {

    /**
     * Reads the balance through Number so any numeric type the store holds gives an int.
     */
    private int yuanbao() {
        return ((Number) demoUser().get("yuanbao")).intValue();
    }

    /**
     * The cast to Serializable selects the putExtra overload for serializable values, because the
     * declared type Map is not Serializable even though HashMap is.
     */
    private static Intent section(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return new Intent().putExtra("map", (java.io.Serializable) map);
    }

    @Test
    public void finishedVideoEarnsTheRewardOnceAndADocumentOpens() {
        loginDemo();
        Tutorial_ListActivity tutorials = start(Tutorial_ListActivity.class);
        // The demo data has one video row in the first list and two document rows in the third,
        // and the slides button is visible.
        RecyclerView videos = awaitRows(list(tutorials, R.id.tutorial_RV1));
        assertEquals(1, rows(videos).size());
        assertEquals(2, rows(list(tutorials, R.id.tutorial_RV3)).size());
        assertEquals(View.VISIBLE, tutorials.findViewById(R.id.tutorial_pptBtn).getVisibility());

        clickRow(videos, 0);
        Intent play = started(tutorials);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = start(VideoPlayerActivity.class, play);
        VideoView video = player.findViewById(R.id.player_view);
        // The player is handed the course video address from the row that was tapped.
        assertEquals("http://m.tutorial-host.example/static/course/intro.mp4", shadowOf(video).getVideoURIString());

        // Calling the completion listener directly stands for the video reaching its end. A null
        // player is passed.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // the reward is stored before the reply reaches the screen: wait for its loading dialog to close
        idleUntil(() -> yuanbao() == 15 && !ShadowDialog.getLatestDialog().isShowing());
        // After the reset, the next completion's dialog is the only one seen, so the wait covers
        // that second round trip to completion.
        ShadowDialog.reset();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The second completion leaves the balance at 15 and the log at one row, so the reward is
        // paid only once.
        assertEquals(15, yuanbao());
        assertEquals(1, server.store().table("yuanbao_log").size());

        clickRow(list(tutorials, R.id.tutorial_RV3), 0);
        Intent read = started(tutorials);
        assertEquals(TbsActivity.class.getName(), read.getComponent().getClassName());
        // Storage permissions are granted before the document screen opens. The wait ends when its
        // PDF view becomes visible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        TbsActivity document = start(TbsActivity.class, read);
        idleUntil(() -> document.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
        // Reading a document changes no balance.
        assertEquals(15, yuanbao());
    }

    @Test
    public void slidesGoOnIntoTheReadersOwnChooserWithoutItsBrowserCore() {
        loginDemo();
        Tutorial_ListActivity tutorials = start(Tutorial_ListActivity.class);
        // Rows of the fourth list open slides in the reader screen.
        clickRow(awaitRows(list(tutorials, R.id.tutorial_RV4)), 0);
        Intent open = started(tutorials);
        assertEquals(TBS_PPTWeb.class.getName(), open.getComponent().getClassName());
        // The reader asks its own server for a configuration once, over https: through the stand-in
        // (AppTest's https proxy setting), which refuses it.
        try {
            start(TBS_PPTWeb.class, open);
            // No longer refused for want of the file provider (-5): with no browser core here, the reader
            // offers its chooser of apps, QQ浏览器 first.
            idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
                ArrayList<View> found = new ArrayList<>();
                // findViewsWithText searches the whole dialog window for a view showing that text,
                // so any dialog offering the app chooser matches.
                dialog.getWindow().getDecorView().findViewsWithText(found, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                return dialog.isShowing() && !found.isEmpty();
            }));
        } finally {
            // Drains queued work on every other live looper whether or not the wait succeeded, so
            // that work does not run later in another test.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    @Test
    public void searchKeepsOnlyMatchingTitlesOfTheCurrentCategory() {
        loginDemo();
        Tutorial_VideoDetilsActivity videos = start(Tutorial_VideoDetilsActivity.class, section("1"));
        RecyclerView list = list(fragment(videos, Tutorial_VideoDetailFragment.class).getView(), R.id.tutorial_detali_RV);
        // Category "1" holds two entries in the demo data.
        idleUntil(() -> list.getAdapter() != null && rows(list).size() == 2);

        // An empty query is refused with a toast before anything is searched.
        assertEquals("请输入搜索内容", toastAfter(() -> click(videos, R.id.tutorial_search)));
        type(videos, R.id.home_searchET, "义卖");
        click(videos, R.id.tutorial_search);
        idleUntil(() -> rows(list).size() == 1);
        assertEquals("如何参与义卖", ((Tutorial_Entity) rows(list).get(0)).getTitle());
        // The search box is cleared after each search.
        assertEquals("", text(videos, R.id.home_searchET));

        // "志愿服务入门" matches but belongs to the other category, so the current tab shows nothing.
        type(videos, R.id.home_searchET, "志愿");
        click(videos, R.id.tutorial_search);
        idleUntil(() -> rows(list).isEmpty());
    }

    @Test
    public void documentScreenLoadsItsCategoriesNowThatItHasAPresenter() {
        loginDemo();
        // Category "3" opens the document screen, whose first fragment lists the single document
        // of the demo data.
        Tutorial_WordDetilsActivity documents = start(Tutorial_WordDetilsActivity.class, section("3"));
        Tutorial_WordDetailsFragment first = fragment(documents, Tutorial_WordDetailsFragment.class);
        RecyclerView list = first.getView().findViewById(R.id.tutorial_detali_RV);
        idleUntil(() -> list.getAdapter() != null && rows(list).size() == 1);
        List<Tutorial_Entity> docs = rows(list);
        assertEquals("平台使用指南", docs.get(0).getTitle());
    }
}
