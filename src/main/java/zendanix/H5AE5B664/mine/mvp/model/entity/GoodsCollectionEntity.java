/*
 * Holds one page of a user's goods collection, where each row pairs a collection time with a goods
 * record. Text getters turn a missing value into an empty string, but getList and getGoods return
 * null as stored, so callers check those before walking or dereferencing.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * One page of user.goodscollectionlist: list[{ctime (unix seconds), goods{name, image_url,
 * price}}].
 */
public class GoodsCollectionEntity {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public static class listBean {
        private String ctime;
        private GoodsBean goods;

        public String getCtime() {
            return ctime == null ? "" : ctime;
        }

        public GoodsBean getGoods() {
            return goods;
        }
    }

    public static class GoodsBean {
        private String name;
        private String image_url;
        private String price;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getImage_url() {
            return image_url == null ? "" : image_url;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
