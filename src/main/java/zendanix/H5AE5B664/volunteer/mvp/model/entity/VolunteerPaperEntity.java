/*
 * Holds one element of the list that getPaperVolunteer wraps in its BaseResponse. It shares most
 * field names with SubmitPaperVolunteerEntity, but it stores most of the time-named values as
 * Strings and adds shipping and display fields. Most String getters map null to an empty string,
 * but a few return the field as stored, and the Object getters also pass null through.
 */
package zendanix.H5AE5B664.volunteer.mvp.model.entity;

public class VolunteerPaperEntity {

    private int id;
    private int uid;
    private String name;
    private int num;
    private String userimg;
    private String card;
    private int ship_id;
    private String totalmoney;
    private String cardmoney;
    private String copymoney;
    private String postagemoney;
    private int is_pay;
    /**
     * A String here, unlike the int of the same name in SubmitPaperVolunteerEntity, so code that
     * moves a value between the two must convert it.
     */
    private String paytime;
    private int deliverstatus;
    private String delivertime;
    private String delivercode;
    /**
     * Typed Object, so its runtime class depends on how deserialization read it, and callers must
     * check its type, and null, before use.
     */
    private Object kuaidi;
    private String receipttime;
    private String paytype;
    private int source;
    private int type;
    private int is_reject;
    private Object reject_text;
    private String reject_time;
    /**
     * Kept as a String, so any numeric check must parse it first, and its getter can return null.
     */
    private String is_outmoney;
    private String payment_id;
    private int is_show;
    private String ctime;
    /**
     * A separate String field from the int deliverstatus above. Setting one leaves the other
     * unchanged, so code that updates the status must set whichever field the view reads.
     */
    private String deliverstatuss;
    /**
     * This and the fields below have no counterpart in SubmitPaperVolunteerEntity.
     */
    private String paystatus;
    private String shipusername;
    private String mobile;
    private String address;
    private String typename;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserimg() {
        return userimg == null ? "" : userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getCard() {
        return card == null ? "" : card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getShip_id() {
        return ship_id;
    }

    public void setShip_id(int ship_id) {
        this.ship_id = ship_id;
    }

    public String getTotalmoney() {
        return totalmoney == null ? "" : totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getCardmoney() {
        return cardmoney == null ? "" : cardmoney;
    }

    public void setCardmoney(String cardmoney) {
        this.cardmoney = cardmoney;
    }

    public String getCopymoney() {
        return copymoney == null ? "" : copymoney;
    }

    public void setCopymoney(String copymoney) {
        this.copymoney = copymoney;
    }

    public String getPostagemoney() {
        return postagemoney == null ? "" : postagemoney;
    }

    public void setPostagemoney(String postagemoney) {
        this.postagemoney = postagemoney;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getPaytime() {
        return paytime == null ? "" : paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public int getDeliverstatus() {
        return deliverstatus;
    }

    public void setDeliverstatus(int deliverstatus) {
        this.deliverstatus = deliverstatus;
    }

    public String getDelivertime() {
        // Returns the text stored by either setter, or "" when neither stored one.
        return delivertime == null ? "" : delivertime;
    }

    public void setDelivertime(String delivertime) {
        this.delivertime = delivertime;
    }

    /**
     * Overload for an int: concatenating with "" stores its decimal text, so setDelivertime(1500)
     * makes getDelivertime return "1500" and setDelivertime(-3) gives "-3". Unlike the String
     * overload, it can never store null.
     */
    public void setDelivertime(int deliverTime){
        delivertime = "" + deliverTime;
    }

    /**
     * No null fallback, unlike most String getters here: a missing code comes back as null, so
     * check it before calling methods on it.
     */
    public String getDelivercode() {
        return delivercode;
    }

    public void setDelivercode(String delivercode) {
        this.delivercode = delivercode;
    }

    public Object getKuaidi() {
        return kuaidi;
    }

    public void setKuaidi(Object kuaidi) {
        this.kuaidi = kuaidi;
    }

    public String getReceipttime() {
        return receipttime == null ? "" : receipttime;
    }

    public void setReceipttime(String receipttime) {
        this.receipttime = receipttime;
    }

    public String getPaytype() {
        return paytype == null ? "" : paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_reject() {
        return is_reject;
    }

    public void setIs_reject(int is_reject) {
        this.is_reject = is_reject;
    }

    public Object getReject_text() {
        return reject_text;
    }

    public void setReject_text(Object reject_text) {
        this.reject_text = reject_text;
    }

    /**
     * This also returns the raw field, so it can be null.
     */
    public String getReject_time() {
        return reject_time;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    /**
     * Also the raw field, so null reaches the caller when the value is absent.
     */
    public String getIs_outmoney() {
        return is_outmoney;
    }

    public void setIs_outmoney(String is_outmoney) {
        this.is_outmoney = is_outmoney;
    }

    public String getPayment_id() {
        // Example: an unset payment_id returns "", while SubmitPaperVolunteerEntity returns its
        // Object payment_id as is.
        return payment_id == null ? "" : payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getDeliverstatuss() {
        return deliverstatuss == null ? "" : deliverstatuss;
    }

    public void setDeliverstatuss(String deliverstatuss) {
        this.deliverstatuss = deliverstatuss;
    }

    public String getPaystatus() {
        return paystatus == null ? "" : paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getShipusername() {
        return shipusername == null ? "" : shipusername;
    }

    public void setShipusername(String shipusername) {
        this.shipusername = shipusername;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Last getter; like the other shipping and display fields, it maps null to "".
     */
    public String getTypename() {
        return typename == null ? "" : typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
