// Stand-in for ShareSDK (cn.sharesdk.framework) ShareSDK: looks up the WeChat platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private static Wechat sWechat;
    private static WechatMoments sMoments;

    private ShareSDK() {
    }

    /** The platform of that name, or null for a platform this app does not carry. */
    public static synchronized Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            if (sWechat == null) {
                sWechat = new Wechat();
            }
            return sWechat;
        }
        if (WechatMoments.NAME.equals(name)) {
            if (sMoments == null) {
                sMoments = new WechatMoments();
            }
            return sMoments;
        }
        return null;
    }
}
