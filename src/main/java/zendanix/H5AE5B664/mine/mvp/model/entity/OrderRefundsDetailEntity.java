/*
 * Holds the after-sales detail reply, with everything under one info object that may itself be
 * null. Text getters fall back to an empty string, but the int codes do not: an unset code reads
 * as 0, which matches none of the listed values. The lists and the two bill objects are also
 * returned as stored, so they must be null-checked before use.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * Reply of order.aftersalesinfo, under info. type 1 refund / 2 return / 3 exchange; status 1
 * pending / 2 approved / 3 refused. bill_refund (status 1 refunding / 2 refunded / 3 refused) and
 * bill_reship (status 1 not sent / 2 sent / 3 received) refine an approved record. For an
 * exchange y_goods_id is the original goods and goods_id the replacement.
 */
public class OrderRefundsDetailEntity {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * type and status are independent codes, so for example a return (2) can also be refused
         * (3); read both before deciding which bill object applies.
         */
        private int type;
        private int status;
        private String refund;
        private String reason;
        private List<ImagesBean> images;
        private List<itemBean> items;
        /**
         * Each bill object has its own status codes, kept apart from the record's status, and
         * either object can be null.
         */
        private BillReshipBean bill_reship;
        private BillRefundBean bill_refund;
        /**
         * Both goods ids fall back to an empty string, so an empty value cannot be told apart from
         * a missing one.
         */
        private String goods_id;
        private String y_goods_id;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getRefund() {
            return refund == null ? "" : refund;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<itemBean> getItems() {
            return items;
        }

        public BillReshipBean getBill_reship() {
            return bill_reship;
        }

        public BillRefundBean getBill_refund() {
            return bill_refund;
        }

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getY_goods_id() {
            return y_goods_id == null ? "" : y_goods_id;
        }

        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url == null ? "" : url;
            }
        }

        public static class itemBean {
            private String image_url;
            private String name;
            private int nums;

            public String getImage_url() {
                return image_url == null ? "" : image_url;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getNums() {
                return nums;
            }
        }

        /**
         * reship_id is kept as text and, like the other strings here, is never returned as null.
         */
        public static class BillReshipBean {
            private String reship_id;
            private int status;

            public String getReship_id() {
                return reship_id == null ? "" : reship_id;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class BillRefundBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
