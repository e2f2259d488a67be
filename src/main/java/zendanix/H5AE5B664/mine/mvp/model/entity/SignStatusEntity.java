/*
 * Carries one user's status snapshot: several boolean flags, two int counters and three text
 * fields, each behind a getter and setter with no logic beyond null handling. Boolean flags read
 * false and ints read 0 until set, and the username, avatar and user_id getters return "" instead
 * of null. It implements Serializable, so the whole snapshot can be put into a Bundle and read
 * back.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;

public class SignStatusEntity implements Serializable {

    /**
     * Boolean fields use is-prefixed getters while setters keep the field name, so isAdduserstatus
     * pairs with setAdduserstatus.
     */
    private boolean adduserstatus;
    private String username;
    private boolean look_status;
    private boolean guanzhu_status;
    private int yuanbao;
    private String avatar;
    private String user_id;
    private boolean fillstatus;
    private boolean fx_status;
    private boolean downapp_status;
    private boolean signstatus;
    /**
     * evendays and yuanbao are plain ints with no bounds, so a value that was never set cannot be
     * told apart from a real 0.
     */
    private int evendays;

    public boolean isDownapp_status() {
        return downapp_status;
    }

    public void setDownapp_status(boolean downapp_status) {
        this.downapp_status = downapp_status;
    }

    public boolean isSignstatus() {
        return signstatus;
    }

    public void setSignstatus(boolean signstatus) {
        this.signstatus = signstatus;
    }

    public int getEvendays() {
        return evendays;
    }

    public void setEvendays(int evendays) {
        this.evendays = evendays;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getYuanbao() {
        return yuanbao;
    }

    public void setYuanbao(int yuanbao) {
        this.yuanbao = yuanbao;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isFillstatus() {
        return fillstatus;
    }

    public void setFillstatus(boolean fillstatus) {
        this.fillstatus = fillstatus;
    }

    public boolean isFx_status() {
        return fx_status;
    }

    public void setFx_status(boolean fx_status) {
        this.fx_status = fx_status;
    }

    public boolean isLook_status() {
        return look_status;
    }

    public void setLook_status(boolean look_status) {
        this.look_status = look_status;
    }

    public boolean isAdduserstatus() {
        return adduserstatus;
    }

    public void setAdduserstatus(boolean adduserstatus) {
        this.adduserstatus = adduserstatus;
    }

    public boolean isGuanzhu_status() {
        return guanzhu_status;
    }

    public void setGuanzhu_status(boolean guanzhu_status) {
        this.guanzhu_status = guanzhu_status;
    }
}
