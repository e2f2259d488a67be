package zendanix.H5AE5B664.subscription.mvp.model.entity;

/**
 * The payment order created for a subscription: ids is the order id and total_money the amount,
 * both handed to the pay screen as text.
 */
public class FarmOrderEntity {

    private String ids;
    private String total_money;

    public String getIds() {
        return ids == null ? "" : ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getTotal_money() {
        return total_money == null ? "" : total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
