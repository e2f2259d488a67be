/*
 * Checks that each promotion list screen shows the names of its own goods, in order, and that
 * tapping a row opens the goods details for that row's id. One shared helper does the work, and
 * each test supplies the screen, the list view id and the expected names.
 */
package zendanix.H5AE5B664.member_recommend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import zendanix.H5AE5B664.Goods.mvp.ui.activity.GoodsDetailsActivity;
import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.member_recommend.mvp.model.entity.BargainGoodsEnttity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.BargainPriceActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.HuanGouActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.MemberListActivity;
import zendanix.H5AE5B664.member_recommend.mvp.ui.activity.RecommendListActivity;
import zendanix.H5AE5B664.mvp.HomeShopTest;

/** J61: each promotional list shows the goods of its promotion and opens their details. */
public class PromotionListsTest extends HomeShopTest {

    /**
     * Starts the screen, waits for rows, and compares the names in display order. It then taps a
     * row and checks the intent that is started.
     */
    private void showsItsGoods(Class<? extends Activity> screen, int listId, String... names) {
        Activity activity = start(screen);
        RecyclerView list = awaitRows(list(activity, listId));
        List<BargainGoodsEnttity.DataBean> rows = rows(list);
        List<String> shown = new ArrayList<>();
        for (BargainGoodsEnttity.DataBean row : rows) {
            shown.add(row.getName());
        }
        assertEquals(java.util.Arrays.asList(names), shown);

        // Tapping the second row rather than the first checks that the id passed belongs to the
        // clicked row.
        clickRow(list, 1);
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the row's id as the string extra "ID".
        assertEquals(rows.get(1).getId(), details.getStringExtra("ID"));
    }

    @Test
    public void bargainPrices() {
        loginDemo();
        showsItsGoods(BargainPriceActivity.class, R.id.rvBargainPrice,
                "赣南脐橙 5斤装", "五常大米 5kg", "云南普洱茶饼 357g", "竹炭牙膏 3支装", "竹编收纳篮");
    }

    @Test
    public void exchangeZone() {
        loginDemo();
        showsItsGoods(HuanGouActivity.class, R.id.rvMember,
                "五常大米 5kg", "高山绿茶 250g", "红枣枸杞茶 礼盒", "植物洗发水 500ml", "公益手工布包");
    }

    @Test
    public void memberGoods() {
        loginDemo();
        showsItsGoods(MemberListActivity.class, R.id.rvMember,
                "烟台红富士苹果 10斤", "农家菜籽油 5L", "云南普洱茶饼 357g", "植物洗发水 500ml", "公益手工布包");
    }

    @Test
    public void weeklyRecommendations() {
        loginDemo();
        showsItsGoods(RecommendListActivity.class, R.id.rvRecommend,
                "赣南脐橙 5斤装", "农家菜籽油 5L", "高山绿茶 250g", "竹炭牙膏 3支装", "天然洗衣皂 6块");
    }
}
