/*
 * Deferred step of the trip data presenter: sets the trip model's items to the result of the data
 * source's getDiscountMenuTitle.
 */
package unnamed;

final class UbiTripDataRunnable implements Runnable {
    private final UbiTripDataPresenter presenter;

    @Override
    public final void run() {
        this.presenter.tripModel.setItems(this.presenter.dataSource.getDiscountMenuTitle());
    }

    UbiTripDataRunnable(UbiTripDataPresenter ubiTripDataPresenter) {
        this.presenter = ubiTripDataPresenter;
    }
}
