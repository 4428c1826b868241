/*
 * Adapts an Rx subscriber to a ServiceVisitListCallback. Each emitted item is cast to
 * ServiceVisitListResponse, and completion is reported through onStarted.
 */
package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitListResponse;

import retrofit.RetrofitError;

public final class ServiceVisitListSubscriber extends Subscriber2 {

    private ServiceVisitListCallback callback;

    ServiceVisitListSubscriber(ServiceVisitListCallback serviceVisitListCallback) {
        callback = serviceVisitListCallback;
    }

    @Override
    public final void onCompleted() {
        callback.onStarted();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Only a RetrofitError whose response has status 400 becomes onNotFound; a 404, a missing
        // response or any other throwable becomes onFailure.
        if (!(throwable instanceof RetrofitError)) {
            callback.onFailure();
        } else if (((RetrofitError) throwable).getResponse() == null || ((RetrofitError) throwable).getResponse().getStatus() != 400) {
            callback.onFailure();
        } else {
            callback.onNotFound();
        }
    }

    @Override
    public final void onNext(Object obj) {
        callback.onResponse((ServiceVisitListResponse) obj);
    }
}
