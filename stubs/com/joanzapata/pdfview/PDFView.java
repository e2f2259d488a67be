// Stand-in for android-pdfview (com.joanzapata.pdfview.PDFView). The real view renders PDF pages
// with native code; this plain stand-in renders nothing: it checks the file, counts it as one page
// and reports the load and the page shown through the listeners.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.joanzapata.pdfview.exception.FileNotPresentException;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends SurfaceView {

    private int pageCount;
    private int currentPage;
    private OnDrawListener onDrawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts configuring the display of {@code file}; throws if the file does not exist. */
    public Configurator fromFile(File file) {
        if (!file.exists()) {
            throw new FileNotPresentException(file.getAbsolutePath() + "does not exist.");
        }
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onDrawListener != null && pageCount > 0) {
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    public class Configurator {
        private final File source;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;
        private OnDrawListener onDrawListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        /**
         * The minimap, vertical swipe and swipe switch are only stored and change nothing in this
         * stub, while android-pdfview applies them to how pages are shown and scrolled.
         */
        private boolean showMinimap = false;
        private boolean swipeVertical = false;
        private boolean enableSwipe = true;

        private Configurator(File source) {
            this.source = source;
        }

        /** The page shown first, from 1. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            if (!source.exists()) {
                throw new FileNotPresentException(source.getAbsolutePath() + "does not exist.");
            }
            // Every file counts as one page here and nothing is rendered, unlike android-pdfview,
            // which decodes the document to get its real page count and draw its pages.
            pageCount = 1;
            currentPage = Math.max(1, Math.min(defaultPage, pageCount));
            PDFView.this.onDrawListener = onDrawListener;
            setWillNotDraw(false);
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
            invalidate();
        }
    }
}
