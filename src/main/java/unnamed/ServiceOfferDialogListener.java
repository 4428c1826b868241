/*
 * A dialog button handler that, whatever button id is pressed, makes the subscriber's navigator go
 * back. The navigator is looked up when the click happens.
 */
package unnamed;

import android.content.DialogInterface;

final class ServiceOfferDialogListener implements DialogInterface.OnClickListener {

    final ServiceOfferSubscriber subscriber;

    ServiceOfferDialogListener(ServiceOfferSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(final DialogInterface dialog,
                              final int id) {
        subscriber.navigator.navigateBack();
    }
}
