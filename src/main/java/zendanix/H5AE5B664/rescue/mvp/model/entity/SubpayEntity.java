package zendanix.H5AE5B664.rescue.mvp.model.entity;

/**
 * rescue.subpay: the deposit order's id and amount, handed to the pay screen as order type 8.
 */
public class SubpayEntity {
    private int id;
    private String money;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }
}
