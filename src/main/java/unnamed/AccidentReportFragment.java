/*
 * Runs the accident-report screen: text fields for title, driver, vehicle data and notes, a
 * three-line location header, a map, and a stack of up to five photos. The fragment is the
 * presenter's view. onActivityCreated injects the presenter, gives it this fragment and a
 * PhotoStack, and registers it on the event bus before the account prompt, the email check and the
 * first refresh run. Clicks go through onClick, which reads the fields back through the view
 * interface to send the email, toggles the location, or adds a photo fragment. onDestroy
 * unregisters the presenter and resets the report, so nothing from one visit carries into the
 * next.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gm.gemini.model.Make;
import com.gm.gemini.plugin_common_resources.InfoBlockThreeLineHeader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.UiSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import rx.observables.BlockingObservable;

public class AccidentReportFragment extends Fragment implements BackPressHandler, View.OnClickListener, AccidentReportPresenter.AccidentReportView, MapReadyListener2 {
    /**
     * Like presenter and appInfo, this public field is not assigned anywhere in this class and is
     * expected to be filled by the inject call in onActivityCreated.
     */
    public NavBar loadingIndicator;
    EditText notesEditText;
    /**
     * Stays null until setMap delivers the map. showLocationOnMap and clearMap skip their work
     * while it is null.
     */
    GoogleMap map;
    public IntentHelper appInfo;
    ScrollView scrollView;
    public AccidentReportPresenter presenter;
    private EditText reportTitleEditText;
    private EditText driverInformationEditText;
    private EditText vehicleDataEditText;
    private Button addPhotoButton;
    private Button sendReportButton;
    private Button currentLocationButton;
    private LinearLayout mapLayout;
    private LinearLayout photoStackLayout;
    private InfoBlockThreeLineHeader infoBlockHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one screen view each time the fragment is created, which includes recreation
        // after a configuration change.
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_accident_report);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_accident_report, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.accidentScrollView);
        notesEditText = (EditText) view.findViewById(R.id.notesEditText);
        reportTitleEditText = (EditText) view.findViewById(R.id.reportTitleEditText);
        vehicleDataEditText = (EditText) view.findViewById(R.id.vehicleDataEditText);
        driverInformationEditText = (EditText) view.findViewById(R.id.driverInformationEditText);
        addPhotoButton = (Button) view.findViewById(R.id.addPhotoButton);
        sendReportButton = (Button) view.findViewById(R.id.sendReportButton);
        currentLocationButton = (Button) view.findViewById(R.id.currentLocationButton);
        mapLayout = (LinearLayout) view.findViewById(R.id.accidentMapLayout);
        photoStackLayout = (LinearLayout) view.findViewById(R.id.accidentReportPhotoStackLayout);
        infoBlockHeader = (InfoBlockThreeLineHeader) view.findViewById(R.id.info_block_header);
        // The header is used only for its three text lines, so its icon is removed.
        infoBlockHeader.setIconVisiblity(View.GONE);
        sendReportButton.setTextColor(getResources().getColor(R.color.white));
        sendReportButton.setBackgroundColor(getResources().getColor(R.color.medium_blue));
        addPhotoButton.setTextColor(getResources().getColor(R.color.button_secondary_text_color));
        currentLocationButton.setTextColor(getResources().getColor(R.color.button_secondary_text_color));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: every following line reads the presenter or its dependencies, which are
        // null until injection.
        AccidentReportPlugin.getComponent().inject(this);
        // Photo fragments are added to photoStackLayout through this fragment's own fragment
        // manager, not its child manager.
        PhotoStack photoStack = new PhotoStack(getFragmentManager(), photoStackLayout);
        AccidentReportPresenter presenter = this.presenter;
        // view and photoStack must be set before refresh below, because refresh calls into both.
        presenter.view = this;
        presenter.photoStack = photoStack;
        // The isRegistered check stops the same presenter from being registered twice when
        // onActivityCreated runs again.
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
        // Nothing about the account happens unless the feature gate is met. If the second
        // condition fails, only trackShown is called and no dialog appears.
        if (presenter.featureFlags.isMet()) {
            if (presenter.networkState.isMet()) {
                AccountRetrievalPrompt prompt = presenter.accountPresenter;
                prompt.listener = presenter;
                // Ask before copying the account owner's details into the report, unless already accepted
                if (!(prompt.preferences.contains("prefs-is-accept-account-retrieval")
                        && prompt.preferences.getBoolean("prefs-is-accept-account-retrieval", false))) {
                    // The no option runs the $1 handler and the yes option runs the $2 handler.
                    // The dialog title comes from the listener, which is the presenter's
                    // getPromptTitle.
                    DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(prompt.context,
                            new DialogOption(prompt.context.getString(R.string.global_button_label_no),
                                    new AccountRetrievalPrompt$1(prompt)),
                            new DialogOption(prompt.context.getString(R.string.global_dialog_yes),
                                    new AccountRetrievalPrompt$2(prompt)));
                    DialogBuilder.createDialogFromButtons(prompt.listener.getPromptTitle(), builder).show();
                } else {
                    // Accepted before: the account is requested again, as on the prompt's yes
                    prompt.consentHandler.show();
                    presenter.onAccepted();
                }
            } else {
                presenter.accountPresenter.telemetry.trackShown();
            }
        }
        ContextResourceHelper resourceUtil = presenter.reportStore.resourceUtil;
        Intent checkIntent = ContextResourceHelper.intentFor("intent check");
        // If no installed app can handle the check intent, the no-email dialog opens. Its OK
        // button sends the user back through the presenter's navigator.
        if (!resourceUtil.packageManager.canHandleIntent(checkIntent)) {
            presenter.view.showNoEmailDialog();
        }
        // Sets the first visibility of the add-photo button before any click listener is attached.
        presenter.refresh();
        addPhotoButton.setOnClickListener(this);
        sendReportButton.setOnClickListener(this);
        currentLocationButton.setOnClickListener(this);
        String tag = "accident-report-google-map";
        // Looking the map up by tag reuses a map fragment the child manager already holds, so a
        // recreated screen does not stack a second map into R.id.map.
        GoogleMapFragment mapFragment = (GoogleMapFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (mapFragment == null) {
            mapFragment = new GoogleMapFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.map, mapFragment, tag)
                    .commit();
        }
        // Runs for both a new and a reused map fragment, so the listener always points at this
        // instance.
        mapFragment.setMapReadyListener(this);
        notesEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Forces the soft keyboard open and then scrolls the notes field into view, so it
                // is not hidden under the keyboard.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                ScrollViews.scrollChildIntoView(scrollView, notesEditText);
            }
        });
        // The multi-line fields keep the touch while scrolling their own text inside the scroll view
        vehicleDataEditText.setOnTouchListener((v, event) -> {
            // While a finger is on the field, the scroll view may not take over the gesture.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
            // On ACTION_UP the parent may intercept again. Returning false lets the EditText still
            // handle the event, for example for cursor placement.
            if (action == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Same handling as the vehicle-data field, so the driver text can scroll inside the outer
        // scroll view.
        driverInformationEditText.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Same handling for the notes field.
        notesEditText.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the add-photo conditions again on every return, since the location and
        // photo-count conditions can change while the fragment is paused.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccidentReportPresenter presenter = this.presenter;
        // Unregistering stops bus events from reaching a view that is being destroyed.
        if (presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.unregister(presenter);
        }
        // Deletes any saved map snapshot file and clears the location text held in the report
        // data.
        presenter.resetReport();
        presenter.view.hideProgress();
    }

    @Override
    public void showPermissionDeniedDialog() {
        // The dialog's action button opens this app's system settings, where the permission can be
        // granted by hand.
        DialogBuilder.showPermissionDenied(getContext(), (dialog1, which) -> presenter.dialogHelper.openApplicationSettings());
    }

    @Override
    public void showNoEmailDialog() {
        String message = getString(R.string.dialog_label_accident_no_email);
        // Confirming the dialog leaves the screen, because without an email app the report cannot
        // be sent.
        DialogBuilder.createPositiveDialog(getContext(), message, getString(R.string.global_label_button_ok), (dialog1, which) -> {
            presenter.locationSource.goBack();
        }).show();
    }

    @Override
    public void setTopText(String text) {
        // Each of the three setters makes the header visible first, so setting any one line shows
        // the whole header.
        infoBlockHeader.showHeader();
        infoBlockHeader.setHeaderTopText(text);
    }

    @Override
    public void setMiddleText(String text) {
        infoBlockHeader.showHeader();
        infoBlockHeader.setHeaderMiddleText(text);
    }

    @Override
    public void setBottomText(String text) {
        infoBlockHeader.showHeader();
        infoBlockHeader.setHeaderBottomText(text);
    }

    @Override
    public boolean isLocationShown() {
        // The map layout's visibility is the only record of whether a location is attached.
        // onClick toggles on this value.
        return mapLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLocation() {
        mapLayout.setVisibility(View.VISIBLE);
        // The button now reads as the action that removes the location, and its text takes a
        // different color.
        currentLocationButton.setText(getString(R.string.accident_button_label_remove_location));
        currentLocationButton.setTextColor(-65536);
    }

    @Override
    public void hideLocation() {
        mapLayout.setVisibility(View.GONE);
        // Puts back the add-location label and the secondary text color that onCreateView set.
        currentLocationButton.setText(getString(R.string.accident_button_label_add_location));
        currentLocationButton.setTextColor(getResources().getColor(R.color.button_secondary_text_color));
    }

    @Override
    public void showLocationOnMap(double latitude, double longitude) {
        // Before setMap runs, the call does nothing, and the location is not drawn.
        if (map != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            // Centers the camera on the point at zoom level 15, which is close enough to show
            // streets around the spot.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
            // Markers pile up on the map. onClick calls clearMap before asking for a new location,
            // so only one pin remains.
            map.addMarker(options);
            UiSettings settings = map.getUiSettings();
            // A RemoteException from the map delegate is rethrown unchecked by UiSettings.
            settings.setMapToolbarEnabled(false);
        }
    }

    @Override
    public void showLocationServicesDialog() {
        // The dialog is given a no-op listener, so dismissing it does nothing further.
        DialogBuilder.createLocationSettingsDialog(getContext(), appInfo, DialogBuilder.noOpListener).show();
    }

    @Override
    public void clearMap() {
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void showProgress() {
        loadingIndicator.show(getString(R.string.global_dynamic_text_please_wait));
    }

    @Override
    public void hideProgress() {
        loadingIndicator.hide();
    }

    @Override
    public void listenForMapReady() {
        // Expects map to be set already, since it is used without a null check. Once the tiles
        // finish loading, the map is captured as a bitmap for the email.
        map.setOnMapLoadedCallback(() -> {
            GoogleMap readyMap = map;
                readyMap.snapshot(bitmap -> {
                    AccidentReportPresenter presenter = this.presenter;
                    // With storage permission the snapshot is saved at once. If the permission can
                    // still be requested, it is saved only after a grant, and a denial clears
                    // snapshotFile. If neither is true, the bitmap is dropped and snapshotFile
                    // keeps its earlier value.
                    if (presenter.photoState.hasPermission()) {
                        presenter.saveSnapshot(bitmap);
                    } else if (presenter.photoState.canRequest()) {
                        presenter.photoState.requestPermission(new ExternalStorageCallback() {
                            @Override
                            public void onGranted() {
                                presenter.saveSnapshot(bitmap);
                            }

                            @Override
                            public void onDenied() {
                                presenter.snapshotFile = null;
                            }
                        });
                    }
                });
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start. fillVehicleInfo only fills an empty vehicle field, so text the user
        // has typed is not overwritten.
        presenter.fillVehicleInfo();
    }

    @Override
    public void hideAddPhotoButton() {
        addPhotoButton.setVisibility(View.GONE);
    }

    @Override
    public void showAddPhotoButton() {
        addPhotoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canAddPhoto() {
        // Each photo is one child of the stack layout, which caps photos at five. With 4 children
        // this returns true; with 5 it returns false.
        return photoStackLayout.getChildCount() < 5;
    }

    @Override
    public List<File> getPhotoFiles() {
        List<File> photoFiles = new ArrayList<>(5);

        // Each child's photoImageView must carry its image file path as a String tag. A missing
        // tag would make new File receive null.
        for (int i = 0; i < photoStackLayout.getChildCount(); i++) {
            View view = photoStackLayout.getChildAt(i);
            ImageView image = (ImageView) view.findViewById(R.id.photoImageView);
            String tag = (String) image.getTag();
            File file = new File(tag);
            photoFiles.add(file);
        }

        return photoFiles;
    }

    @Override
    public void onClick(View view) {
        AccidentReportPresenter presenter = this.presenter;
        int id = view.getId();
        // Builds the email from the current field text and photos and hands it to the mail app.
        if (id == AccidentReportPresenter.sendReportButtonId) {
            ReportDataImpl reportData = presenter.reportData;
            String subject = "";
            // The subject stays empty unless a vehicle is selected and its make matches one of the
            // two makes that have their own subject string. The subject is stored in
            // reportData.mapText.
            if (presenter.vehicle != null) {
                String make = presenter.vehicle.getMake();
                if (Make.OPEL.isEqualTo(make)) {
                    subject = presenter.stringProvider.resolve(R.string.accident_label_email_subject_opel);
                } else if (Make.VAUXHALL.isEqualTo(make)) {
                    subject = presenter.stringProvider.resolve(R.string.accident_label_email_subject_vauxhall);
                }
            }
            reportData.mapText = subject;
            presenter.reportData.driverInfo = presenter.view.getDriverInformation();
            // The report-title field is stored in vehicleInfo, and the vehicle-data field goes
            // into vehicleData.
            presenter.reportData.vehicleInfo = presenter.view.getReportTitle();
            presenter.reportData.vehicleData = presenter.view.getVehicleData();
            presenter.reportData.notes = StringUtils3.orEmpty(presenter.view.getNotes());
            ReportDataImpl report = presenter.reportData;
            // getPhotoFiles returns a new list, so adding the map snapshot changes no view state.
            // For example, two photos plus a snapshot give three files, with the snapshot last.
            List<File> photos = presenter.view.getPhotoFiles();
            if (presenter.snapshotFile != null) {
                photos.add(presenter.snapshotFile);
            }
            report.photos = photos;
            // The email builder must receive the report before its summary, file paths and HTML
            // are read.
            presenter.emailBuilder.report = presenter.reportData;
            ReportHolder reportStore = presenter.reportStore;
            ReportEmailContent content = presenter.emailBuilder;
            String emailSubject = content.getSummary();
            List<String> attachmentPaths = content.getFilePaths();
            ContextResourceHelper resourceUtil = reportStore.resourceUtil;
            String body = content.getHtml();
            // API 24 added the flags overload, and flag 0 keeps the legacy parsing. Older devices
            // use the one-argument form.
            Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(body, 0) : Html.fromHtml(body);
            ArrayList<Uri> attachments = new ArrayList<>();
            for (String path : attachmentPaths) {
                File file = new File(path);
                // Each attachment path becomes a Uri from the file URI provider, so another app
                // can read it.
                attachments.add(reportStore.fileUriProvider.getUri(file));
            }
            resourceUtil.sendEmail(emailSubject, spanned, attachments);
            return;
        }
        if (id == AccidentReportPresenter.currentLocationButtonId) {
            // If a location is shown, this removes it: clear the pin, hide the map, and reset,
            // which also deletes the snapshot file.
            if (presenter.view.isLocationShown()) {
                presenter.view.clearMap();
                presenter.view.hideLocation();
                presenter.resetReport();
                return;
            }
            // The map is shown before the permission is known. Every path below that does not
            // obtain a location hides it again or shows a dialog.
            presenter.view.showLocation();
            presenter.view.clearMap();
            if (presenter.permissionChecker.authManager.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                presenter.requestLocation();
                return;
            }
            ReportDependencies dependencies = presenter.permissionChecker;
            // Ask again when a rationale is due or the permission was never requested before
            if (((Boolean) BlockingObservable.from(dependencies.authManager.requestPermissionsAsync("android.permission.ACCESS_FINE_LOCATION")).first()).booleanValue()
                    || !dependencies.omnibusPrefs.getBoolean("com.gm.plugin.dealer_locate.requested_fine_location", false)) {
                // Asks the system for the permission. If it is granted, the location is requested;
                // if not, the map area that was just shown is hidden again.
                presenter.permissionStore.checkPermissionsAsync(new String[]{"android.permission.ACCESS_FINE_LOCATION"}).subscribe(granted -> {
                    if ((Boolean) granted) {
                        presenter.requestLocation();
                        return;
                    }
                    presenter.view.hideLocation();
                });
                // The flag is written right after the request is issued, so a later denial without
                // a rationale falls through to the denied dialog.
                presenter.permissionChecker.omnibusPrefs.putBoolean("com.gm.plugin.dealer_locate.requested_fine_location", true);
                return;
            }
            presenter.view.showPermissionDeniedDialog();
            return;
        }
        if (id == AccidentReportPresenter.addPhotoButtonId) {
            // The button is hidden first. Only the refresh calls below can show it again, so when
            // neither the settings branch nor the request branch applies, it stays hidden.
            presenter.view.hideAddPhotoButton();
            if (presenter.sendButtonState.isGranted()) {
                if (presenter.photoStack.isAvailable() && presenter.view.canAddPhoto()) {
                    PhotoStack stack = presenter.photoStack;
                    FragmentTransaction transaction = stack.fragmentManager.beginTransaction();
                    AccidentReportPhotoFragment photoFragment = new AccidentReportPhotoFragment();
                    // photoCount is read and then incremented, so tags end in _0, _1 and so on.
                    // They stay unique after removals because nothing here lowers the count.
                    transaction.add(stack.container.getId(), photoFragment, "Accident_Report_Photo_Fragment_" + stack.photoCount++);
                    // The stack keeps the fragment under the tag just given, and PhotoRemovedEvent
                    // later removes it by that tag.
                    stack.fragments.put(photoFragment.getTag(), photoFragment);
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state.
                    transaction.commitAllowingStateLoss();
                }
                presenter.refresh();
                return;
            }
            if (presenter.sendButtonState.shouldOpenSettings()) {
                presenter.view.showPhotoPermissionDialog();
                return;
            }
            if (presenter.sendButtonState.canRequest()) {
                // Both outcomes refresh, so after the user answers, the button reflects the new
                // permission state.
                presenter.sendButtonState.requestPermission(new PhotoCallback() {
                    @Override
                    public void onGranted() {
                        presenter.refresh();
                    }

                    @Override
                    public void onDenied() {
                        presenter.refresh();
                    }
                });
            }
        }
    }

    @Override
    public String getReportTitle() {
        // The getters return the current field text as a String. The presenter reads them at send
        // time and while filling vehicle data.
        return reportTitleEditText.getText().toString();
    }

    @Override
    public void setReportTitle(String text) {
        reportTitleEditText.setText(text);
    }

    @Override
    public String getDriverInformation() {
        return driverInformationEditText.getText().toString();
    }

    @Override
    public String getVehicleData() {
        return vehicleDataEditText.getText().toString();
    }

    @Override
    public void setDriverInformation(String text) {
        driverInformationEditText.setText(text);
    }

    @Override
    public void setVehicleData(String s) {
        vehicleDataEditText.setText(s);
    }

    @Override
    public String getNotes() {
        return notesEditText.getText().toString();
    }

    @Override
    public void setNotes(String text) {
        notesEditText.setText(text);
    }

    @Override
    public void setMap(GoogleMap map) {
        // Receives the map through MapReadyListener2. Until this runs, showLocationOnMap and
        // clearMap do nothing.
        this.map = map;
    }

    @Override
    public void showPhotoPermissionDialog() {
        CharSequence appName = appInfo.getAppName();
        String format = getString(R.string.alert_dialog_photo_permission);
        // The app name fills the format placeholder in the message. Cancel does nothing, and the
        // settings option opens this app's system settings.
        String message = String.format(format, appName);
        DialogOption cancel = new DialogOption(getString(R.string.global_dialog_cancel), DialogBuilder.noOpListener);
        DialogInterface.OnClickListener listener = (DialogInterface dialog, int which) ->
                presenter.dialogHelper.openApplicationSettings();
        DialogOption openSettings = new DialogOption(getString(R.string.global_button_settings), listener);
        DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(getContext(),
                cancel, openSettings);
        DialogBuilder.createDialogFromButtons(message, builder).show();
    }

    @Override
    public boolean onBackPressed() {
        AccidentReportPresenter presenter = this.presenter;
        // Clears every field and header line on the way out. Returning false reports the back
        // press as not handled here.
        presenter.view.setNotes("");
        presenter.view.setDriverInformation("");
        presenter.view.setVehicleData("");
        presenter.view.setTopText("");
        presenter.view.setReportTitle("");
        presenter.view.setMiddleText("");
        presenter.view.setBottomText("");
        return false;
    }
}
