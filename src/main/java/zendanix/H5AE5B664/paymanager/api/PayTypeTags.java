/*
 * Defines one shared integer flag, SDK_PAY_FLAG, equal to 1.
 */
package zendanix.H5AE5B664.paymanager.api;

/**
 * 类描述:支付回调类型标识
 */
public interface PayTypeTags {

    int SDK_PAY_FLAG = 1;

}
