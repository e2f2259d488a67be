/*
 * Receives WeChat open SDK callbacks. onCreate builds an IWXAPI with the app id from
 * USBaseApplication and hands the launching intent to it. onNewIntent does the same for later
 * intents. The SDK then calls onResp, which routes the result by error code and request type to
 * the PayListenerUtils singleton and closes the screen. The screen shows no content of its own.
 */
package zendanix.H5AE5B664.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zendanix.H5AE5B664.app.PayUnitls.PayListenerUtils;
import zendanix.H5AE5B664.app.base.USBaseApplication;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private String TAG = WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // api is only set here, so onNewIntent depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, USBaseApplication.getWxAppid());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent instead of the one that started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests that WeChat sends to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("微信返回的码: ",  baseResp.errCode + "    " + baseResp.getType());
        // In the SDK, 0, -1 and -2 are ERR_OK, ERR_COMM and ERR_USER_CANCEL. Any other code
        // notifies no listener.
        switch (baseResp.errCode) {
            case 0:
                // Type 1 is the auth (login) request, so the cast to SendAuth.Resp holds and its
                // code is passed on. Type 2 goes to the share callbacks, and every other type goes
                // to the generic callbacks.
                if (baseResp.getType() == 1) { //微信登录
                    String code = ((SendAuth.Resp) baseResp).code;
                    PayListenerUtils.getInstance(this).addLoginSuccess(code);
                } else if (baseResp.getType() == 2) {
                    PayListenerUtils.getInstance(this).addShareSuccess();
                } else {
                    PayListenerUtils.getInstance(this).addSuccess();
                }
                break;
            case -1:
               if (baseResp.getType() == 1) { //微信登录
                    PayListenerUtils.getInstance(this).addLoginError();
                } else if (baseResp.getType() == 2) {
                    PayListenerUtils.getInstance(this).addShareError();
                } else {
                    PayListenerUtils.getInstance(this).addError();
                }
                break;
            case -2:
                if (baseResp.getType() == 1) { //微信登录
                    PayListenerUtils.getInstance(this).addLoginCancel();
                } else if (baseResp.getType() == 2) {
                    PayListenerUtils.getInstance(this).addShareCancel();
                } else {
                    PayListenerUtils.getInstance(this).addCancel();
                }
                break;
            default:
                break;
        }
        // The activity finishes after every response, including codes that notified no listener.
        finish();
    }
}
