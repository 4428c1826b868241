/*
 * One step of a fan-out run, which reports its outcome through a callback.
 */
package unnamed;

public interface FanOutStep {

    void run(String username, String pin, boolean isAuthenticating, ResultCallback callback);

    interface ResultCallback {

        void onSuccess();

        void onFailure();
    }
}
