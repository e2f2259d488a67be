// Stand-in for ShareSDK (cn.sharesdk.framework) PlatformDb: the signed-in account of a platform (none on this machine).
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    void clear() {
        userId = null;
        userName = null;
        token = null;
    }
}
