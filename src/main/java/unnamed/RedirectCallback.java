/*
 * Retrofit callback that treats an HTTP 302 failure as the expected outcome: it reads the Location
 * header and passes it to the route listener. Any other failure is converted by ErrorHandler,
 * mapped to a ResponseHolder and posted on the event bus. Success does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import de.greenrobot.event.EventBus;

public final class RedirectCallback implements Callback
{
	private final EventBus eventBus;
	private final ThreadPool authHandler;
	private final RouteListener navigator;

	public RedirectCallback(EventBus eventBus, ThreadPool executor, RouteListener navigator)
	{
		this.eventBus = eventBus;
		this.authHandler = executor;
		this.navigator = navigator;
	}

	public final void failure(RetrofitError retrofitError)
	{
		final Response response = retrofitError.getResponse();
		// Retrofit reports the redirect through failure, so the status is checked here. A null
		// response, as with a network error, goes to the error branch.
		if ((response != null) && (response.getStatus() == 302))
		{
			if (!DemoMode.getInstance().isStoredDemoMode())
			{
				followRedirect(response);
				return;
			}

			// In stored demo mode the navigation is posted to the main looper instead of running
			// on the callback's thread.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(() -> followRedirect(response));
		}else{
			Throwable error = new ErrorHandler().handleError(retrofitError);
			ResponseHolder holder = ErrorMapper2.mapError((ApiException)error);
			this.eventBus.post(holder);
		}
	}

	public final void success(Object objectp, Response response)
	{
	}

	final void followRedirect(Response response)
	{
		// Header names are compared ignoring case, and the first Location header wins; with no
		// Location header, nothing navigates.
		String location = null;
		List<Header> headers = response.getHeaders();
		for (Header header : headers) {
			if ("Location".equalsIgnoreCase(header.getName())) {
				location = header.getValue();
				break;
			}
		}
		if (location != null) {
			this.navigator.navigate(location);
		}
	}
}
