/*
 * Holds a plain record of an image, an id, a type id and two text fields, exposed through getters
 * and setters only.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

public class GoodsCatEntity {
    private int goods_type_id;

    private String img;

    private int id;

    private String qx_name;

    private String address;

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Unlike getImg, this getter and getAddress return the field as stored, so a null value
     * reaches the caller unchanged.
     */
    public String getQx_name() {
        return qx_name;
    }

    public void setQx_name(String qx_name) {
        this.qx_name = qx_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGoods_type_id() {
        return goods_type_id;
    }

    public void setGoods_type_id(int goods_type_id) {
        this.goods_type_id = goods_type_id;
    }
}
