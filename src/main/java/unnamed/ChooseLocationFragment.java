/*
 * Shows the screen where a user picks a place and its boundary radius, acting as the view for
 * ChooseLocationPresenter. onViewCreated wires injection, the header buttons, the map, the search
 * field, a nickname watcher and the radius slider. The presenter then calls back through the view
 * interface to draw the pin and circle and to toggle save. A selection arrives either from the
 * search dialog or, when a place argument was passed, once the map reports that it was created.
 * The slider's offset of 76 matches the presenter's logarithmic 76..32187 mapping, so both must
 * change together.
 */
package unnamed;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gemini.location.ui.fullscreen.MapViewLayout;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.plugin_common_resources.GeminiHeader;
import com.gm.gemini.plugin_common_resources.ui.view.FontTextView;
import com.gm.gemini.plugin_common_resources.ui.view.GeminiEditText;
import com.gm.plugin.family_link.ui.fullscreen.AddressSearchView;
import com.gm.plugin.family_link.ui.views.SimpleSlider;
import com.gm.plugin.family_link.ui.views.SimpleSliderSeekListener;
import com.telenav.mapkit.Annotation;
import com.telenav.mapkit.MapService;
import com.telenav.mapkit.Overlay;
import com.telenav.mapkit.OverlayId;
import com.telenav.mapkit.Shape;
import com.telenav.mapkit.ShapeAttribute;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import rx.Emitter;
import rx.Observable;

public class ChooseLocationFragment extends Fragment implements ChooseLocationPresenter.ChooseLocationView
{
    public RxUtils uiScheduler;
    /**
     * Set by injection in onViewCreated; every listener built here reads it through the fragment,
     * so none may fire before injection.
     */
    public ChooseLocationPresenter presenter;
    private GeminiHeader header;
    MapViewLayout mapLayout;
    SimpleSlider boundarySlider;
    GeminiEditText nicknameEdit;
    private FontTextView label;
    TextView searchText;
    /**
     * editMode, callingFragmentKey and place come from the arguments; with no arguments they stay
     * false, null and null.
     */
    boolean editMode;
    private String callingFragmentKey;
    FamilyLinkPlace place;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Sets the window soft-input mode to 16 on destroy, while onViewCreated sets 32 for the
        // life of this screen.
        getActivity().getWindow().setSoftInputMode(16);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_choose_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first: it fills presenter, and presenter.view has to be assigned
        // before the later setNickname and setLabelVisibility calls, which go through it.
        FamilyLinkCardProvider.getInstance().inject(this);
        presenter.view = this;
        getActivity().getWindow().setSoftInputMode(32);
        // Arguments are read before the listeners are built, because the map's Created handler and
        // the address listener use editMode and place.
        Bundle args = this.getArguments();
        if (args != null)
        {
            this.editMode = args.getBoolean("place_edit_mode");
            this.place = args.getParcelable("place");
            this.callingFragmentKey = args.getString("calling_fragment_key");
        }

        this.header = (GeminiHeader)view.findViewById(R.id.geminiHeader);
        this.header.setCancelButtonClickListener(new ChooseLocationCancelClickListener(this));
        // Save starts disabled; only the nickname watcher, updateSelection and
        // ProgressUpdateAction turn it on.
        this.header.setSaveButtonEnabled(false);
        this.header.setSaveButtonClickListener(new ChooseLocationSaveClickListener(this));
        // The Application is cast to AppComponent, so the host application must implement it to
        // supply the SDK client config.
        AppComponent appComponent = (AppComponent)this.getActivity().getApplication();
        this.mapLayout = (MapViewLayout)view.findViewById(R.id.map);
        // One listener serves both the map layout and MapService; its Created handler either shows
        // the argument place or moves the camera to stored zoom info.
        MapEventListener mapEventListener = new MapEventListener(this);
        this.mapLayout.initialize(mapEventListener, null);
        ClientConfig config = appComponent.getTelenavSDKConfig();
        MapService.provideApiKeyAndSecret(config.getClientId(), config.getClientSecret(), mapEventListener);
        this.searchText = (TextView)view.findViewById(R.id.searchViewText);
        LinearLayout textViewSearch = (LinearLayout)view.findViewById(R.id.textViewSearchView);
        // Tapping the search row opens the search dialog, prefilled with the text currently shown.
        textViewSearch.setOnClickListener(new SearchClickListener(this));
        this.nicknameEdit = (GeminiEditText)view.findViewById(R.id.nickname_edittext);
        nicknameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public final void beforeTextChanged(CharSequence ignored, int arg1, int arg2, int arg3)
            {
            }

            @Override
            public final void onTextChanged(CharSequence ignored, int start, int before, int count)
            {
            }

