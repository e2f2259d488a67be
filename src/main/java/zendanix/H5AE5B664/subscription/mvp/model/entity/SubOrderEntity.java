/*
 * Plain data holder for one shipment row, with a getter and setter for every field. Each String
 * getter except the courier name turns a null field into an empty string, so callers can bind text
 * without null checks.
 */
package zendanix.H5AE5B664.subscription.mvp.model.entity;

/**
 * One shipment of a subscription certificate. status 2 means received; any other value counts as
 * shipped and still open for confirmation.
 */
public class SubOrderEntity {

    /**
     * Defaults to 0 until set, and 0 is not 2, so an unset status reads as shipped and still open.
     */
    private int id;
    private int status;
    private String cover;
    private String name;
    /**
     * Price and weight stay as text exactly as they were set; nothing here parses or formats them.
     */
    private String price;
    private String sn;
    private String weight;
    private String logi_name;
    private String logi_no;
    private String utime;
    private String memo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * May return null; the row shows an empty courier name then.
     */
    public String getLogi_name() {
        return logi_name;
    }

    public void setLogi_name(String logi_name) {
        this.logi_name = logi_name;
    }

    public String getLogi_no() {
        // Unlike getLogi_name, this turns null into an empty string, so a missing tracking number
        // never reaches the caller as null.
        return logi_no == null ? "" : logi_no;
    }

    public void setLogi_no(String logi_no) {
        this.logi_no = logi_no;
    }

    public String getUtime() {
        return utime == null ? "" : utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
