package zendanix.H5AE5B664.Goods.mvp.model.goodsadapter;

/**
 * One payment method of payments.getlist: code (wechatpay, alipay, balancepay, integral), name,
 * memo and status (false = not offered). imageID is set by the pay screen from the code.
 */
public class PayType_Entity {
    private String code;
    private String name;
    private String memo;
    private boolean status;
    private int imageID;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }
}
