// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) RxErrorHandler: holds the context and the app's error listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        // A missing listener falls back to EMPTY here, so errors are dropped; the library's
        // build() throws IllegalStateException when no ResponseErrorListener is set.
        this.mListener = builder.listener != null ? builder.listener : ResponseErrorListener.EMPTY;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Passes the error on to the listener. */
    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) {
                throw new IllegalStateException("Context is required");
            }
            return new RxErrorHandler(this);
        }
    }
}