            @Override
            public final void afterTextChanged(Editable editable)
            {
                // Each edit records whether a nickname exists and recomputes save.
                ChooseLocationPresenter presenter = ChooseLocationFragment.this.presenter;
                String nickname = editable.toString().trim();
                boolean b = nickname.trim().length() > 0;
                presenter.hasNickname = b;
                boolean enabled = true;
                // Edit mode enables save only for a non-empty nickname that differs, ignoring
                // case, from the stored place's nickname, e.g. "Home" to "home" stays disabled.
                // With no selection or place, any non-empty nickname enables it.
                if (presenter.isEditMode())
                {
                    boolean sameVal;
                    if (presenter.selection == null || presenter.selection.place == null)
                    {
                        sameVal = false;
                    }
                    else
                    {
                        String currentNickname = presenter.selection.place.getNickname();
                        sameVal = currentNickname.equalsIgnoreCase(nickname.trim());
                    }
                    presenter.view.setSaveEnabled(!presenter.hasNickname || sameVal ? false : enabled);
                }
                else
                {
                    // A new place needs both a non-empty nickname and a selection with a location.
                    presenter.view.setSaveEnabled(!presenter.hasNickname || !ChooseLocationPresenter.hasLocation(presenter.selection) ? false : enabled);
                }

            }
        });
        this.label = (FontTextView)view.findViewById(R.id.preGen10Label);
        this.boundarySlider = (SimpleSlider)view.findViewById(R.id.boundarySeekBar);
        // The slider stays disabled until showLocation has a location to draw around.
        boundarySlider.setEnabled(false);
        // Subscribing runs MapReadyAction, which attaches a listener that emits slider progress;
        // debounce delivers only the latest value after 500 ms without changes, and
        // RxUtils.ioToMainObservable is applied before ProgressUpdateAction redraws the circle.
        Observable boundaryUiObservable = Observable.create(new MapReadyAction(this), Emitter.BackpressureMode.NONE).debounce(500L, TimeUnit.MILLISECONDS).compose(RxUtils.ioToMainObservable());
        boundaryUiObservable.subscribe(new ProgressUpdateAction(this.presenter));
        // Slider covers radii from 76 to 32187 meters
        SimpleSlider slider = this.boundarySlider;
        slider.progressOffset = 76;
        // minProgress is given the upper bound 32187 here, so setMax(32187 - 76) yields 0..32111
        // and slider value 0 means 76 m.
        slider.minProgress = 32187;
        slider.setMax(slider.minProgress - slider.progressOffset);
        slider.setOnSeekBarChangeListener(new SimpleSliderSeekListener(slider));

        ChooseLocationPresenter locationPresenter = this.presenter;
        FamilyLinkPlace initialPlace = this.place;
        String fragmentKey = this.callingFragmentKey;
        // A place passed in as an argument prefills the nickname before any map callback, so
        // showLocation will not overwrite it.
        if (initialPlace != null && initialPlace.getNickname() != null)
        {
            locationPresenter.view.setNickname(initialPlace.getNickname());
        }

        locationPresenter.callingFragment = fragmentKey;
        // The label is shown only for an account whose country code equals "US", ignoring case,
        // and when the feature toggle is met; a null provider hides it.
        boolean isUsAccount = locationPresenter.locationProvider != null && locationPresenter.locationProvider.getAccount().getCountryCode().equalsIgnoreCase("US");

        if (!isUsAccount || !locationPresenter.featureToggle.isMet())
        {
            locationPresenter.view.setLabelVisibility(View.GONE);
        }
        else
        {
            locationPresenter.view.setLabelVisibility(View.VISIBLE);
        }

        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_vehicle_locate_choose_location);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public final void showSearchDialog(String query)
    {
        // Each call builds a new full-screen dialog; its cancel button and the address listener
        // are the two paths that dismiss it.
        Dialog dialog = new Dialog(this.getContext(), R.style.AppTheme);
        dialog.setContentView(R.layout.dialog_search_view);
        GeminiHeader dialogHeader = (GeminiHeader)dialog.findViewById(R.id.geminiHeader);
        dialogHeader.setCancelButtonClickListener(new DismissClickListener(dialog));
        AddressSearchView searchView = (AddressSearchView)dialog.findViewById(R.id.searchView);
        searchView.setQuery(query, false);
        searchView.setOnAddressDataSelectedListener(new AddressSelectedListener(this, searchView, dialog));
        dialog.show();
    }

    static final void dismissDialog(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public final void showLocation(PlaceItem place, int radiusProgress, double radiusMeters)
    {
        this.boundarySlider.setEnabled(true);
        // Presenter progress runs 76..32187 but the slider runs 0..32111, so the offset is
        // subtracted, e.g. progress 76 becomes 0.
        this.boundarySlider.setProgress(radiusProgress - 76);
        this.showRadiusCircle(radiusMeters, place.toLocation());
        // The search field shows place.id; the save listener reads this text back as the address,
        // and the presenter compares it with the stored address.
        this.searchText.setText(place.id);
        ChooseLocationPresenter presenter = this.presenter;
        String currentNickname = this.nicknameEdit.getTrimmedText();
        String placeName = place.getName();
        // The place name fills the nickname only when it is empty, so a nickname already typed or
        // prefilled is kept.
        if (currentNickname.isEmpty())
        {
            presenter.view.setNickname(placeName);
        }

        // Clearing the POI layer first leaves exactly one pin, which the camera then centers on.
        this.mapLayout.clearLayer(Annotation.AnnotationLayer.PoiLayer);
        MapViewLayout layout = this.mapLayout;
        Annotation pin = new PinAnnotation(getContext(), R.drawable.pin_annotation, place.toLocation());
        layout.mapView.addAnnotation(pin);
        layout.mapView.lookAt(pin.getLocation());
    }

    @Override
    public final void showRadiusCircle(double radius, Location center)
    {
        MapViewLayout layout = this.mapLayout;
        // Removing every tracked overlay before drawing keeps a single circle on the map while the
        // slider moves.
        for (OverlayId overlayId : layout.overlayIds)
        {
            layout.mapView.removeOverLay(overlayId);
        }
        layout.overlayIds.clear();
        Overlay overlay = new Overlay();
        Shape shape = new Shape(Shape.ShapeType.Polygon);
        ShapeAttribute attribute = new ShapeAttribute();
        attribute.setColor(this.getResources().getColor(R.color.faded_blue_50));
        // Angular radius in degrees, widened in longitude by the latitude
        double latitudeRadius = Math.toDegrees(radius / 6377830.0D);
        // Example: 1000 m gives about 0.00898 degrees of latitude; at latitude 60 the cosine is
        // 0.5, so the longitude radius doubles to about 0.018. Near the poles the cosine
        // approaches zero and this value grows without bound.
        double longitudeRadius = latitudeRadius / Math.cos(Math.toRadians(center.getLatitude()));
        ArrayList<Location> points = new ArrayList<>();
        // Steps of 6 degrees give 60 perimeter points; cosine drives longitude and sine latitude,
        // so angle 0 lies due east of the center.
        for (int degrees = 0; degrees < 360; degrees += 6)
        {
            double angle = degrees * Math.PI / 180.0D;
            double longitude = center.getLongitude() + Math.cos(angle) * longitudeRadius;
            points.add(LocationUtils.createLocation(center.getLatitude() + Math.sin(angle) * latitudeRadius, longitude));
        }

        shape.setPath(points);
        shape.setAttribute(attribute);
        overlay.addShape(shape);
        MapViewLayout targetLayout = this.mapLayout;
        // The returned id is tracked so the next call can remove this overlay.
        targetLayout.overlayIds.add(targetLayout.mapView.addOverLay(overlay));
        // The 60 perimeter points are also passed to showAnnotations, each as its own annotation.
        this.mapLayout.showAnnotations(this.toAnnotations(points));
    }

    @Override
    public final void setNickname(String nickname)
    {
        this.nicknameEdit.setText(nickname);
    }

    @Override
    public final void moveMap(Location location, float zoom)
    {
        this.mapLayout.moveToLocation(location, zoom);
    }

    private ArrayList<Annotation> toAnnotations(ArrayList<Location> locations)
    {
        ArrayList<Annotation> annotations = new ArrayList<>();
        for (Location loc : locations)
        {
            // Each point becomes an annotation with resource 0, so these carry no pin image of
            // their own.
            annotations.add(new Annotation(getContext(), 0, loc));
        }

        return annotations;
    }

    @Override
    public final void setSaveEnabled(boolean enabled)
    {
        this.header.setSaveButtonEnabled(enabled);
    }

    @Override
    public final boolean isSaveEnabled()
    {
        // The header is the only store of save state; the cancel listener reads it to decide
        // whether to ask before leaving.
        return this.header.getSaveButtonEnabled();
    }

    @Override
    public final void confirmDiscard()
    {
        // Continue carries no listener; only discard acts, navigating back through
        // DiscardClickListener without saving.
        DialogOption continueOption = new DialogOption(this.getResources().getString(R.string.edit_hotspot_button_label_continue), null);
        DialogOption discardOption = new DialogOption(this.getResources().getString(R.string.edit_hotspot_button_label_discard), new DiscardClickListener(this));
        DialogBuilder.createDialogFromButtons(R.string.edit_hotspot_label_leave_confirm,
                new DeleteLocationDialogBuilder(getContext(), continueOption, discardOption)).show();
    }

    @Override
    public final void setLabelVisibility(int visibility)
    {
        this.label.setVisibility(visibility);
    }

}
