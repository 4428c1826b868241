/*
 * Turns the place passed to the fragment into the first selection once the map exists, building a
 * PlaceItem from its nickname, address and coordinates.
 */
package unnamed;

import com.gm.gemini.model.FamilyLinkPlace;

final class PlaceSetupRunnable implements Runnable {
    private final MapEventListener listener;

    @Override
    public final void run() {
        MapEventListener mapListener = listener;
        ChooseLocationPresenter presenter = mapListener.fragment.presenter;
        boolean editMode = mapListener.fragment.editMode;
        // Non-null here, because MapEventListener posts this runnable only when fragment.place is
        // set.
        FamilyLinkPlace place = mapListener.fragment.place;
        PlaceSelection selection = new PlaceSelection(new PlaceItem(place.getNickname(), place.getAddress(), place.getLatitude(), place.getLongitude()), editMode, place);
        presenter.updateSelection(selection);
    }

    PlaceSetupRunnable(MapEventListener listener) {
        this.listener = listener;
    }
}
