package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;
import java.util.Map;

/**
 * The market board: today's price limits, the open buy and sell price levels and the average
 * prices over the day. status is the payload's own success flag, which the presenter checks
 * instead of the envelope's.
 */
public class TradingMarketEntity {

    private boolean status;
    private PPriceBean p_price;
    private List<BuyListBean> buy_list;
    private List<SellListBean> sell_list;
    private TimelogBean timelog;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public PPriceBean getP_price() {
        return p_price;
    }

    public void setP_price(PPriceBean p_price) {
        this.p_price = p_price;
    }

    public List<BuyListBean> getBuy_list() {
        return buy_list;
    }

    public void setBuy_list(List<BuyListBean> buy_list) {
        this.buy_list = buy_list;
    }

    public List<SellListBean> getSell_list() {
        return sell_list;
    }

    public void setSell_list(List<SellListBean> sell_list) {
        this.sell_list = sell_list;
    }

    public TimelogBean getTimelog() {
        return timelog;
    }

    public void setTimelog(TimelogBean timelog) {
        this.timelog = timelog;
    }

    /**
     * Prices as numeric text: the rise (ceiling) and fall (floor) limits and the opening price.
     */
    public static class PPriceBean {
        private String rise_price;
        private String fall_price;
        private String p_buy_price;

        public String getRise_price() {
            return rise_price == null ? "" : rise_price;
        }

        public void setRise_price(String rise_price) {
            this.rise_price = rise_price;
        }

        public String getFall_price() {
            return fall_price == null ? "" : fall_price;
        }

        public void setFall_price(String fall_price) {
            this.fall_price = fall_price;
        }

        public String getP_buy_price() {
            return p_buy_price == null ? "" : p_buy_price;
        }

        public void setP_buy_price(String p_buy_price) {
            this.p_buy_price = p_buy_price;
        }
    }

    /**
     * One buy price level and the quantity open at it. price stays text, because it is passed on
     * as a String extra.
     */
    public static class BuyListBean {
        private String price;
        private String numberall;

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumberall() {
            return numberall == null ? "" : numberall;
        }

        public void setNumberall(String numberall) {
            this.numberall = numberall;
        }
    }

    /**
     * One sell price level, shaped like BuyListBean.
     */
    public static class SellListBean {
        private String price;
        private String numberall;

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumberall() {
            return numberall == null ? "" : numberall;
        }

        public void setNumberall(String numberall) {
            this.numberall = numberall;
        }
    }

    /**
     * Average price per time point, keyed "yyyy-MM-dd HH:mm:ss", one map per side.
     */
    public static class TimelogBean {
        private Map<String, Double> buy;
        private Map<String, Double> sell;

        public Map<String, Double> getBuy() {
            return buy;
        }

        public void setBuy(Map<String, Double> buy) {
            this.buy = buy;
        }

        public Map<String, Double> getSell() {
            return sell;
        }

        public void setSell(Map<String, Double> sell) {
            this.sell = sell;
        }
    }
}
