package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * Reply data of order.create: the id of the new order.
 */
public class CreateOrderEntity {
    private String order_id;

    public String getOrder_id() {
        return order_id == null ? "" : order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
