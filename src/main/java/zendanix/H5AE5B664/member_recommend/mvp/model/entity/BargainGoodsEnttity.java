/*
 * Plain data holder for a goods list reply: an outer object wraps a ListBean, which wraps the list
 * of DataBean goods rows read by the list adapters. Only DataBean guards against null, so callers
 * check getList() and getData() themselves.
 */
package zendanix.H5AE5B664.member_recommend.mvp.model.entity;

import java.util.List;

/**
 * Reply of the four promotional lists (goods.getgoodstejia, goods.getgiftgoods499,
 * goods.getpushgoodsdata, goods.getgoodsvipday): {list:{data:[goods...]}}.
 */
public class BargainGoodsEnttity {
    /**
     * Null when the reply has no list object; nothing here replaces it with an empty one.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<DataBean> data;

        /**
         * Returned as stored, so it may be null or empty.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * One goods item. Prices are Strings that read "" when absent.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String brief;
        private String price;
        private String mktprice;
        private String image_url;

        public String getId() {
            // Each getter maps null to "", so an adapter building "￥" + getPrice() for a missing
            // price shows "￥" instead of "￥null".
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief == null ? "" : brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMktprice() {
            return mktprice == null ? "" : mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public String getImage_url() {
            return image_url == null ? "" : image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
