/*
 * Stand-in for the RxHttp class that rxhttp-compiler generates in the app (rxhttp is not served):
 * the members the app calls, on OkHttp. A relative path resolves against the default domain,
 * ApiConfig.baseUrl, unless setDomain has named another.
 */
package rxhttp.wrapper.param;

import com.pelnemex.remaining.yusheng.entity.ApiConfig;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static String domain = ApiConfig.baseUrl;

    public static void init(OkHttpClient client) {
        okHttpClient = client;
    }

    public static void setDomain(String url) {
        domain = url;
    }

    static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        String path = formatArgs.length == 0 ? url : String.format(url, formatArgs);
        return new RxHttpFormParam(path.startsWith("http") ? path : domain + path);
    }
}
