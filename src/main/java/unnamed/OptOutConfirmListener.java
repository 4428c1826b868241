package unnamed;

import android.content.DialogInterface;

import com.gm.plugin.family_link.ui.views.LocationNotificationInfoBlock;
import rx.functions.Action0;
import rx.functions.Actions;

public final class OptOutConfirmListener implements DialogInterface.OnClickListener {
    private final LocationNotificationInfoBlock infoBlock;

    public OptOutConfirmListener(LocationNotificationInfoBlock infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final void onClick(DialogInterface view, int id) {
        NotificationPlacesPresenter presenter = this.infoBlock.presenter;
        MessengerAnalytics.trackEvent(R.string.analytics_vehicle_locate_opt_out_prompt_tap_opt_out);
        // hideLoading runs on completion and on error. The first final callback calls
        // showPlaces, which returns at once if the view is null, and the second does nothing.
        presenter.placeRepository.optOutVehicle().
                doOnSubscribe(new ShowOptOutLoadingAction(presenter)).
                doOnTerminate((Action0) presenter.loader::hideLoading).
                subscribe(() -> presenter.showPlaces(),
                        new IgnoreOptOutErrorAction(presenter));
    }
}
