package zendanix.H5AE5B664.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

/**
 * Third-party sign-in through ShareSDK, and saving a poster bitmap so that it can be shared.
 * Sign-in results go to the OnBlockListener: ssoSuccess(1, user info), or ssoFailure with -1 for
 * an error and -2 for a cancel.
 */
public class ShareClass {
    private OnBlockListener onBlockListener;

    public interface OnBlockListener {
        void ssoSuccess(int type, Map<String, String> userInfo);

        void ssoFailure(int type, String errMsg);
    }

    public void setOnBlockListener(OnBlockListener onBlockListener) {
        this.onBlockListener = onBlockListener;
    }

    public void ssoUserInfo(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                PlatformDb db = platform.getDb();
                Map<String, String> userInfo = new HashMap<>();
                userInfo.put("userId", db.getUserId());
                userInfo.put("userName", db.getUserName());
                userInfo.put("token", db.getToken());
                if (onBlockListener != null) {
                    onBlockListener.ssoSuccess(1, userInfo);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                if (onBlockListener != null) {
                    onBlockListener.ssoFailure(-1, t == null ? "" : t.getMessage());
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (onBlockListener != null) {
                    onBlockListener.ssoFailure(-2, "");
                }
            }
        });
        platform.showUser(null);
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder and returns its path, or "" when it
     * could not be written.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
