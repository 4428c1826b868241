/*
 * Inflates a dealer info layout (a header with name, address and phone, a button row, a hidden map
 * area and a scroll block) and serves as the view for PreferredDealerPresenter. The constructor
 * gets the presenter from the injector and points the presenter's dealer and view at this block.
 * It then starts the map and the scroll handling. On attach it fills the header through the
 * presenter, asks the presenter for the title and buttons, and registers the presenter on the
 * event bus; on detach it unregisters it. The GoogleMap arrives later through onMapReady, and the
 * favorite dialogs report back only through bus events the presenter handles.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.gm.gemini.plugin_common_resources.InfoBlock;
import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.model.Address;
import com.gm.plugin.preferred_dealer.ui.fullscreen.PreferredDealerInfoBlockHeader;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Joiner;

/**
 * Provides a graphical display of a Dealer.
 */
public final class PreferredDealerInfoBlock extends InfoBlock implements PreferredDealerPresenter.DealerView, OnMapReadyCallback {

    /**
     * Filled by the injector inside the constructor; every method here reads it, so it must be set
     * before the dealer and view are assigned below.
     */
    public PreferredDealerPresenter presenter;

    private PreferredDealerInfoBlockHeader header;

    MapView mapView;

    private InfoBlockButtonContainer buttons;

    private ScrollView scrollView;

    private GoogleMap googleMap;

    private View mapLayout;

    public PreferredDealerInfoBlock(final Context context, final Dealer dealer, final ScrollView scrollView) {
        super(context);
        this.scrollView = scrollView;
        // Must run before the next two lines, otherwise presenter is still null and assigning its
        // fields throws.
        PreferredDealerCardController.getInjector().injectDealerView(this);
        presenter.dealer = dealer;
        presenter.view = this;
        setOrientation(VERTICAL);
        // With a non-null root, inflate attaches the layout to this block and returns this block,
        // so the lookups below search the inflated children.
        View infoBlockview = LayoutInflater.from(getContext()).inflate(R.layout.preferred_dealer_info_block, this);

        header = (PreferredDealerInfoBlockHeader) findViewById(R.id.infoBlockTwoLineHeader);
        buttons = (InfoBlockButtonContainer) findViewById(R.id.buttons);
        setUpMapView(infoBlockview);
        setUpScrollBlock(infoBlockview);
    }

    private void setUpScrollBlock(View infoBlockview) {
        View scrollBlock = infoBlockview.findViewById(R.id.scrollBlock);
        // Touches inside the scroll block stop the outer ScrollView from stealing the gesture, so
        // the inner area can scroll on its own.
        scrollBlock.setOnTouchListener(new ParentTouchListener(scrollView));
    }

