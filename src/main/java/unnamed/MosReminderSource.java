/*
 * Wraps a Retrofit client built over MosReminderService. Each reminder request runs
 * asynchronously, and its outcome goes to one of the presenter callback's three methods.
 */
package unnamed;

import com.gm.gemini.model.UnitOfMeasure;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * Reminder source over the maintenance (MOS) service. A vehicle the service does not know (HTTP
 * 404) is a vehicle it does not serve; any other failure is an error. Dates travel as yyyy-MM-dd.
 */
public final class MosReminderSource implements ServiceRemindersPresenter.ReminderSource {
    private final MosReminderService service;

    public MosReminderSource(String baseUrl) {
        // A trailing slash is cut because the service path starts with one. For example, "base/"
        // becomes "base", so the joined URL has no double slash.
        this.service = new RestAdapter.Builder()
                .setEndpoint(baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl)
                .setConverter(new GsonConverter(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                .build()
                .create(MosReminderService.class);
    }

    @Override
    public void requestReminderStatus(String vin, long mileage, UnitOfMeasure unit, final ServiceRemindersPresenter.ReminderSource.Callback callback) {
        // Any unit other than KILOMETERS, null included, is sent as MILES.
        service.getReminders(vin, mileage, unit == UnitOfMeasure.KILOMETERS ? "KILOMETERS" : "MILES", new retrofit.Callback<ReminderStatus>() {
            @Override
            public void success(ReminderStatus status, Response response) {
                callback.onReminderStatus(status);
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure with no response, such as a network error, has no status and so counts
                // as an error.
                if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                    callback.onServiceUnavailable();
                } else {
                    callback.onError();
                }
            }
        });
    }
}
