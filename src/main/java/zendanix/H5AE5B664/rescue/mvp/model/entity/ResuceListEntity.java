/*
 * Read-only holder for one row that is filled from a reply, since no setters exist. Each String
 * getter turns a missing value into an empty string, while status is read as is.
 */
package zendanix.H5AE5B664.rescue.mvp.model.entity;

/**
 * One rescue.finddata row. status runs 1..13 with its text in statuss; ctime is unix seconds;
 * voucher is an image url; money is the investigation deposit paid.
 */
public class ResuceListEntity {
    private String id;
    private String name;
    private String usertime;
    /**
     * Primitive, so a row without a status reads as 0, which lies outside the 1..13 range.
     */
    private int status;
    private String statuss;
    private String ctime;
    private String utime;
    private String voucher;
    private String reason;
    private String remark;
    private String money;

    public String getId() {
        // Returns "" rather than null when the field is missing. Callers can therefore compare it
        // or show it without a null check, and every String getter here does the same.
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUsertime() {
        return usertime == null ? "" : usertime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatuss() {
        return statuss == null ? "" : statuss;
    }

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }

    public String getUtime() {
        return utime == null ? "" : utime;
    }

    public String getVoucher() {
        return voucher == null ? "" : voucher;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }
}
