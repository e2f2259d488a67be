/*
 * Holds the single record that getElectronicsVolunteer wraps in its BaseResponse. Each String
 * getter turns a null field into an empty string, so views can show values without null checks.
 * The setters store whatever they are given, null included.
 */
package zendanix.H5AE5B664.volunteer.mvp.model.entity;

public class ElectronicsCertificateEntity {

    /**
     * Plain int, so an id missing from the response stays 0.
     */
    private int id;
    private String card_id;
    private String idnumber;
    private String zz_name;
    private String zz_address;
    private String name;
    private String sex;
    private String addtime;
    private String userimg1;
    /**
     * Like id, an absent status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCard_id() {
        // Example: after setCard_id(null) the field holds null but this returns "", so a caller
        // testing for null never sees it and should test isEmpty instead.
        return card_id == null ? "" : card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getIdnumber() {
        return idnumber == null ? "" : idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getZz_name() {
        return zz_name == null ? "" : zz_name;
    }

    public void setZz_name(String zz_name) {
        this.zz_name = zz_name;
    }

    public String getZz_address() {
        return zz_address == null ? "" : zz_address;
    }

    public void setZz_address(String zz_address) {
        this.zz_address = zz_address;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUserimg1() {
        return userimg1 == null ? "" : userimg1;
    }

    public void setUserimg1(String userimg1) {
        this.userimg1 = userimg1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
