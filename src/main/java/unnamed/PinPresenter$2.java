package unnamed;

import rx.Subscriber;

/**
 * Receives the PIN the fingerprint sign-in gives back: a PIN is submitted as if typed; without
 * one, or on error, the PIN field gets the focus for manual entry.
 */
final class PinPresenter$2 extends Subscriber<String> {
    final PinPresenter presenter;

    PinPresenter$2(PinPresenter pinPresenter) {
        this.presenter = pinPresenter;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        this.presenter.view.focusPinField();
    }

    @Override
    public final void onNext(String pin) {
        if (pin != null) {
            this.presenter.submitPin(pin);
        } else {
            this.presenter.view.focusPinField();
        }
    }
}
