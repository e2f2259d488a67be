/*
 * Holds the display data for one item in mutable fields. Each setter stores its argument as given,
 * and the matching getter returns it unchanged, with no checks or conversion.
 */
package zendanix.H5AE5B664.mvp.model.fragmentEntity;

/**
 * One entry of the home page (grid item, recommended goods) or of the welfare hub. Every field
 * stays at its default until its setter is called.
 */
public class FragmentEntity {
    private String title;
    private String picUrl;
    /**
     * This is a primitive, so it reads as 0 until setPicId is called. The String fields read as
     * null instead.
     */
    private int picId;
    private String link;
    private String type;
    /**
     * number and both prices are kept as text. Nothing here parses or compares them, so whatever
     * format the setter receives is what the getter returns.
     */
    private String number;
    private String newPrice;
    private String oldPrice;

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Returns null, not an empty string, when setTitle was never called. Every other String getter
     * in this class behaves the same way.
     */
    public String getTitle() {
        return this.title;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
    public int getPicId() {
        return this.picId;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public String getLink() {
        return this.link;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return this.type;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    public String getNumber() {
        return this.number;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }
    public String getNewPrice() {
        return this.newPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }
    public String getOldPrice() {
        return this.oldPrice;
    }
}
