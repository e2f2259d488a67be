package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.util.List;

/**
 * Reply of cart.getlist: the cart rows and the freight. Money values are Strings that read ""
 * when absent.
 */
public class CarListEntity {
    private String cost_freight;
    private List<ListBean> list;

    public String getCost_freight() {
        return cost_freight == null ? "" : cost_freight;
    }

    public void setCost_freight(String cost_freight) {
        this.cost_freight = cost_freight;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One cart row: its id (the cart id cart.add answers) and the product in it.
     */
    public static class ListBean {
        private String id;
        private ProductsBean products;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ProductsBean getProducts() {
            return products;
        }

        public void setProducts(ProductsBean products) {
            this.products = products;
        }

        /**
         * price is the unit price, amount the row total (price × nums).
         */
        public static class ProductsBean {
            private String price;
            private String amount;

            public String getPrice() {
                return price == null ? "" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount == null ? "" : amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
