package zendanix.H5AE5B664.app.base;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at the server named by the system property api.server (for example
 * http://127.0.0.1:8765): scheme, host and port are replaced, path, query and body are kept. The
 * property is read on each request; when it is unset the request goes out unchanged.
 */
public class ApiServerInterceptor implements Interceptor {

    public static final String PROPERTY = "api.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
