package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One fx.incomelist row. Every field is text, because the screen compares status and send_uid as
 * text ("0.0", "0") and shows money directly.
 */
public class InComeEntity {
    private String money;
    private String send_name;
    private String send_uid;
    private String today;
    private String dec;
    private String status;

    public String getMoney() {
        return money == null ? "" : money;
    }

    public String getSend_name() {
        return send_name == null ? "" : send_name;
    }

    public String getSend_uid() {
        return send_uid == null ? "" : send_uid;
    }

    public String getToday() {
        return today == null ? "" : today;
    }

    public String getDec() {
        return dec == null ? "" : dec;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
