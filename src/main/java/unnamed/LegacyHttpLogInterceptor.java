/*
 * Does the same connection logging against the com.squareup.okhttp interceptor API, where the host
 * comes from getHost(), the socket from getSocket() and the full URL from urlString().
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

/**
 * A {@link Interceptor} for logging basic HTTP information, such as the domain being connected to
 * and the type of security being used.
 */
@Deprecated
public final class LegacyHttpLogInterceptor implements Interceptor {
  private static final RestAdapter.Log log;

  static {
    RestAdapter.Log tmp;
    try {
      // If an Android framework class loads, AndroidLog tagged RemoteHttp is used; otherwise
      // ConsoleRestLog is used.
      Class.forName("android.app.Activity");
      tmp = new AndroidLog("RemoteHttp");
    } catch (ClassNotFoundException e) {
      tmp = new ConsoleRestLog();
    }
    log = tmp;
  }

  @Override public final Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    logSocketSecurity(chain, request);
    return chain.proceed(request);
  }

  private static void logSocketSecurity(Chain chain, Request request) {
    // Without a connection nothing is logged, but the request still proceeds in intercept.
    if (chain.connection() == null) {
      return;
    }
    String host = request.url().getHost();

    Socket socket = chain.connection().getSocket();
    log.log("---| HTTP " + request.method() + " " + request.urlString());
    // Only an SSLSocket counts as TLS; any other socket type gets the unencrypted-HTTP line.
    if (socket instanceof SSLSocket) {
      String protocol = ((SSLSocket) socket).getSession().getProtocol();
      log.log(String.format("Connected to %s with TLS protocol: %s", host, protocol));
    } else {
      log.log(String.format("Connected to %s over unencrypted HTTP", host));
    }

    log.log("---| END HTTP");
  }
}
