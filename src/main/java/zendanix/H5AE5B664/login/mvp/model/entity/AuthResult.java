package zendanix.H5AE5B664.login.mvp.model.entity;

/**
 * 支付宝授权结果, handed to LoginActivity.aliPayLoginComplete.
 */
public class AuthResult {
}
