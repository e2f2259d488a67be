/*
 * Renders views into new ARGB_8888 bitmaps owned by the caller; the views are only drawn, except
 * that a view not yet laid out is first measured and laid out.
 */
package zendanix.H5AE5B664.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

/**
 * 把布局画成图片(用于保存、分享)
 */
public class LayoutToImage {

    /**
     * 整个 ScrollView 的内容(包括屏幕外的部分)，白色背景。
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // Sums the children's laid-out heights, which reach past the visible area, so the
        // ScrollView must already be laid out or the height is 0.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 视图当前的样子；还没有布局过的视图先按内容大小测量、布局。
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED with size 0 lets the view take its natural content size, which then
            // becomes its bounds for drawing.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
