/*
 * Holds the choose-location state and decisions: the current PlaceSelection, whether a nickname is
 * present, and which screen opened this one. Listeners call updateSelection when a place is
 * picked; it converts the radius to slider progress, asks the view to draw it, and sets save. Save
 * handlers build a FamilyLinkPlaceModel and navigate to place details. The progress formula in
 * updateSelection and progressToDistance are inverses over 76..32187 meters, up to rounding. The
 * view must be assigned before any method that calls back into it.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.data.FamilyLinkPlaceModel;

public class ChooseLocationPresenter
{
    DataEntitlementReasonCondition featureToggle;
    AccountManager locationProvider;
    final ZoomInfoRegistry zoomInfoSource;
    private final Navigator navigator;
    final NavBar messageDisplay;
    final FamilyLinkCommands placeService;
    /**
     * Assigned by the fragment in onViewCreated.
     */
    ChooseLocationPresenter.ChooseLocationView view;
    /**
     * Null until the first updateSelection; isEditMode, navigateBack and the save listener all
     * read it.
     */
    PlaceSelection selection;
    /**
     * Written by the fragment's nickname watcher and combined here with the location checks.
     */
    boolean hasNickname;
    /**
     * Route key of the opening screen; navigateBack matches it against two routes.
     */
    String callingFragment;

    public ChooseLocationPresenter(ZoomInfoRegistry zoomInfoSource, Navigator navigator, FamilyLinkCommands placeService, NavBar messageDisplay, AccountManager locationProvider, DataEntitlementReasonCondition featureToggle)
    {
        this.zoomInfoSource = zoomInfoSource;
        this.navigator = navigator;
        this.placeService = placeService;
        this.messageDisplay = messageDisplay;
        this.locationProvider = locationProvider;
        this.featureToggle = featureToggle;
    }

    final void openPlaceDetails(String placeId, String address, String nickname, double radiusKm)
    {
        // A null or empty id, e.g. one that fetchPlace did not fill, leaves the screen without
        // navigating.
        if (StringUtils.isNotEmpty(placeId))
        {
            FamilyLinkPlaceModel placeModel = this.buildPlaceModel(placeId, address, nickname, radiusKm);
            this.navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/place_details", this.toBundle(placeModel)));
        }

    }

    private Bundle toBundle(FamilyLinkPlaceModel placeModel)
    {
        return FamilyLinkCardProvider.createPlaceBundle(this.isEditMode(), placeModel);
    }

    final FamilyLinkPlaceModel buildPlaceModel(String placeId, String address, String nickname, double radiusKm)
    {
        // Requires selection and selection.location to be non-null; the radius is already in
        // kilometers, so the unit is fixed to "km".
        return new FamilyLinkPlaceModel(placeId, nickname, address, this.selection.location.latitude, this.selection.location.longitude, radiusKm, "km");
    }

    final void navigateBack()
    {
        // Only the two known routes navigate; any other key, including null, leaves the screen
        // where it is.
        if ("family_link/manage_notifications".equals(this.callingFragment))
        {
            this.navigator.navigate(NavigationRequest.forRoute("family_link/manage_notifications"));
        }
        else if ("family_link/place_details".equals(this.callingFragment))
        {
            // This branch requires selection.place to be non-null, and it rebuilds the details
            // from the stored place, dropping unsaved edits.
            FamilyLinkPlace place = this.selection.place;
            FamilyLinkPlaceModel placeDetails = new FamilyLinkPlaceModel(place.getUid(), place.getNickname(), place.getAddress(), place.getLatitude(), place.getLongitude(), place.getRadius(), place.getUnitOfMeasure());
            this.navigator.navigate(NavigationRequest.forRouteWithExtras("family_link/place_details", this.toBundle(placeDetails)));
        }

    }

    final void updateSelection(PlaceSelection selection)
    {
        this.selection = selection;
        // A log scale maps radius to progress; e.g. 76 m gives 76 and about 1564 m, the geometric
        // mean of the bounds, gives about 16131, halfway. The view subtracts 76 for the slider.
        if (selection.location != null)
        {
            double radiusMeters = selection.getRadiusMeters();
            double logMin = Math.log(76.0D);
            double logMax = Math.log(32187.0D);
            int progress = (int) Math.round((Math.log(radiusMeters) - logMin) * 32111.0D / (logMax - logMin) + 76.0D);
            this.view.showLocation(selection.location, progress, selection.getRadiusMeters());
        }

        // this.selection was assigned above, so both checks test the same selection: with no
        // location, save is disabled at the end.
        if (hasLocation(this.selection) && hasLocation(selection))
        {
            PlaceSelection current = this.selection;
            if (current != null && current.place != null)
            {
                // Compares the place's stored radius with that radius converted to kilometers,
                // then the address, ignoring case, and the exact coordinates; any difference
                // together with a nickname enables save.
                boolean radiusChanged = this.selection.place.getRadius() != (selection.place != null ? DistanceUnits.toKilometers(selection.place.getRadius(), selection.place.getUnitOfMeasure()) : 0.076D);
                boolean addressChanged = !this.selection.place.getAddress().equalsIgnoreCase(selection.location.id);
                boolean latitudeChanged = this.selection.place.getLatitude() != selection.location.latitude;
                boolean longitudeChanged = this.selection.place.getLongitude() != selection.location.longitude;
                this.view.setSaveEnabled((radiusChanged || addressChanged || latitudeChanged || longitudeChanged) && this.hasNickname);
                return;
            }
            // A selection without a stored place is new, so a nickname alone decides save.
            this.view.setSaveEnabled(this.hasNickname);
            return;
        }

        this.view.setSaveEnabled(false);
    }

    static boolean hasLocation(PlaceSelection selection)
    {
        return selection != null && selection.location != null;
    }

    // Maps slider progress logarithmically onto 76..32187 meters
    static double progressToDistance(int progress)
    {
        double logMin = Math.log(76.0D);
        double logMax = Math.log(32187.0D);
        // Example: progress 76 gives 76 m, 32187 gives 32187 m, and about 16131 gives about 1564
        // m; the result is rounded to whole meters.
        double distance = Math.exp(logMin + (progress - 76) * (logMax - logMin) / 32111.0D);
        return Math.round(distance);
    }

    final boolean isEditMode()
    {
        // False while no selection exists, so the nickname watcher uses the new-place rule until a
        // selection arrives.
        return this.selection != null && this.selection.editMode;
    }

    public interface ChooseLocationView
    {
        void showSearchDialog(String query);

        void showLocation(PlaceItem place, int radiusProgress, double radiusMeters);

        void setNickname(String nickname);

        void moveMap(Location location, float zoom);

        void showRadiusCircle(double radius, Location center);

        void setSaveEnabled(boolean enabled);

        void setLabelVisibility(int visibility);

        boolean isSaveEnabled();

        void confirmDiscard();
    }
}
