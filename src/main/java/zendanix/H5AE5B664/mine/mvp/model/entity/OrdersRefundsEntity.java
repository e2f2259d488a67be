/*
 * Models one page of the after-sales list, where each record carries its id, its codes and a
 * nested order summary with the ordered goods. Text getters replace null with an empty string.
 * getList, getOrder and getItems return whatever was stored, null included. The int codes stay 0
 * when never set.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * One page of order.aftersaleslist: each record with its type (1 refund / 2 return / 3 exchange),
 * status (1 pending / 2 approved / 3 refused) and the order it belongs to. aftersales_id is text
 * because the detail screens read it back with getStringExtra.
 */
public class OrdersRefundsEntity {

    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public static class listBean {
        private String aftersales_id;
        /**
         * type and status use the same code sets as the detail reply's info, so labels for the
         * list and the detail screen can come from one mapping.
         */
        private int type;
        private int status;
        private OrderBean order;

        public String getAftersales_id() {
            return aftersales_id == null ? "" : aftersales_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * Both amounts stay as text and are neither parsed nor summed here; an empty string
             * stands for a missing value.
             */
            private String order_amount;
            private String cost_freight;
            private List<ItemsBean> items;

            public String getOrder_amount() {
                return order_amount == null ? "" : order_amount;
            }

            public String getCost_freight() {
                return cost_freight == null ? "" : cost_freight;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String image_url;
                private String name;
                private String price;
                /**
                 * nums is an int, so a missing count reads as 0 rather than as empty text.
                 */
                private int nums;

                public String getImage_url() {
                    return image_url == null ? "" : image_url;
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
            }
        }
    }
}
