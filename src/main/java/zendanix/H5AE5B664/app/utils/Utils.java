/*
 * Builds QR code bitmaps with ZXing and can draw a logo over their center. createQRImage chains
 * the two steps: it turns 230dp into pixels, encodes at level H, the highest error correction, and
 * overlays the logo at a fifth of the width. When a step cannot go on it returns null, or hands
 * back its input unchanged, instead of throwing.
 */
package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成(zxing)及加 logo
 */
public class Utils {

    /**
     * 生成二维码
     *
     * @param content              内容
     * @param width                宽(px)
     * @param height               高(px)
     * @param characterSet         字符集，例如 "UTF-8"；空串不设置
     * @param errorCorrectionLevel 容错级别 L/M/Q/H；空串不设置(默认 L)
     * @param margin               空白边距(模块数)；空串不设置
     * @param colorBlack           黑色块的颜色
     * @param colorWhite           白色块的颜色
     * @return 二维码图片；内容为空或编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // A size of zero or less could not hold any pixels, so it returns null just like empty
        // content does.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            // ZXing parses these hint strings itself: a level other than L/M/Q/H, or a margin that
            // is not a whole number, makes encode throw IllegalArgumentException, which the catch
            // turns into null.
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) lands at y * width + x: with width
                    // 230, the point (5, 2) is index 465.
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels is exactly width entries long.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在二维码中间加 logo
     *
     * @param src          二维码
     * @param logo         logo
     * @param logoPercent  logo 宽度占二维码宽度的比例(0-1)，例如 0.2
     * @return 加了 logo 的新图片；src 为 null 时为 null，logo 为 null 时返回 src
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }
        if (logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return src;
        }
        // A ratio outside (0, 1] falls back to 0.2.
        if (logoPercent <= 0 || logoPercent > 1) {
            logoPercent = 0.2f;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // scale makes the logo's drawn width equal to logoPercent of the code's width: a 690-px
        // code at 0.2 with a 276-px logo gives 690 * 0.2 / 276 = 0.5.
        float scale = srcWidth * logoPercent / logo.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // src is drawn before scaling, so the code keeps its size. Scaling about the center and
        // then drawing the logo centered in unscaled coordinates keeps the shrunk logo centered.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logo.getWidth()) / 2f, (srcHeight - logo.getHeight()) / 2f, null);
        return bitmap;
    }

    /**
     * 230dp 见方、黑白、中间带 logo 的二维码
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        // Converts dp to pixels, rounding to nearest: at density 3, 230 * 3 + 0.5 = 690.5, which
        // becomes 690.
        int size = (int) (230 * context.getResources().getDisplayMetrics().density + 0.5f);
        // If encoding fails, qr is null and addLogo returns that null.
        Bitmap qr = createQRCodeBitmap(content, size, size, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        return addLogo(qr, logo, 0.2f);
    }
}
