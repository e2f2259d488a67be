package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One open order at a chosen price level: its price and quantity.
 */
public class TradingTwoEntity {

    private String price;
    private String number;

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
