/*
 * Wraps one content view in a frame and swaps it with loading, empty or error layouts, making one
 * visible at a time. Each state view, the content included, is kept in mLayouts under its key.
 * layout() inflates a state layout the first time it is needed, fills it from the styled
 * attributes or the setter values and adds it as a child. show() hides every stored view and then
 * makes the chosen one visible. wrap() puts a LoadingLayout in place of a view already in a
 * hierarchy, and onFinishInflate() does the same when the frame is declared in XML with the
 * content as its first child.
 */
package zendanix.H5AE5B664.app.widget;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import zendanix.H5AE5B664.R;

public class LoadingLayout extends FrameLayout {

    /**
     * Caller's retry handler, which may be null; mRetryButtonClickListener reads it at click time,
     * so it can be set before or after the error layout is inflated.
     */
    android.view.View.OnClickListener mRetryListener;

    /**
     * Created from the constructor's context and used only by layout() to inflate state layouts.
     */
    LayoutInflater mInflater;


    /**
     * Layout resource ids for each state, which double as keys into mLayouts; the constructor
     * replaces the -1 values with styled or default layouts. mContentId instead holds the content
     * view's own id, set by setContentView().
     */
    int mEmptyResId = -1;
    int mLoadingResId = -1;
    int mErrorResId = -1;
    int mContentId = -1;

    /**
     * Every state view that is currently a child, keyed by layout resource id or, for the content,
     * by view id; a state that has never been shown has no entry, which is why the setters and
     * listeners check containsKey first.
     */
    Map<Integer, View> mLayouts = new HashMap<Integer, View>();

