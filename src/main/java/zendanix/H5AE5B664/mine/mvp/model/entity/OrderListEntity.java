package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of order.getorderlist. The status fields are ints the list folds into one state
 * (待付款, 待发货, ...); order_id is text because the detail and evaluate screens read it back with
 * getStringExtra. Items are Serializable because the list hands them to other screens as extras.
 */
public class OrderListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_id;
        /**
         * 1 normal, 2 finished, anything else cancelled.
         */
        private int status;
        /**
         * 2 paid, 4 refunded (after-sales).
         */
        private int pay_status;
        /**
         * 3 shipped.
         */
        private int ship_status;
        /**
         * 2 receipt confirmed.
         */
        private int confirm;
        /**
         * 2 evaluated.
         */
        private int is_comment;
        private String goods_amount;
        private String order_amount;
        private String cost_freight;
        private List<ItemsBean> items;

        public String getOrder_id() {
            return order_id == null ? "" : order_id;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getShip_status() {
            return ship_status;
        }

        public int getConfirm() {
            return confirm;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public String getGoods_amount() {
            return goods_amount == null ? "" : goods_amount;
        }

        public String getOrder_amount() {
            return order_amount == null ? "" : order_amount;
        }

        public String getCost_freight() {
            return cost_freight == null ? "" : cost_freight;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One goods row of an order. value, content and picEntities are not sent by the server:
         * they hold the star score (5 until a star is tapped), the typed comment and the pictures
         * picked on the evaluate screen.
         */
        public static class ItemsBean implements Serializable {
            private String goods_id;
            private String id;
            private String name;
            private String price;
            private int nums;
            private String image_url;
            private int value = 5;
            private String content = "";
            private List<RelationPicEntity> picEntities;

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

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

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Never null: the evaluate screen adds uploaded pictures to it and walks it on submit.
             */
            public List<RelationPicEntity> getPicEntities() {
                if (picEntities == null) {
                    picEntities = new ArrayList<>();
                }
                return picEntities;
            }

            public void setPicEntities(List<RelationPicEntity> picEntities) {
                this.picEntities = picEntities;
            }
        }
    }
}
