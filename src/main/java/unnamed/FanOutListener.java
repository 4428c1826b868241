package unnamed;

public interface FanOutListener {

    void start();

    void stop();

    /**
     * Runs the logout: the same as {@link #stop()}.
     */
    default void dispatch() {
        stop();
    }
}
