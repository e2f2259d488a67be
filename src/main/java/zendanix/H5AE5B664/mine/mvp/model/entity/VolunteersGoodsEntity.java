/*
 * Models the gift goods reply as a settable list of goods rows, each with a name, an image, an
 * HTML intro and a nested product record. Text getters return an empty string for null. getList
 * and getProduct return what was stored, so a row without a product yields null.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * Reply of goods.getgiftgoods: the volunteer / gift goods, each with its product (SKU).
 */
public class VolunteersGoodsEntity {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public void setList(List<listBean> list) {
        this.list = list;
    }

    public static class listBean {
        /**
         * goods_id names the goods, while product.id names the SKU; the two are distinct and must
         * not be swapped when adding to the cart.
         */
        private String goods_id;
        private String goods_name;
        private String imgurl;
        /**
         * HTML description of the goods.
         */
        private String intro;
        private ProductBean product;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * The product (SKU) id is what cart.add takes as product_id.
         */
        public static class ProductBean {
            private String id;
            /**
             * price belongs to the product rather than the goods row, so reading it means going
             * through getProduct and checking for null first.
             */
            private String price;

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
