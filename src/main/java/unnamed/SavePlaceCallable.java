/*
 * Supplies the notification update for one place when called, so OptInContinueListener can defer
 * it until the vehicle has opted in.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkPlace;
import rx.functions.Func0;

final class SavePlaceCallable implements Func0
{
    private final LocationDetailsPresenter locationDp;
    private final FamilyLinkPlace place;
    private final FamilyLinkMetadata contactSettings;

    @Override
    public final Object call() {
        LocationDetailsPresenter detailsPresenter = this.locationDp;
        FamilyLinkPlace familyLinkPlace = this.place;
        FamilyLinkMetadata familyLinkMetadata = this.contactSettings;
        // Each call returns the repository's update for the stored place uid and settings, so the
        // place must not be null.
        return detailsPresenter.placeRepository.updateLocationNotification(familyLinkPlace.getUid(), familyLinkMetadata);
    }

    SavePlaceCallable(final LocationDetailsPresenter locationDp, final FamilyLinkPlace place, final FamilyLinkMetadata contactSettings) {
        this.locationDp = locationDp;
        this.place = place;
        this.contactSettings = contactSettings;
    }
}
