// Stand-in for Android-PickerView's wheelview module (com.contrarywind.view.WheelView):
// a plain scrolling wheel with the members the app calls, written from the app's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the adapter's items in rows with the current one in the middle between two divider lines.
 * Dragging or flinging scrolls the rows, tapping a row scrolls it to the middle; when the wheel
 * comes to rest on an item, the OnItemSelectedListener is told its index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final float LINE_SPACING = 2.0f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private String label;
    private boolean centerLabel = true;

    /** Index of the item the wheel rests on. */
    private int selectedItem;
    /** Scroll distance in pixels; item i is in the middle when offsetY == i * itemHeight. */
    private int offsetY;
    private int itemHeight;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offsetY = scroller.getCurrY();
                invalidate();
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            snap();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(20);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (selectedItem >= count) {
            selectedItem = Math.max(0, count - 1);
        }
        stopScrolling();
        offsetY = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        stopScrolling();
        offsetY = selectedItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : selectedItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // This stub scales the size as sp, so it follows the user's font scale, and it accepts any
        // value. The library multiplies by screen density only and ignores sizes of zero or below.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        itemHeight = Math.max(1, (int) Math.ceil(Math.max(metrics.descent - metrics.ascent, px) * LINE_SPACING));
        offsetY = selectedItem * itemHeight;
        requestLayout();
        invalidate();
    }

    /** A unit drawn after the items, e.g. "年"; with isCenterLabel(true) only after the middle one. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        // In the library, items of its IPickerViewData type show their getPickerViewText(). This
        // stub has no such case and falls through to toString().
        if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    // ---- scrolling ----

    private int minOffset() {
        return isLoop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        return isLoop ? Integer.MAX_VALUE / 2 : Math.max(0, getItemsCount() - 1) * itemHeight;
    }

    private int clamp(int offset) {
        return Math.max(minOffset(), Math.min(maxOffset(), offset));
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
    }

    private void smoothScrollTo(int target) {
        stopScrolling();
        scroller.startScroll(0, offsetY, 0, target - offsetY, 250);
        postOnAnimation(scrollStep);
    }

    /** Moves to the nearest item, or, when already there, settles on it. */
    private void snap() {
        int target = clamp(Math.round(offsetY / (float) itemHeight) * itemHeight);
        if (target != offsetY) {
            smoothScrollTo(target);
            return;
        }
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        selectedItem = Math.floorMod(offsetY / itemHeight, count);
        offsetY = selectedItem * itemHeight;
        invalidate();
        // The listener is called at once here, while the library posts this call with a 200 ms
        // delay after the wheel stops.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offsetY = clamp(offsetY + (int) (lastY - y));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    int rows = Math.round((y - getHeight() / 2f) / itemHeight);
                    int current = Math.round(offsetY / (float) itemHeight);
                    smoothScrollTo(clamp((current + rows) * itemHeight));
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, offsetY, 0, (int) -velocity, 0, 0, minOffset(), maxOffset());
                        postOnAnimation(scrollStep);
                    } else {
                        snap();
                    }
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                snap();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        if (count == 0) {
            return;
        }
        int base = Math.floorDiv(offsetY, itemHeight);
        int fraction = offsetY - base * itemHeight;
        int half = (int) Math.ceil(getHeight() / (2f * itemHeight)) + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - fraction;
            boolean inMiddle = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            String text = getContentText(adapter.getItem(index));
            if (label != null && (inMiddle || !centerLabel)) {
                text = text + label;
            }
            Paint paint = inMiddle ? centerPaint : outerPaint;
            canvas.drawText(text, centerX, rowCenter - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
