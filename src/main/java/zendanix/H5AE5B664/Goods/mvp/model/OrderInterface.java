/*
 * Sort strings for the goods list, each a field name followed by asc or desc; DEFAULT is empty.
 */
package zendanix.H5AE5B664.Goods.mvp.model;

public interface OrderInterface {
    //默认
    String DEFAULT="";
    //价格升序
    String PRICE_ASC="price asc";
    //价格降序
    String PRICE_DESC="price desc";
    //销量升序
    String BUY_ASC="buy_count asc";
    //销量降序
    String BUY_DESC="buy_count desc";
}
