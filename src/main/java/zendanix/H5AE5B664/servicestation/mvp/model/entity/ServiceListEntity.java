/*
 * Holds one entry of the user's service-station application list, filled from the server response
 * and shown by the list screen. Every String getter except getReason turns null into an empty
 * string, so views can bind them directly without checks. The int fields stay 0 when no value is
 * set.
 */
package zendanix.H5AE5B664.servicestation.mvp.model.entity;

public class ServiceListEntity {
    private int id;
    private int userid;
    private String name;
    private String phone;
    private String addressimg;
    private String address;
    /**
     * money is kept as text, not as a number, so any arithmetic on it needs a parse first.
     */
    private String money;
    private String reason;
    private int status;
    /**
     * ctime_date and utime stay as text in the server's format; nothing here parses them.
     */
    private String ctime_date;
    private String utime;
    private String remark;
    private int area_id;


    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressimg() {
        return addressimg == null ? "" : addressimg;
    }

    public void setAddressimg(String addressimg) {
        this.addressimg = addressimg;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtime_date() {
        return ctime_date == null ? "" : ctime_date;
    }

    public void setCtime_date(String ctime_date) {
        this.ctime_date = ctime_date;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    /**
     * Returns reason as stored, so unlike the other String getters this one can return null and
     * callers must handle it.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUtime() {
        return utime == null ? "" : utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }
}
