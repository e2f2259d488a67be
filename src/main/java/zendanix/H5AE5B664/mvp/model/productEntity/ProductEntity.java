/*
 * Plain holder for a product's ID, image URL, title and click flag, with one unchecked getter and
 * setter per field.
 */
package zendanix.H5AE5B664.mvp.model.productEntity;

public class ProductEntity {
    private String ID;
    private String imageUrl;
    /**
     * Boxed Boolean, so it stays null until setClick runs; unboxing getClick() into a boolean
     * before then throws NullPointerException.
     */
    private Boolean isClick;
    private String titleStr;


    public void setID(String ID) {
        this.ID = ID;
    }
    public String getID() {
        return this.ID;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }
    public String getTitleStr() {
        return this.titleStr;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }
    public Boolean getClick() {
        return this.isClick;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getImageUrl() {
        return this.imageUrl;
    }
}
