/*
 * Holds one trading record whose amounts, price and counts are stored as Strings, next to int type
 * and status codes, with getters and setters only.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

public class TradingMarketOneEntity {
    private String id;
    /**
     * type and status default to 0 when never set, and the class gives no meaning to their values.
     */
    private int type;

    /**
     * money, money_charge, price, sheng_money and sheng_number stay as text, so no rounding
     * happens here; callers doing arithmetic must parse them, and a null field comes back as "",
     * which fails a numeric parse.
     */
    private String money;

    private String money_charge;

    private int status;

    private String price;

    private String sheng_money;

    private String sheng_number;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_charge() {
        return money_charge == null ? "" : money_charge;
    }

    public void setMoney_charge(String money_charge) {
        this.money_charge = money_charge;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSheng_money() {
        return sheng_money == null ? "" : sheng_money;
    }

    public void setSheng_money(String sheng_money) {
        this.sheng_money = sheng_money;
    }

    public String getSheng_number() {
        return sheng_number == null ? "" : sheng_number;
    }

    public void setSheng_number(String sheng_number) {
        this.sheng_number = sheng_number;
    }
}
