/*
 * Tests the home screen and the screens it opens under Robolectric. These are the update dialog,
 * the mall grid and banner, the announcements, the category tabs, the personal centre with its
 * avatar upload, and the welfare hub. Most tests start HomeActivity through home(), then find the
 * tab's fragment with fragment(). They tap rows with clickRow() and check the intent each tap
 * starts, the preferences the screens write, or the server store. The helpers build on each other:
 * personal() picks a bottom tab after home() has started, and grid() waits for the mall fragment's
 * list to fill.
 */
package zendanix.H5AE5B664.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendanix.H5AE5B664.FuLi.mvp.ui.activity.FuLiAactivityActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodListActivity;
import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.home_shuyi.mvp.ui.activity.ShuYiActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.HuanGouActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ApplyPartnerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SignActivity;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;
import zendanix.H5AE5B664.mvp.model.gonggao.AnnounEntity;
import zendanix.H5AE5B664.mvp.model.productEntity.ProductEntity;
import zendanix.H5AE5B664.mvp.ui.WebViewActivity;
import zendanix.H5AE5B664.mvp.ui.activity.AnnounActivity;
import zendanix.H5AE5B664.mvp.ui.activity.AnnounDetailsActivity;
import zendanix.H5AE5B664.mvp.ui.activity.HomeActivity;
import zendanix.H5AE5B664.mvp.ui.fragment.AnnouFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.Home_MallFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.PersonalFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.Product_ClassifyFragment;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;

/** J6, J8, J9, J10, J26, J67, J68: the home screen, its tabs and what they open. */
public class HomeTest extends HomeShopTest {

    /**
     * Logs in first. The "index" extra picks the tab shown at start: 0 gives the mall and 1 gives
     * the category tab.
     */
    private HomeActivity home(int index) {
        loginDemo();
        return start(HomeActivity.class, new Intent().putExtra("index", index));
    }

    /** Taps a tab of the bottom bar. */
    private static void tab(HomeActivity home, int position) {
        // Finds the mall tab's label, then climbs two parents to the container whose children are
        // the tabs in order. tab(home, 3) therefore taps the fourth child.
        ViewGroup tabs = (ViewGroup) findText(home.getNavigationBar(), "商城首页").getParent().getParent();
        tabs.getChildAt(position).performClick();
        frame();
    }

    /**
     * Starts on the mall tab and switches to tab 3, then waits for PersonalFragment to have a
     * view.
     */
    private PersonalFragment personal() {
        HomeActivity home = home(0);
        tab(home, 3);
        return fragment(home, PersonalFragment.class);
    }

    private RecyclerView grid(HomeActivity home) {
        return awaitRows(list(fragment(home, Home_MallFragment.class).getView(), R.id.home_recycle));
    }

    /**
     * Gives the grid position whose title matches exactly, so the test doesn't depend on the
     * grid's order. It fails if no item has that title.
     */
    private static int titled(RecyclerView grid, String title) {
        List<FragmentEntity> items = rows(grid);
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    @Test
    public void aNewerVersionOffersTheUpdateWithItsNotes() {
        // Raises the server's first app_version row so the app sees a newer version and shows the
        // update dialog on start.
        Map<String, Object> version = server.store().table("app_version").get(0);
        version.put("version", "1.1.0");
        version.put("content", "修复已知问题");
        home(0);
        Dialog[] update = new Dialog[1];
        // Picks the first showing dialog that has contentTV, skipping any other dialogs, and waits
        // until one appears.
        idleUntil(() -> (update[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.contentTV) != null).findFirst().orElse(null)) != null);
        assertEquals("修复已知问题", ((TextView) update[0].findViewById(R.id.contentTV)).getText().toString());
        assertEquals("版本号：1.1.0", ((TextView) update[0].findViewById(R.id.versonTV)).getText().toString());
    }

    @Test
    public void afterLoginHomeKeepsTheProfileAndShowsTheMallTab() {
        HomeActivity home = home(0);
        // Waits for the login reply to store the profile in preferences, then checks the stored
        // fields.
        idleUntil(() -> "1".equals(USSPUtil.getString("userID")));
        assertEquals("demo", USSPUtil.getString("nickname"));
        assertEquals("100.00", USSPUtil.getString("fxmoney"));
        assertEquals("888888", USSPUtil.getString("inviteCode"));

        // The mall grid holds 9 items, and the member-count line shows 1 member.
        assertEquals(9, rows(grid(home)).size());
        View mall = fragment(home, Home_MallFragment.class).getView();
        idleUntil(() -> ((TextView) mall.findViewById(R.id.home_showMsg)).getText().toString().equals("已有会员 1 人"));
    }

