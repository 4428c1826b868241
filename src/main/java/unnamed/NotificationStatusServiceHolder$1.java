/*
 * Retrofit callback given to postNotificationStatus; it holds the service holder and the
 * NotificationStatusCallback that started the post, and Retrofit calls success or failure when the
 * post ends.
 */
package unnamed;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class NotificationStatusServiceHolder$1 implements Callback<Object> {
    final NotificationStatusServiceHolder holder;
    final NotificationStatusCallback callback;

    NotificationStatusServiceHolder$1(NotificationStatusServiceHolder notificationStatusServiceHolder, NotificationStatusCallback notificationStatusCallback) {
        this.holder = notificationStatusServiceHolder;
        this.callback = notificationStatusCallback;
    }

    @Override
    public final void failure(RetrofitError retrofitError) {
    }

    @Override
    public final void success(Object obj, Response response) {
    }
}
