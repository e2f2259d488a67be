package zendanix.H5AE5B664.subscription.mvp.model.entity;

import java.io.Serializable;

/**
 * One farm delivery address. Serializable because the address picker hands the chosen row back to
 * the apply screen as an intent extra. address is the street part; area_str holds province, city
 * and county separated by spaces, and area_id is the county id.
 */
public class AddressListEntity implements Serializable {

    private int id;
    private String name;
    private String mobile;
    /**
     * 1 marks the default address; any other value, 0 included, is not the default.
     */
    private int is_def;
    private String address;
    private String area_id;
    private String area_str;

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

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_id() {
        return area_id == null ? "" : area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_str() {
        return area_str == null ? "" : area_str;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
    }
}
