/*
 * Holds the record that submitPaperVolunteer wraps in its BaseResponse. Its fields come in three
 * kinds: String getters map null to an empty string, int fields fall back to 0 when absent, and
 * four Object fields are handed back exactly as deserialization left them. Many names match
 * VolunteerPaperEntity, but several types differ, so values cannot be copied between the two
 * classes without converting them.
 */
package zendanix.H5AE5B664.volunteer.mvp.model.entity;

public class SubmitPaperVolunteerEntity {
    private int id;
    private int uid;
    private String name;
    private int num;
    private String userimg;
    private String card;
    private int ship_id;
    /**
     * Amounts are kept as text as received, so any sum or comparison needs the caller to parse
     * them first. An absent amount reads as "" through its getter, and Double.parseDouble would
     * throw on that.
     */
    private String totalmoney;
    private String cardmoney;
    private String copymoney;
    private String postagemoney;
    private int is_pay;
    /**
     * An int here but a String in VolunteerPaperEntity; the same goes for delivertime,
     * receipttime, reject_time and ctime.
     */
    private int paytime;
    private int deliverstatus;
    private int delivertime;
    /**
     * Typed Object, so the value's runtime class depends on how deserialization read it, and
     * callers must check or cast it before use.
     */
    private Object delivercode;
    /**
     * An int here, while VolunteerPaperEntity types the same name as Object.
     */
    private int kuaidi;
    private int receipttime;
    private Object paytype;
    private int source;
    private int type;
    private int is_reject;
    private Object reject_text;
    private int reject_time;
    /**
     * An int here, a String in VolunteerPaperEntity.
     */
    private int is_outmoney;
    private Object payment_id;
    private int is_show;
    private int ctime;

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
        // Example: a totalmoney that was never set comes back as "", not null.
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

    /**
     * A plain int, so a response without is_pay leaves 0, which looks the same as an explicit 0.
     */
    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getPaytime() {
        return paytime;
    }

    public void setPaytime(int paytime) {
        this.paytime = paytime;
    }

    public int getDeliverstatus() {
        return deliverstatus;
    }

    public void setDeliverstatus(int deliverstatus) {
        this.deliverstatus = deliverstatus;
    }

    public int getDelivertime() {
        return delivertime;
    }

    public void setDelivertime(int delivertime) {
        this.delivertime = delivertime;
    }

    /**
     * Example: if the response has no delivercode, this returns null rather than "", unlike
     * getName or getCard.
     */
    public Object getDelivercode() {
        return delivercode;
    }

    public void setDelivercode(Object delivercode) {
        this.delivercode = delivercode;
    }

    public int getKuaidi() {
        return kuaidi;
    }

    public void setKuaidi(int kuaidi) {
        this.kuaidi = kuaidi;
    }

    public int getReceipttime() {
        return receipttime;
    }

    public void setReceipttime(int receipttime) {
        this.receipttime = receipttime;
    }

    public Object getPaytype() {
        return paytype;
    }

    public void setPaytype(Object paytype) {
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

    public int getReject_time() {
        return reject_time;
    }

    public void setReject_time(int reject_time) {
        this.reject_time = reject_time;
    }

    public int getIs_outmoney() {
        return is_outmoney;
    }

    public void setIs_outmoney(int is_outmoney) {
        this.is_outmoney = is_outmoney;
    }

    public Object getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(Object payment_id) {
        this.payment_id = payment_id;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * Last field; like the other ints it defaults to 0 when the response lacks it.
     */
    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }
}
