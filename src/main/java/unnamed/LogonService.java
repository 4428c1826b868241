package unnamed;

/**
 * Logs on by running every logon step, reporting success only when all of them succeed.
 */
public class LogonService {
    private final FanOutStep steps;

    public LogonService(FanOutStep steps) {
        this.steps = steps;
    }

    public void run(String username, String password, boolean keepLoggedIn, final Callback callback) {
        steps.run(username, password, keepLoggedIn, new FanOutStep.ResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
