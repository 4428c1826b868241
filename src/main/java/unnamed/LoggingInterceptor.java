/*
 * OkHttp network interceptor that logs each request's method and URL and whether the connection
 * uses TLS, then passes the request on unchanged. The log sink is chosen once at class load: the
 * Android log when the Activity class can be loaded, otherwise standard output.
 */
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;

final class LoggingInterceptor implements Interceptor {

    private static final RestAdapter.Log LOG;

    static {
        RestAdapter.Log log;
        try {
            Class.forName("android.app.Activity");
            log = new AndroidLog("TelenavHttp");
        } catch (ClassNotFoundException ignored) {
            log = new ConsoleLog();
        }
        LOG = log;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().getHost();
        // chain.connection() is available because this class is registered as a network
        // interceptor; as an application interceptor it would be null.
        Socket socket = chain.connection().getSocket();
        LOG.log("---| HTTP " + request.method() + ' ' + request.urlString());
        if (socket instanceof SSLSocket) {
            String protocol = ((SSLSocket) socket).getSession().getProtocol();
            LOG.log(String.format("Connected to %s with TLS protocol: %s", host, protocol));
        } else {
            LOG.log(String.format("Connected to %s over unencrypted HTTP", host));
        }
        LOG.log("---| END HTTP");
        return chain.proceed(request);
    }
}