    private void setUpMapView(View infoBlockview) {
        mapLayout = infoBlockview.findViewById(R.id.preferredDealerMapLayout);
        mapView = (MapView) infoBlockview.findViewById(R.id.map);
        // A MapView needs its onCreate lifecycle call before the map can be requested; null means
        // no saved map state is restored.
        mapView.onCreate(null);
        // The map is delivered asynchronously to onMapReady; until then googleMap stays null.
        mapView.getMapAsync(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PreferredDealerPresenter presenter = this.presenter;
        // presenter.view is this block, so these calls land in the setters below.
        presenter.view.setDealerName(presenter.dealer.dealerName);
        Address address = presenter.dealer.address;
        // Null parts are dropped: cityName "Springfield" with code "IL" gives "Springfield IL",
        // and with a null code just "Springfield".
        String city = Joiner.on(" ").skipNulls().join(address.cityName, address.countrySubdivisionCode);
        // Each text is sent together with a digit-by-digit spoken form from formatDigitsForSpeech,
        // which becomes the line's content description.
        presenter.view.setDealerAddress(address.addressLine1, AccessibilityAnnouncer.formatDigitsForSpeech(address.addressLine1),
                city, AccessibilityAnnouncer.formatDigitsForSpeech(city));
        // Without a phone the phone line keeps whatever text the layout gave it.
        if (presenter.dealer.hasPhone()) {
            String phone = presenter.dealer.getPhone();
            presenter.view.setDealerPhone(phone, AccessibilityAnnouncer.formatDigitsForSpeech(phone));
        }
        presenter.updateTitle();
        // refreshView clears before adding, so attaching the block again does not duplicate
        // buttons.
        presenter.refreshView();
        // Greenrobot EventBus throws if a subscriber registers twice, and a view can be attached
        // more than once.
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PreferredDealerPresenter presenter = this.presenter;
        // Pairs with the registration on attach, so a detached block no longer receives dealer
        // events.
        if (presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.unregister(presenter);
        }
    }

    @Override
    public void setDealerAddress(String address, String addressToDescribe, String city, String cityToDescribe) {
        PreferredDealerInfoBlockHeader header = this.header;
        PreferredDealerInfoBlockHeader.setTextWithDescription(header.addressLine, address, addressToDescribe);
        PreferredDealerInfoBlockHeader.setTextWithDescription(header.cityLine, city, cityToDescribe);
        String addressTitle = getResources().getString(R.string.preferred_dealer_dealer_address_title);
        // Both the address line and the city line share this one title.
        this.header.setDealerAddressTitle(addressTitle);
    }

    @Override
    public void setDealerName(String dealerName) {
        header.setDealerName(dealerName);
        String dealerNameTitle = getResources().getString(R.string.preferred_dealer_dealer_name_title);
        header.setDealerNameTitle(dealerNameTitle);
    }

    @Override
    public void setDealerPhone(String phone, String phoneToDescribe) {
        PreferredDealerInfoBlockHeader.setTextWithDescription(header.phoneLine, phone, phoneToDescribe);
        String telephoneTitle = getResources().getString(R.string.preferred_dealer_dealer_phone_number_title);
        header.setDealerPhoneTitle(telephoneTitle);
    }

    @Override
    public void addButtons(final InfoBlockButtonIndexListener listener, final int label) {
        // The label is a string resource id; the presenter later gets it back as buttonIndex to
        // tell which button was tapped.
        buttons.addActionButtons(listener, new int[]{label});
    }

    @Override
    public void clearButtons() {
        buttons.clearButtons();
    }

    @Override
    public void showMapLayout() {
        // Only reveals the area; the map content comes from showMap.
        mapLayout.setVisibility(VISIBLE);
    }

    @Override
    public void showMap(double dealerLatitude, double dealerLongitude) {
        // Calls made before onMapReady are dropped and not retried.
        if (googleMap != null) {
            // Clearing first keeps one pin when the map is shown again; 14.0F is the zoom level
            // centred on the dealer.
            googleMap.clear();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dealerLatitude, dealerLongitude), 14.0F));
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin))
                    .position(new LatLng(dealerLatitude, dealerLongitude)));
        }
    }

    @Override
    public void setDealerTitle(int resourceId) {
        // Overwrites the name title that setDealerName set.
        header.setDealerNameTitle(getResources().getString(resourceId));
    }

    @Override
    public void setDealerIcon(int resourceId) {
        header.setIcon(resourceId);
    }

    @Override
    public void showMakeFavoriteServiceDialog() {
        // OK shows the loading progress and calls setFavorite with false, true; the sales dialog
        // below passes true, false. The presenter hides the progress when a REFRESHED or ERROR
        // DealerEvent arrives.
        DialogBuilder.createDialogFromButtons(R.string.dealer_dialog_text_label_make_favorite_service, createFavoriteDialog(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                presenter.showLoading();
                presenter.dealerRepository.setFavorite(presenter.dealer.getPreferredDealerId(), false, true);
            }

        })).show();
    }

    @Override
    public void showMakeFavoriteSalesDialog() {
        DialogBuilder.createDialogFromButtons(R.string.dealer_dialog_text_label_make_favorite_sales, createFavoriteDialog(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                presenter.showLoading();
                presenter.dealerRepository.setFavorite(presenter.dealer.getPreferredDealerId(), true, false);
            }

        })).show();
    }

    @Override
    public void showServiceError() {
        DialogBuilder
                .createPositiveDialog(getContext(), getContext().getString(R.string.global_dialog_mos_service_error),
                        getContext().getString(R.string.global_dialog_ok)).show();
    }

    /**
     * Builds a two-option dialog: cancel from getNegativeButtonDialogContent and OK running the
     * given listener.
     */
    private DeleteLocationDialogBuilder createFavoriteDialog(final DialogInterface.OnClickListener listener) {
        return new DeleteLocationDialogBuilder(getContext(), getNegativeButtonDialogContent(), new DialogOption(
                getContext().getString(R.string.global_dialog_ok), listener));
    }

    public DialogOption getNegativeButtonDialogContent() {
        // The cancel option carries no listener of its own.
        return new DialogOption(getContext().getString(R.string.global_dialog_cancel), null);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored for showMap.
        this.googleMap = googleMap;
    }

    /**
     * Keeps the parent from intercepting touch events while the user scrolls inside this block.
     */
    static final class ParentTouchListener implements OnTouchListener {

        /**
         * The outer ScrollView passed to the block's constructor.
         */
        private ViewParent parent;

        ParentTouchListener(final ViewParent parent) {
            this.parent = parent;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN and MOVE return false so the touched view still handles them. UP and every
            // other action are reported as consumed, and only UP hands interception back to the
            // parent.
            switch (event.getAction()) {

            /*
             * When the user is scrolling, ensure the list area gets all the motion events
             */
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    return false;

            /*
             * When the user is done scrolling, ensure the normal framework scrolling picks up the motion events again
             */
                case MotionEvent.ACTION_UP:
                    parent.requestDisallowInterceptTouchEvent(false);
                    return true;
            }
            return true;
        }
    }

}
