package unnamed;

/**
 * Outcome of a vehicle request made through a session.
 */
public interface Callback2 {
    void onSuccess(Object result);

    void onError();
}
