/*
 * Relays the recommendations result to the holder's EventBus as a CommandEvent. A success wraps
 * the response cast to CommandResponse, and a failure posts an event holding null, so a null
 * response marks the failure.
 */
package unnamed;

import com.gm.gmoc.service_recommendations.RecommendationsService;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class ServiceHolder$1 implements RecommendationsService.RecommendationsCallback {
    final ServiceHolder holder;

    public ServiceHolder$1(ServiceHolder serviceHolder) {
        this.holder = serviceHolder;
    }

    @Override
    public final void success(Object obj, Response response) {
        this.holder.eventBus.post(new CommandEvent((CommandResponse) obj));
    }

    @Override
    public final void failure(RetrofitError retrofitError) {
        this.holder.eventBus.post(new CommandEvent(null));
    }
}
