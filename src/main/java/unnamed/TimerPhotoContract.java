package unnamed;

/**
 * The parking timer and photo buttons' presenter: it labels the timer button and follows the
 * timer's countdown.
 */
public interface TimerPhotoContract {
    void updateTimerButton();

    void onCountdownFinished();

    void onCountdownTick(int hours, int minutes, int seconds);
}