    @Test
    public void gridItemsOpenTheirZones() {
        HomeActivity home = home(0);
        RecyclerView grid = grid(home);

        // The farm-produce item opens the goods list with typeIndex 0 and an empty carID.
        clickRow(grid, titled(grid, "农特专区"));
        Intent goods = started(home);
        assertEquals(GoodListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(0, goods.getIntExtra("typeIndex", -1));
        assertEquals("", goods.getStringExtra("carID"));

        clickRow(grid, titled(grid, "换购专区"));
        assertEquals(HuanGouActivity.class.getName(), started(home).getComponent().getClassName());
        clickRow(grid, titled(grid, "福利专区"));
        assertEquals(FuLiAactivityActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /** Shows banner image `index` and taps it. */
    private static void clickBanner(View banner, int index) {
        // The banner's first child is its ViewPager. Pager positions are shifted by one from image
        // indexes, so image 0 is at page 1.
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        pager.setCurrentItem(index + 1, false);
        frame();
        // Child order in a ViewPager need not follow page order. The page on screen is found as
        // the child whose left edge equals the pager's scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                frame();
                return;
            }
        }
        throw new AssertionError("banner image " + index + " is not shown");
    }

    @Test
    public void bannersOpenByTheirType() {
        HomeActivity home = home(0);
        View banner = fragment(home, Home_MallFragment.class).getView().findViewById(R.id.banner);
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Waits until the pager adapter holds 6 pages, meaning the banner data has arrived.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);

        // Each banner type opens something different. Image 0 starts an ACTION_VIEW browser intent
        // and image 1 opens goods detail "3". Image 2 opens announcement "2", and image 3 only
        // shows the not-yet-open toast.
        clickBanner(banner, 0);
        Intent browser = started(home);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://m.shop.example/static/deals/index.html", browser.getDataString());
        clickBanner(banner, 1);
        Intent goods = started(home);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("ID"));
        clickBanner(banner, 2);
        Intent article = started(home);
        assertEquals(AnnounDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("id"));
        assertEquals("暂未开放，敬请期待", toastAfter(() -> clickBanner(banner, 3)));
    }

    @Test
    public void dealGridItemOpensItsPageInTheWebView() {
        HomeActivity home = home(0);
        RecyclerView grid = grid(home);
        clickRow(grid, titled(grid, "京东特惠"));
        Intent web = started(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/static/deals/index.html?from=jd", web.getStringExtra("url"));

        // Starts the web page from the grid's own intent. Its title must be the item's title, and
        // the WebView must load exactly the url extra.
        WebViewActivity page = start(WebViewActivity.class, web);
        assertEquals("京东特惠", text(page, R.id.textTitle));
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(page, R.id.bacBtn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void announcementsListThenDetail() {
        loginDemo();
        // requests wait on a test scheduler, so the right button is tapped while the first list is on its way
        TestScheduler network = new TestScheduler();
        // Routes every io-scheduled request to the test scheduler, so nothing is sent until
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        AnnounActivity announ = start(AnnounActivity.class);
        int red = announ.getResources().getColor(R.color.red_color);
        try {
            // Sends the first list request, then delivers its reply on the main looper. The right
            // tab is tapped next, and its request is sent in turn.
            network.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            click(announ, R.id.rightBtn);
            network.triggerActions();
        } finally {
            // Restores the default io scheduler even if a step fails, so the rest of this test
            // uses it.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The tapped right tab shows red.
        assertEquals(red, ((TextView) announ.findViewById(R.id.rightTV)).getCurrentTextColor());
        RecyclerView list = awaitRows(list(fragment(announ, AnnouFragment.class).getView(), R.id.recycleView));
        List<AnnounEntity> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("商城春季上新公告", rows.get(0).getTitleStr());
        // Tapping left moves the red to the left tab and takes it off the right tab.
        click(announ, R.id.leftBtn);
        assertEquals(red, ((TextView) announ.findViewById(R.id.leftTV)).getCurrentTextColor());
        assertTrue(red != ((TextView) announ.findViewById(R.id.rightTV)).getCurrentTextColor());

        clickRow(list, 1);
        Intent detail = started(announ);
        assertEquals(AnnounDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is started from the tapped row's intent. Its body goes through
        // loadDataWithBaseURL, so the HTML is read from the shadow.
        AnnounDetailsActivity details = start(AnnounDetailsActivity.class, detail);
        idleUntil(() -> text(details, R.id.titleTV).equals("关于完善个人资料的通知"));
        String html = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("完善资料"));
        click(details, R.id.bacBtn);
        assertTrue(details.isFinishing());
        click(announ, R.id.bacBtn);
        assertTrue(announ.isFinishing());
    }

    @Test
    public void categoryChildOpensItsGoodsList() {
        // Index 1 opens on the category tab. The right list shows the children of the first of 3
        // left categories.
        HomeActivity home = home(1);
        View classify = fragment(home, Product_ClassifyFragment.class).getView();
        RecyclerView left = awaitRows(list(classify, R.id.lefRV));
        RecyclerView right = list(classify, R.id.rightRV);
        assertEquals(3, rows(left).size());
        List<ProductEntity> children = rows(right);
        assertEquals("粮油米面", children.get(1).getTitleStr());

        // The child at row 1 opens the goods list with carID "12" and typeIndex 1.
        clickRow(right, 1);
        Intent goods = started(home);
        assertEquals(GoodListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("12", goods.getStringExtra("carID"));
        assertEquals(1, goods.getIntExtra("typeIndex", -1));

        // The third left category has no children, so the right list becomes empty.
        clickRow(left, 2);
        assertEquals(0, rows(right).size());
    }

    @Test
    public void personalCentreShowsTheProfileAndGatesThePartnerApplication() {
        // The server's level is 2 here, which keeps the partner application closed.
        demoUser().put("fxlevelnum", 2);
        PersonalFragment personal = personal();
        HomeActivity home = (HomeActivity) personal.getActivity();
        View view = personal.getView();
        idleUntil(() -> ((TextView) view.findViewById(R.id.tvName)).getText().toString().equals("demo(demo)"));
        assertEquals("公益豆：100.00", ((TextView) view.findViewById(R.id.tvgongyidou)).getText().toString());
        assertEquals("邀请码：888888", ((TextView) view.findViewById(R.id.tvYoqingma)).getText().toString());

        // The refusal toast is shown and no activity is started.
        assertEquals("等级不够", toastAfter(() -> view.findViewById(R.id.tvApply).performClick()));
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Writing level 3 into preferences, with no new reply from the server, opens the
        // application. This shows the gate reads the stored preference.
        USSPUtil.putInt("fxlevelnum", 3);
        view.findViewById(R.id.tvApply).performClick();
        assertEquals(ApplyPartnerActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void newAvatarIsUploadedAndKept() throws Exception {
        PersonalFragment personal = personal();
        // Writes a 7-byte temp file as the compressed image and hands it straight to the
        // fragment's picker callback.
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        PASImage image = new PASImage();
        image.setCompressPath(photo.getPath());
        personal.onSelectImageSuccessSingle(image);

        // Waits until the stored avatar is an http url. The server's user row must hold the same
        // url, and the uploaded file, found by the path from "/upload/" on, must keep all 7 bytes.
        idleUntil(() -> USSPUtil.getString("avatar").startsWith("http"));
        String url = USSPUtil.getString("avatar");
        assertEquals(url, demoUser().get("avatar"));
        assertEquals(7, server.store().file(url.substring(url.indexOf("/upload/"))).length);
    }

    @Test
    public void welfareHubOpensItsRows() {
        loginDemo();
        FuLiAactivityActivity fuli = start(FuLiAactivityActivity.class);
        RecyclerView top = list(fuli, R.id.topRV);
        RecyclerView bottom = list(fuli, R.id.recyclerView);
        // Top rows 0 and 3 open sign-in and the QR-code list. Bottom row 2 opens ShuYiActivity,
        // and bottom row 0 only shows the not-yet-open toast.
        clickRow(top, 0);
        assertEquals(SignActivity.class.getName(), started(fuli).getComponent().getClassName());
        clickRow(top, 3);
        assertEquals(MyQrCodeListActivity.class.getName(), started(fuli).getComponent().getClassName());
        clickRow(bottom, 2);
        assertEquals(ShuYiActivity.class.getName(), started(fuli).getComponent().getClassName());
        assertEquals("暂未开放,敬请期待！", toastAfter(() -> clickRow(bottom, 0)));
    }
}
