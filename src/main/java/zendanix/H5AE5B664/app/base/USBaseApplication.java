package zendanix.H5AE5B664.app.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.AppManager;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.core.ResponseErrorListener;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hosts the app component every presenter is built from: one repository manager on Retrofit and
 * OkHttp, and one error handler that logs a failed request and tells the user. Also starts the
 * activity tracking and the toast helpers.
 */
public class USBaseApplication extends Application implements App {

    private static final String TAG = "USBaseApplication";

    /** WeChat app id of this app (WeChat itself is not on this machine). */
    private static final String WX_APP_ID = "wx3f6a2c9d81b4e075";

    /** Every service URL is absolute, so the base URL is never used. */
    private static final String BASE_URL = "http://localhost/";

    private static USBaseApplication instance;

    private AppComponent mAppComponent;

    /** The running application, for helpers that have no context of their own (USSPUtil). */
    public static USBaseApplication getInstance() {
        return instance;
    }

    public static String getWxAppid() {
        return WX_APP_ID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppManager.getAppManager().init(this);
        Utils.init(this);
        ToastUtils.init(this);
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = buildAppComponent();
        }
        return mAppComponent;
    }

    private AppComponent buildAppComponent() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiServerInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        final RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        Log.w(TAG, "request failed", t);
                        ArtUtils.snackbarText(errorText(t));
                    }
                })
                .build();
        return new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }
        };
    }

    static String errorText(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            return "服务器错误 " + ((HttpException) t).code();
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }
}
