package zendanix.H5AE5B664.app.PayUnitls;

/**
 * Results of WeChat pay, share and sign-in, handed on by PayListenerUtils.
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();

    void onShareSuccess();

    void onShareError();

    void onShareCancel();

    void onLoginSuccess(String result);

    void onLoginError();

    void onLoginCancel();
}
