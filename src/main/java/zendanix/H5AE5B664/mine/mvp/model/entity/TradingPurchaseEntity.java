/*
 * Holds the user's open market orders as two lists, one per side. Each list can be set and is
 * returned as stored, possibly null. Buy rows carry an int id and a side type as well as price,
 * quantity and time. Sell rows carry only those last three, so nothing in a sell row identifies it
 * on its own.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * The user's own market orders, buys and sells in separate lists.
 */
public class TradingPurchaseEntity {

    private List<BuyBean> buy;
    private List<SellBean> sell;

    public List<BuyBean> getBuy() {
        return buy;
    }

    public void setBuy(List<BuyBean> buy) {
        this.buy = buy;
    }

    public List<SellBean> getSell() {
        return sell;
    }

    public void setSell(List<SellBean> sell) {
        this.sell = sell;
    }

    /**
     * One buy order. type is the side (1 buy) sent back when the order is revoked.
     */
    public static class BuyBean {
        /**
         * id and type are ints, so they read 0 until set, while the text fields read as empty
         * strings.
         */
        private int id;
        private int type;
        /**
         * price and number stay as text so they can be shown as received; parse them only after
         * checking for the empty-string fallback.
         */
        private String price;
        private String number;
        private String mtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public String getMtime() {
            return mtime == null ? "" : mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }
    }

    /**
     * One sell order: its price, quantity and time.
     */
    public static class SellBean {
        /**
         * Sell rows keep price, number and mtime in the same text form as buy rows.
         */
        private String price;
        private String number;
        private String mtime;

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

        public String getMtime() {
            return mtime == null ? "" : mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }
    }
}