    /**
     * Fixed listener attached to the error layout's container and retry button; it forwards to
     * mRetryListener, so a listener set after inflation still takes effect.
     */
    android.view.View.OnClickListener mRetryButtonClickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mRetryListener != null) {
                mRetryListener.onClick(v);
            }
        }
    };

    /**
     * Wraps the first child of the activity's content frame, so it must be called after the
     * activity's content view is set; with no child getChildAt(0) returns null and wrap(View)
     * throws.
     */
    public static LoadingLayout wrap(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return wrap(content.getChildAt(0));
    }

    /**
     * Wraps the fragment's root view, which must already exist and have a parent, otherwise
     * wrap(View) throws.
     */
    public static LoadingLayout wrap(Fragment fragment) {
        return wrap(fragment.getView());
    }

    /**
     * Puts a new LoadingLayout in the view's place, taking the view's index and layout params so
     * siblings keep their order and the frame fills the same slot. It then moves the view into the
     * frame and registers it as the content state. It throws RuntimeException if the view is null
     * or has no parent.
     */
    public static LoadingLayout wrap(View view) {
        if (view == null) {
            throw new RuntimeException("content view can not be null");
        }
        ViewGroup parent = (ViewGroup) view.getParent();

        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        // The view has to leave its old parent first, because a view that still has a parent
        // cannot be added to another one.
        parent.removeView(view);
        LoadingLayout loadingLayout = new LoadingLayout(view.getContext());
        parent.addView(loadingLayout, index, lp);

        // Added without explicit params, so the view gets the frame's default params while its
        // former params now belong to the frame.
        loadingLayout.addView(view);

        loadingLayout.setContentView(view);

        return loadingLayout;
    }

    /**
     * Both shorter constructors resolve their defaults through the styleLoadingLayout theme
     * attribute.
     */
    public LoadingLayout(Context context) {
        this(context, null, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mInflater = LayoutInflater.from(context);

        // Values are read by index from the LoadingLayout styleable array, falling back to the
        // style named by defStyleAttr and then to LoadingLayoutStyle; the explicit defaults below
        // apply only if none of these sets a value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr,
                R.style.LoadingLayoutStyle);

        // -1 means no empty image was configured; layout() sets the bottom image only when it is
        // not -1.
        mEmptyImage = a.getResourceId(3, -1);
        // When false, layout() hides both empty-state images and shows viewSpace instead; it
        // defaults to true.
        isImage = a.getBoolean(11, true);
        mEmptyImageBottom = a.getResourceId(4, -1);
        mEmptyText = a.getString(6);
        mEmptyTextClick = a.getString(7);
        mErrorImage = a.getResourceId(8, -1);

        mErrorText = a.getString(10);
        mRetryText = a.getString(13);

        mTextColor = a.getColor(14, 0xff999999);
        mTextColorClick = a.getColor(15, 0xff999999);
        // Size fallbacks are 16dp converted to pixels; the texts are later sized with
        // COMPLEX_UNIT_PX, so these values stay in pixels.
        mTextSize = a.getDimensionPixelSize(16, dp2px(16));
        mTextSizeClick = a.getDimensionPixelSize(17, dp2px(16));


        mButtonTextColor = a.getColor(1, 0xff999999);
        mButtonTextSize = a.getDimensionPixelSize(2, dp2px(16));
        mButtonBackground = a.getDrawable(0);

        // The state layouts default to the bundled loading, empty and error layouts, so the show
        // methods work without any setter being called.
        mEmptyResId = a.getResourceId(5, R.layout.globle_loading_layout_empty);
        mLoadingResId = a.getResourceId(12, R.layout.globle_loading_layout_loading);
        mErrorResId = a.getResourceId(9, R.layout.globle_loading_layout_error);

        // Called once every value has been copied into a field; the TypedArray must not be read
        // after this.
        a.recycle();
    }

    /**
     * dp to px
     */
    int dp2px(float dp) {
        // Truncates instead of rounding: at density 1.5, 16dp gives 24px, while 15.5dp gives
        // 23.25, which becomes 23px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Show empty image
     *
     *
     */
    int mEmptyImage;
    /**
     * Show empty bottom image
     *
     *
     */
    int mEmptyImageBottom;

    /**
     * Shared by layout() and image() to decide whether the empty-state images are shown at all.
     */
    boolean isImage;

    /**
     * Show empty text, no text will be displayed when text is null
     *
     *
     */
    CharSequence mEmptyText;
    /**
     * Second empty-state text, shown in empty_text_click, whose clicks are forwarded to myOnClick.
     */
    CharSequence mEmptyTextClick;


    /**
     * Colors and pixel sizes for the two empty texts; the error text reuses mTextColor and
     * mTextSize.
     */
    int mTextColor;
    int mTextColorClick;
    int mTextSize;
    int mTextSizeClick;

    /**
     * Show error image
     *
     *
     */
    int mErrorImage;
    /**
     * Show error text, no text will be displayed when text is null
     *
     *
     */
    CharSequence mErrorText;
    /**
     * Show retry button text, no button will be shown when text is null
     *
     *
     */
    CharSequence mRetryText;

    /**
     * Style for the error layout's retry_button, applied once when that layout is inflated.
     */
    int mButtonTextColor;
    int mButtonTextSize;
    Drawable mButtonBackground;

    /**
     * For XML use: keeps only the first child as the content, removes any other children,
     * registers the content and makes it visible; with no children nothing is registered.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() == 0)
            return;// has no child view

        if (getChildCount() > 1)
            this.removeViews(1, getChildCount() - 1);

        View contentView = this.getChildAt(0);
        setContentView(contentView);

        showContent();
    }

    /**
     * Keyed by the view's id, so show(mContentId) finds the content in mLayouts and never tries to
     * inflate it.
     */
    private void setContentView(View contentView) {
        mContentId = contentView.getId();
        mLayouts.put(mContentId, contentView);
    }

    /**
     * Switching to a different layout drops any inflated view of the old one, so the new resource
     * is inflated on the next showLoading(); passing the current id keeps the existing view.
     * Returns this for chaining.
     */
    public LoadingLayout setLoading(int resId) {
        if (mLoadingResId != resId) {
            remove(mLoadingResId);
            mLoadingResId = resId;
        }

        return this;
    }

    /**
     * Follows the same replacement rule as setLoading(); a new empty layout is filled again from
     * the stored texts, images and listeners when it is inflated.
     */
    public LoadingLayout setEmpty(int resId) {
        if (mEmptyResId != resId) {
            remove(mEmptyResId);
            mEmptyResId = resId;
        }

        return this;
    }



    /**
     * If the empty layout is already inflated, the listener runs on it at once; otherwise layout()
     * calls it when the layout is first inflated.
     */
    public LoadingLayout setOnEmptyInflateListener(OnInflateListener onEmptyInflateListener) {
        mOnEmptyInflateListener = onEmptyInflateListener;
        if (mOnEmptyInflateListener != null && mLayouts.containsKey(mEmptyResId))
            mOnEmptyInflateListener.onInflate(mLayouts.get(mEmptyResId));
        return this;
    }

    /**
     * Same rule as setOnEmptyInflateListener(): it runs at once if the error layout exists,
     * otherwise later from layout().
     */
    public LoadingLayout setOnErrorInflateListener(OnInflateListener onErrorInflateListener) {
        mOnErrorInflateListener = onErrorInflateListener;
        if (mOnErrorInflateListener != null && mLayouts.containsKey(mErrorResId))
            mOnErrorInflateListener.onInflate(mLayouts.get(mErrorResId));
        return this;
    }



    /**
     * Stores the images for later inflations and, if the empty layout already exists, updates it
     * now through image(), which also hides the bottom image when isImage is false.
     */
    public LoadingLayout setEmptyImage(int resId, int emptyImageBottom) {
        mEmptyImage = resId;
        mEmptyImageBottom = emptyImageBottom;
        image(mEmptyResId, R.id.empty_image, mEmptyImage, R.id.empty_image_bottom, mEmptyImageBottom);
        return this;
    }

    /**
     * Stored values are used when the layout is inflated, and an existing empty layout is updated
     * now through text(); only the text changes, while colors and sizes stay as set at inflation.
     */
    public LoadingLayout setEmptyText(String top, String bottom) {
        mEmptyText = top;
        mEmptyTextClick = bottom;
        text(mEmptyResId, R.id.empty_text, mEmptyText, R.id.empty_text_click, mEmptyTextClick);
        return this;
    }


    /**
     * Stores the image for later inflation and sets error_image on an error layout that already
     * exists.
     */
    public LoadingLayout setErrorImage(int resId) {
        mErrorImage = resId;
        image(mErrorResId, R.id.error_image, mErrorImage, 1, 1);
        return this;
    }

    /**
     * Stored for inflation and also pushed into error_text of an error layout that already exists.
     */
    public LoadingLayout setErrorText(String errorText) {
        mErrorText = errorText;
        text(mErrorResId, R.id.error_text, mErrorText, 1, "");
        return this;
    }

    /**
     * Changes only the button text; layout() is the one place that switches the button to VISIBLE,
     * and it does so only when the text is not null.
     */
    public LoadingLayout setRetryText(String RetryText) {
        mRetryText = RetryText;
        text(mErrorResId, R.id.retry_button, mRetryText, 1, "");
        return this;
    }

    /**
     * Read at click time by mRetryButtonClickListener, so it may be set before or after
     * showError().
     */
    public LoadingLayout setRetryListener(android.view.View.OnClickListener retryListener) {
        mRetryListener = retryListener;

        return this;
    }

    /**
     * Targets for clicks on empty_text_click and empty_image_bottom, reached through
     * onClickListener and bottomOnclickListener.
     */
    OnClickListener myOnClick;
    OnClickListener bottomOnClick;

    public LoadingLayout setMyListener(android.view.View.OnClickListener retryListener) {
        myOnClick = retryListener;

        return this;
    }

    public LoadingLayout setBottomOnClick(android.view.View.OnClickListener bottomOnClick) {
        this.bottomOnClick = bottomOnClick;
        return this;
    }

    /**
     * Each show method may inflate its layout on the first call; showContent() relies on wrap() or
     * onFinishInflate() having registered the content.
     */
    public void showLoading() {
        show(mLoadingResId);
    }

    public void showEmpty() {
        show(mEmptyResId);
    }

    public void showError() {
        show(mErrorResId);
    }

    public void showContent() {
        show(mContentId);
    }

    /**
     * Hides every registered view before looking up the target, so a layout that is inflated here
     * (added as GONE) and all the others stay hidden except the one made visible.
     */
    private void show(int resId) {
        for (View view : mLayouts.values()) {
            view.setVisibility(View.GONE);
        }

        View layout = layout(resId);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Removes a state's view from both the map and the frame; an id that was never inflated is
     * ignored.
     */
    private void remove(int resId) {
        if (mLayouts.containsKey(resId)) {
            View view = mLayouts.remove(resId);
            this.removeView(view);
        }
    }

    /**
     * Returns the cached view, or inflates the layout without attaching it (so its root params are
     * still built for this frame), adds it hidden and caches it. For the empty and error layouts
     * it then wires images, texts, styles and click relays from the current field values and calls
     * the matching inflate listener; any other layout, such as loading, is added as is. Missing
     * child views are skipped, so a custom layout may leave any of them out.
     */
    private View layout(int resId) {
        if (mLayouts.containsKey(resId)) {
            return mLayouts.get(resId);
        }

        View view = mInflater.inflate(resId, this, false);
        view.setVisibility(View.GONE);
        this.addView(view);

        mLayouts.put(resId, view);
        // The branch is picked by comparing with the current state ids, so whichever layout id
        // equals mEmptyResId is treated as the empty state.
        if (resId == mEmptyResId) {
            ImageView imageView = (ImageView) view.findViewById(R.id.empty_image);
            View viewSpace = view.findViewById(R.id.viewSpace);
            if (isImage) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    // An exception from setImageResource is only printed, and the empty layout is
                    // still built.
                    try {
                        imageView.setImageResource(mEmptyImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (viewSpace != null) viewSpace.setVisibility(View.GONE);
            } else {
                if (imageView != null) imageView.setVisibility(View.GONE);
                if (viewSpace != null) viewSpace.setVisibility(View.VISIBLE);
            }


            // Hidden when isImage is false; otherwise it keeps the layout's own drawable unless
            // mEmptyImageBottom was set. The click relay is attached either way.
            ImageView imageBottom = (ImageView) view.findViewById(R.id.empty_image_bottom);
            if (imageBottom != null) {
                if (!isImage) {
                    imageBottom.setVisibility(View.GONE);
                } else if (mEmptyImageBottom != -1) {
                    imageBottom.setImageResource(mEmptyImageBottom);
                }
                imageBottom.setOnClickListener(bottomOnclickListener);
            }

            TextView textView = ((TextView) view.findViewById(R.id.empty_text));
            if (textView != null) {
                textView.setText(mEmptyText);
                textView.setTextColor(mTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            TextView textViewClick = ((TextView) view.findViewById(R.id.empty_text_click));
            if (textViewClick != null) {
                textViewClick.setText(mEmptyTextClick);
                textViewClick.setTextColor(mTextColorClick);
                textViewClick.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeClick);
                textViewClick.setOnClickListener(onClickListener);
            }
            if (mOnEmptyInflateListener != null) {
                mOnEmptyInflateListener.onInflate(view);
            }
        } else if (resId == mErrorResId) {
            // The ll_error container and the retry button both relay to mRetryListener, so a tap
            // anywhere on the container retries.
            LinearLayout layClick = ((LinearLayout) view.findViewById(R.id.ll_error));
            if (layClick != null) {
                layClick.setOnClickListener(mRetryButtonClickListener);
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.error_image);
            if (imageView != null) {
                imageView.setImageResource(mErrorImage);
            }

            TextView textView = ((TextView) view.findViewById(R.id.error_text));
            if (textView != null) {
                textView.setText(mErrorText);
                textView.setTextColor(mTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            TextView buttonView = (TextView) view.findViewById(R.id.retry_button);
            if (buttonView != null) {
                buttonView.setText(mRetryText);
                buttonView.setTextColor(mButtonTextColor);
                buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mButtonTextSize);
                buttonView.setBackground(mButtonBackground);
                buttonView.setOnClickListener(mRetryButtonClickListener);
                // Made visible only when retry text exists; with null text the button keeps
                // whatever visibility the layout declares.
                if (mRetryText != null)
                    buttonView.setVisibility(View.VISIBLE);
            }
            if (mOnErrorInflateListener != null) {
                mOnErrorInflateListener.onInflate(view);
            }
        }

        return view;
    }

    /**
     * Shared helper for the setters: it does nothing until the layout is inflated, and it sets
     * each text only where the id is found inside that layout.
     */
    private void text(int layoutId, int textViewId, CharSequence text, int textViewId2, CharSequence text_2) {
        if (mLayouts.containsKey(layoutId)) {
            TextView textView = (TextView) mLayouts.get(layoutId).findViewById(textViewId);
            if (textView != null) {
                textView.setText(text);
            }
            TextView textView2 = (TextView) mLayouts.get(layoutId).findViewById(textViewId2);
            if (textView2 != null) {
                textView2.setText(text_2);
            }
        }
    }

    /**
     * Works like text() on an inflated layout only: the first image is always set, and the second
     * gets image_2 when isImage is true or is hidden when it is false.
     */
    private void image(int layoutId, int imageId, int image, int image2, int image_2) {
        if (mLayouts.containsKey(layoutId)) {
            ImageView imageView = (ImageView) mLayouts.get(layoutId).findViewById(imageId);
            if (imageView != null) {
                imageView.setImageResource(image);
            }
            ImageView imageView2 = (ImageView) mLayouts.get(layoutId).findViewById(image2);
            if (isImage) {
                if (imageView2 != null) {
                    imageView2.setImageResource(image_2);
                }
            } else if (imageView2 != null) {
                imageView2.setVisibility(GONE);
            }
        }
    }

    /**
     * Relay attached to empty_text_click that forwards to myOnClick, which may be set at any time
     * or stay null.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myOnClick != null) {
                myOnClick.onClick(v);
            }
        }
    };

    /**
     * Relay attached to empty_image_bottom that forwards to bottomOnClick when it is set.
     */
    View.OnClickListener bottomOnclickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bottomOnClick != null) {
                bottomOnClick.onClick(v);
            }
        }
    };

    /**
     * Called by layout() right after the empty or error layout is wired, and by the setters if
     * that layout already exists.
     */
    OnInflateListener mOnEmptyInflateListener;
    OnInflateListener mOnErrorInflateListener;



    /**
     * An interface to notify you that the view is inflated, you may need these
     * if you want to change the default layout.
     */
    public interface OnInflateListener {
        /**
         * Receives the root view of the inflated state layout after the defaults are applied, so
         * changes made here override them.
         */
        void onInflate(View view);
    }
}
