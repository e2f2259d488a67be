/*
 * Mutable holder for one goods item, read by the list and image adapters. Every field is a String,
 * including prices and the count, so no numeric parsing happens here.
 */
package zendanix.H5AE5B664.Goods.mvp.model.goodsadapter;

public class Goods_Entity {
    private String title;
    /**
     * goodsID and id are separate fields with their own setters, and neither is derived from the
     * other.
     */
    private String goodsID;
    private String newPrice;
    /**
     * Prices keep the exact text they were set to, and the adapters print them after ￥ unchanged.
     */
    private String oldPrice;
    private String goodsImgUrl;
    private String id;
    private String goodNumbers;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodNumbers(String goodNumbers) {
        this.goodNumbers = goodNumbers;
    }

    public String getGoodNumbers() {
        return goodNumbers;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
