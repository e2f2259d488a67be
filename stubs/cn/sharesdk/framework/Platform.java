// Stand-in for ShareSDK (cn.sharesdk.framework) Platform. The WeChat client is not on this machine, so every
// share, sign-in and user query reports failure to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /**
     * Nothing in this stub ever sets a token, so this stays false, whereas the real platform
     * reports true after a successful sign-in.
     */
    public boolean isAuthValid() {
        return mDb.getToken() != null;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
    }

    public PlatformDb getDb() {
        return mDb;
    }

    private void fail(final int action) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        final Throwable error = new IllegalStateException("The WeChat client is not installed");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action, error);
            }
        });
    }

    @Override
    public String toString() {
        return getName();
    }

    public static class ShareParams {
        private String imagePath;
        private int shareType;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
