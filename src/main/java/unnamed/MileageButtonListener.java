package unnamed;

/**
 * Button of the mileage entry: takes the entered mileage into the presenter and brings the
 * reminders up to date for it.
 */
final class MileageButtonListener implements InfoBlockButtonIndexListener {
    private final MileageEntryView entryView;
    private final ServiceRemindersPresenter presenter;

    MileageButtonListener(MileageEntryView entryView, ServiceRemindersPresenter presenter) {
        this.entryView = entryView;
        this.presenter = presenter;
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        this.presenter.mileage = this.entryView.getMileage();
        this.presenter.refreshState();
    }
}
