package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One saved address as user.getshipdetail returns it. area_name is "省 市 县", space-separated,
 * which the edit screen splits into its three region labels.
 */
public class AddressDetailEntity {

    private String name;
    private String mobile;
    private String address;
    private String area_name;
    private String sheng_id;
    private String shi_id;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getAddress() {
        return address == null ? "" : address;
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
