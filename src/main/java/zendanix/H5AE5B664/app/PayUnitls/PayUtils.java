package zendanix.H5AE5B664.app.PayUnitls;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import zendanix.H5AE5B664.app.base.USBaseApplication;

/**
 * 微信支付(payType 1)和支付宝支付(payType 2)。The outcome goes to the PayResultListener screens
 * through PayListenerUtils: addSuccess / addCancel / addError. WeChat reports its result later
 * through wxapi.WXEntryActivity; when WeChat is not installed the payment fails at once.
 */
public class PayUtils {

    public static final int WECHAT_PAY = 1;
    public static final int ALI_PAY = 2;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PayUtils(Context context) {
        this.context = context;
    }

    public static PayUtils getInstance(Context context) {
        return new PayUtils(context);
    }

    /**
     * 微信支付：data 是服务器下单返回的预支付参数(appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign)。
     */
    public void pay(int payType, Map<String, Object> data) {
        if (payType != WECHAT_PAY || data == null) {
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        String appId = USBaseApplication.getWxAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = data.containsKey("appid") ? text(data.get("appid")) : appId;
        req.partnerId = text(data.get("partnerid"));
        req.prepayId = text(data.get("prepayid"));
        req.packageValue = text(data.get("package"));
        req.nonceStr = text(data.get("noncestr"));
        req.timeStamp = text(data.get("timestamp"));
        req.sign = text(data.get("sign"));
        if (!api.sendReq(req)) {
            PayListenerUtils.getInstance(context).addError();
        }
    }

    /**
     * 支付宝支付：orderInfo 是服务器签好名的订单串。
     */
    public void pay(int payType, String orderInfo) {
        if (payType != ALI_PAY || orderInfo == null || !(context instanceof Activity)) {
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        final Activity activity = (Activity) context;
        // PayTask blocks until the cashier closes, so it runs off the main thread; the listeners
        // are called back on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String status = result == null ? null : result.get("resultStatus");
            mainHandler.post(() -> {
                if ("9000".equals(status)) {
                    PayListenerUtils.getInstance(context).addSuccess();
                } else if ("6001".equals(status)) {
                    PayListenerUtils.getInstance(context).addCancel();
                } else {
                    PayListenerUtils.getInstance(context).addError();
                }
            });
        }).start();
    }

    /**
     * Gson reads numbers as Double; WeChat wants them as whole-number text (1690000000, not 1.69E9).
     */
    private static String text(Object value) {
        if (value instanceof Number) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        return value == null ? "" : String.valueOf(value);
    }
}
