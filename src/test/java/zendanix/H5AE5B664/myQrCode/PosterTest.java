/*
 * Checks the poster flow from the list to the QR code itself. The demo user logs in with the user
 * id and invite code saved locally. The poster list must show two rows, and tapping the first must
 * start the detail screen. That screen must show the invite code and load a QR image. The QR image
 * the server stores for the demo user is then decoded with ZXing and must link to the shop index
 * carrying the same invite code. Last, the detail screen is destroyed, and a later share-cancel
 * event must add no toast.
 */
package zendanix.H5AE5B664.myQrCode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.PayUnitls.PayListenerUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.HomeShopTest;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeDetailActivityActivity;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;
import zendanix.H5AE5B664.myQrCode.mvp.ui.fragment.MyQrCodeFragment;

/** J66: a poster carries the user's QR code and invitation code. */
public class PosterTest extends HomeShopTest {

    @Test
    public void posterShowsTheUsersQrCode() throws Exception {
        loginDemo();
        USSPUtil.putString("userID", "1");
        // Saved before the first screen starts; the detail screen's code text asserted below,
        // 邀请码：888888, carries this same value.
        USSPUtil.putString("inviteCode", "888888");
        MyQrCodeListActivity posters = start(MyQrCodeListActivity.class);
        RecyclerView grid = awaitRows(list(fragment(posters, MyQrCodeFragment.class).getView(), R.id.tutorial_detali_RV));
        assertEquals(2, rows(grid).size());
        clickRow(grid, 0);
        Intent open = started(posters);
        assertEquals(MyQrCodeDetailActivityActivity.class.getName(), open.getComponent().getClassName());

        // Built with a controller kept in hand, not through start(), so the screen can be paused,
        // stopped and destroyed at the end of the test.
        ActivityController<MyQrCodeDetailActivityActivity> screen = Robolectric.buildActivity(MyQrCodeDetailActivityActivity.class, open).setup();
        MyQrCodeDetailActivityActivity poster = screen.get();
        idleUntil(() -> text(poster, R.id.codeNumber).equals("邀请码：888888"));
        ImageView qr = poster.findViewById(R.id.qrCodeImg);
        // Loaded from the stand-in rather than the placeholder or error picture (those come from resources).
        idleUntil(() -> {
            Drawable d = qr.getDrawable();
            return d != null && shadowOf(d).getCreatedFromResId() == -1;
        });

        // The QR is decoded from the file stored under the user's userqrcode path, not from the
        // ImageView. getRGB fills one ARGB int per pixel, row by row with a stride equal to the
        // width, which is the layout RGBLuminanceSource reads.
        String path = (String) demoUser().get("userqrcode");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(server.store().file(path)));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("http://m.shop.example/#index?yq_code=888888", link);

        // once the poster is left, a WeChat share reply no longer reaches it
        screen.pause().stop().destroy();
        // The count is taken after destroy and compared after addShareCancel; any toast the
        // callback still raised would make the two counts differ.
        int toasts = ShadowToast.shownToastCount();
        PayListenerUtils.getInstance(poster).addShareCancel();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
