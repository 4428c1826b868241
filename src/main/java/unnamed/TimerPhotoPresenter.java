/*
 * Presenter for a timer and photo button pair. The only behaviour here sets the timer button to a
 * fixed set-timer label, and both countdown callbacks do nothing.
 */
package unnamed;

public final class TimerPhotoPresenter implements TimerPhotoContract {
  public final ParkingModel parkingModel;
  public final TimerModel timerModel;
  public final StringResolver strings;

  public TimerPhotoPresenter(ParkingModel parkingModel, TimerModel timerModel,
    StringResolver strings) {
    this.parkingModel = parkingModel;
    this.timerModel = timerModel;
    this.strings = strings;
  }

  /**
   * Not a constructor argument, so it must be assigned before updateTimerButton runs.
   */
  public TimerPhotoView timerView;

  public interface TimerPhotoView {
    void setTimerButtonText(String str);

    void setPhotoButtonText(String str);

    void takePhoto();

    void cancelTimer();

    void startTimer();

    void hideButtons();

    void showButtons();
  }

  @Override
  public final void updateTimerButton() {
    timerView.setTimerButtonText(strings.getString(R.string.label_button_set_timer));
  }

  @Override
  public final void onCountdownFinished() {
  }

  @Override
  public final void onCountdownTick(int hours, int minutes, int seconds) {
  }
}
