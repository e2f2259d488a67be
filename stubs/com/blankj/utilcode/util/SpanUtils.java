// Stand-in for AndroidUtilCode (com.blankj.utilcode.util) SpanUtils: builds styled text segment by segment.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Each append starts a new segment; the setters style the segment appended last. create() returns
 * the text and, when built with with(TextView), also puts it into that TextView.
 */
public final class SpanUtils {
    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText;
    private boolean mHasForeground;
    private int mForegroundColor;
    private int mFontSize = -1;
    private ClickableSpan mClickSpan;
    private boolean mHasClick;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView textView) {
        this.mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        applyLast();
        mText = text;
        return this;
    }

    public SpanUtils appendLine() {
        applyLast();
        mText = "\n";
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        mHasForeground = true;
        return this;
    }

    /** Size in pixels. */
    public SpanUtils setFontSize(int size) {
        mFontSize = size;
        return this;
    }

    public SpanUtils setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        mClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        if (mTextView != null) {
            if (mHasClick) {
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private void applyLast() {
        if (mText != null) {
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (mHasForeground) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, flag);
            }
            if (mFontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, false), start, end, flag);
            }
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, start, end, flag);
                mHasClick = true;
            }
        }
        mText = null;
        mHasForeground = false;
        mFontSize = -1;
        mClickSpan = null;
    }
}
