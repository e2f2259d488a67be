// Stand-in for android-pdfview (com.joanzapata.pdfview.listener.OnDrawListener).
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

/** Called after the view is drawn, to draw on top of the shown page. */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
