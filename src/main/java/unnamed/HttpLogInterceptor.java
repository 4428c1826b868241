/*
 * Logs, for each request passing through OkHttp, the method, URL and host, and whether the
 * connection's socket is TLS (with its protocol name) or plain HTTP, then hands the request on
 * unchanged. The log sink is chosen once, when the class loads, and shared by all instances.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor for logging basic HTTP information, such as the domain being connected to
 * and the type of security being used.
 */
public final class HttpLogInterceptor implements Interceptor {
  private static final RestAdapter.Log log;

  static {
    RestAdapter.Log tmp;
    try {
      // Loading an Android framework class decides the sink: if it loads, AndroidLog tagged
      // RemoteHttp is used; ClassNotFoundException falls back to ConsoleRestLog.
      Class.forName("android.app.Activity");
      tmp = new AndroidLog("RemoteHttp");
    } catch (ClassNotFoundException e) {
      tmp = new ConsoleRestLog();
    }
    log = tmp;
  }

  @Override public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // Logging runs before proceed, so the lines appear before the request is sent and the response
    // is passed back untouched.
    logSocketSecurity(chain, request);
    return chain.proceed(request);
  }

  private static void logSocketSecurity(Interceptor.Chain chain, Request request) {
    Connection connection = chain.connection();
    // OkHttp supplies a connection only to network interceptors; when this is registered as an
    // application interceptor, nothing is logged.
    if (connection != null) {
      String host = request.url().host();

      Socket socket = connection.socket();
      log.log("---| HTTP " + request.method() + " " + request.url().toString());
      if (socket instanceof SSLSocket) {
        String protocol = ((SSLSocket) socket).getSession().getProtocol();
        log.log(String.format("Connected to %s with TLS protocol: %s", host, protocol));
      } else {
        log.log(String.format("Connected to %s over unencrypted HTTP", host));
      }

      log.log("---| END HTTP");
    }
  }
}
