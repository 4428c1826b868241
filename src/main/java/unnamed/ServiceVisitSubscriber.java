/*
 * Adapts an Rx subscriber to a ServiceVisitCallback. Each emitted item is cast to
 * ServiceVisitResponse, and completion is reported through onStarted.
 */
package unnamed;

import com.gm.gmoc.service_visit.model.ServiceVisitResponse;

import retrofit.RetrofitError;

public final class ServiceVisitSubscriber extends Subscriber2 {

  private ServiceVisitCallback callback;

    ServiceVisitSubscriber(ServiceVisitCallback serviceVisitCallback) {
        callback = serviceVisitCallback;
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
        callback.onResponse((ServiceVisitResponse) obj);
    }
}
