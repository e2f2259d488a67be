package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * The goods an after-sales record names, as goods.getdetial returns it.
 */
public class OrderRefundsGoodsEntity {

    private String image_url;
    private String name;
    private String price;

    public String getImage_url() {
        return image_url == null ? "" : image_url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }
}
