// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) ResponseErrorListener: told of every error a subscriber passes on.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };
}
