package zendanix.H5AE5B664.mine.mvp.model.entity;

import java.io.Serializable;

/**
 * One saved shipping address of user.getusership. Serializable because the address list, in
 * picker mode, hands the chosen one back to the order screens as an extra. area_id is the county
 * id; sheng_id and shi_id are its province and city, area_name "省 市 县". is_def is 1 for the
 * default address.
 */
public class AddressEntity implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private int is_def;
    private String address;
    private String area_id;
    private String area_name;
    private String sheng_id;
    private String shi_id;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public int getIs_def() {
        return is_def;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getArea_id() {
        return area_id == null ? "" : area_id;
    }

    public String getArea_name() {
        return area_name == null ? "" : area_name;
    }

    public String getSheng_id() {
        return sheng_id == null ? "" : sheng_id;
    }

    public String getShi_id() {
        return shi_id == null ? "" : shi_id;
    }
}
