/*
 * Holds one shopping-cart row as plain mutable fields, all text except two Boolean selection
 * flags, filled through setters after the empty constructor. Cart_ListAdapter reads the title,
 * price, count, image URL and isChoose flag from it when it binds a row.
 */
package zendanix.H5AE5B664.mvp.model.cartAdapter;

public class Cart_Entity {

    private String productID;       //商品id
    private String stock;           //库存

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductID() {
        return productID;
    }
    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStock() {
        return stock;
    }
    public Cart_Entity(){
    }

    /**
     * This flag is separate from isChoose, and the list adapter reads only isChoose, so setting
     * this one alone does not change the row's check image.
     */
    private Boolean is_select;

    public void setIs_select(Boolean is_select) {
        this.is_select = is_select;
    }

    public Boolean getIs_select() {
        return is_select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }
    private String goodsImgUrl;


    private String title;
    /**
     * Price and count are kept as strings and shown exactly as given, so any arithmetic on them
     * needs parsing first.
     */
    private String price;
    private String numbers;
    private Boolean isChoose;


    //选中
    public void setChoose(Boolean isChoose) {
        this.isChoose = isChoose;
    }

    public Boolean getChoose() {
        return this.isChoose;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getNumbers() {
        return this.numbers;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }
}
