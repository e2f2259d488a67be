package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of order.details. remaining is the time left to pay (unpaid) or until the automatic
 * evaluation (received); delivery and express_delivery describe the shipment. The items are
 * Serializable because the detail screen hands them to the after-sales screen.
 */
public class OrderDetailEntity {

    private String remaining;
    private String logistics_name;
    private List<DeliveryBean> delivery;
    private ExpressDeliveryBean express_delivery;
    private List<itemsBeans> items;
    private String goods_amount;
    private String order_amount;
    private String ship_name;
    private String ship_address;
    private String ship_mobile;

    public String getRemaining() {
        return remaining == null ? "" : remaining;
    }

    public String getLogistics_name() {
        return logistics_name == null ? "" : logistics_name;
    }

    public List<DeliveryBean> getDelivery() {
        return delivery;
    }

    public ExpressDeliveryBean getExpress_delivery() {
        return express_delivery;
    }

    public List<itemsBeans> getItems() {
        return items;
    }

    public String getGoods_amount() {
        return goods_amount == null ? "" : goods_amount;
    }

    public String getOrder_amount() {
        return order_amount == null ? "" : order_amount;
    }

    public String getShip_name() {
        return ship_name == null ? "" : ship_name;
    }

    public String getShip_address() {
        return ship_address == null ? "" : ship_address;
    }

    public String getShip_mobile() {
        return ship_mobile == null ? "" : ship_mobile;
    }

    /**
     * One parcel of the shipment; logi_no is the tracking number newly.getexpress takes.
     */
    public static class DeliveryBean {
        private String logi_no;

        public String getLogi_no() {
            return logi_no == null ? "" : logi_no;
        }
    }

    /**
     * When the parcel was sent, as text.
     */
    public static class ExpressDeliveryBean {
        private String time;

        public String getTime() {
            return time == null ? "" : time;
        }
    }

    public static class itemsBeans implements Serializable {
        private String id;
        private String name;
        private String price;
        private int nums;
        private String image_url;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getNums() {
            return nums;
        }

        public String getImage_url() {
            return image_url == null ? "" : image_url;
        }
    }
}
