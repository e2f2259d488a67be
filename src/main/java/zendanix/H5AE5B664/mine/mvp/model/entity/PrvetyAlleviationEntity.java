/*
 * Models one county entry whose goods sit three levels deep, under goods_data, then data, then
 * list. Every level has a setter as well as a getter, and only the String getters guard against
 * null. Reaching the rows therefore means checking goods_data, data and list in turn.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * One county of a poverty-alleviation region with its goods, nested as goods_data.data.list.
 */
public class PrvetyAlleviationEntity {

    /**
     * xian comes back as an empty string when unset, so it can be shown without a null check.
     */
    private String xian;
    private GoodsDataBean goods_data;

    public String getXian() {
        return xian == null ? "" : xian;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }

    public GoodsDataBean getGoods_data() {
        return goods_data;
    }

    public void setGoods_data(GoodsDataBean goods_data) {
        this.goods_data = goods_data;
    }

    public static class GoodsDataBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * getList returns the stored list itself, so changes made through it also change this
             * object.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One goods row; id opens the goods detail screen.
             */
            public static class ListBean {
                /**
                 * id is an int, so an unset id reads as 0; check for that before using it to open
                 * a detail screen.
                 */
                private int id;
                private String name;
                private String brief;
                private String image_url;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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

                public String getImage_url() {
                    return image_url == null ? "" : image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }
        }
    }
}
