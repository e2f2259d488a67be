/*
 * Data holder for one page of goods search results: total_page and a list of listBean rows with
 * id, name, prices and picture.
 */
package zendanix.H5AE5B664.member_recommend.mvp.model.entity;

import java.util.List;

/**
 * Reply of the goods search (goods.getlist with search_name): {total_page, list:[goods...]}.
 */
public class SearchGoodsEntity {
    /**
     * Stays 0 when the reply carries no total_page.
     */
    private int total_page;
    /**
     * May be null; SearchProductActivity treats null and an empty list alike as no match.
     */
    private List<listBean> list;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<listBean> getList() {
        return list;
    }

    public void setList(List<listBean> list) {
        this.list = list;
    }

    public static class listBean {
        private String id;
        private String name;
        private String price;
        private String mktprice;
        private String image_url;

        public String getId() {
            // Unlike the goods rows of BargainGoodsEnttity, these getters return null as stored
            // rather than "".
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMktprice() {
            return mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
