package unnamed;

import com.gm.gmoc.service_recommendations.RecommendationsService;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Posts the result of a recommendations request on the holder's bus as a CommandEvent; a failed
 * request posts a CommandEvent without a response.
 */
public final class ServiceHolderCallback implements RecommendationsService.RecommendationsCallback {
    private final ServiceHolder holder;

    public ServiceHolderCallback(ServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void success(Object result, Response response) {
        this.holder.eventBus.post(new CommandEvent((CommandResponse) result));
    }

    @Override
    public final void failure(RetrofitError error) {
        this.holder.eventBus.post(new CommandEvent(null));
    }
}
