/*
 * Shows one service appointment and acts on it: it can add the appointment to the device calendar,
 * cancel it with a REST call, or open the dealer as a point of interest for navigation.
 * onCreateView takes the appointment from the arguments or from saved state and binds the views.
 * onActivityCreated then injects the presenter, gives it this view and the appointment, and pushes
 * each field through the setters. The click handlers read the presenter's fields directly
 * (appointment, view, urlProvider, endpointProvider, presenterCallback), so they depend on
 * onActivityCreated having run first. Most setters do nothing on null or empty input; the text
 * they do set goes through setTextOrHide.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.onstar.telenav.pojo.Address;
import com.gm.onstar.telenav.pojo.GeoCoordinates;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.Place;
import com.gm.plugin.schedule_service.appointments.ServiceAppointment;
import com.gm.plugin.schedule_service.appointments.services.ServiceAppointmentCancelAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import rx.Observable;
import com.google.gson.Gson;

public class AppointmentDetailFragment extends Fragment implements AppointmentDetailPresenter.AppointmentDetailView {

  /**
   * This class never assigns the presenter; onActivityCreated calls injectDetailFragment(this)
   * just before it first reads it.
   */
  public AppointmentDetailPresenter presenter;
  public Navigator navigator;
  private TextView yearMakeModelText;
  private TextView vinTitleText;
  private TextView vinText;
  private TextView locationTitleText;
  private TextView locationDealerText;
  private TextView locationAddressText;
  private TextView locationCityStateZipText;
  private TextView locationPhoneText;
  private TextView dateAndTimeTitleText;
  private TextView dateAndTimeText;
  private TextView reasonTitleText;
  private TextView reasonText;
  private InfoBlockButtonContainer appointmentButtons;
  private LinearLayout sendToNavigation;
  /**
   * Holds the appointment taken from the arguments or saved state; onActivityCreated copies it
   * into the presenter, and addToCalendar reads it.
   */
  private ServiceAppointment appointment;
  private View navigationDivider;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle arguments = this.getArguments();
    // Clearing the bundle after the read means any later call finds no argument, so the field or
    // the saved copy decides what is shown.
    if (arguments.getParcelable("serviceAppointment") != null) {
      appointment = arguments.getParcelable("serviceAppointment");
      arguments.clear();
    }
    // A re-created fragment finds its arguments cleared and takes the appointment it saved.
    if (appointment == null && savedInstanceState != null) {
      appointment = savedInstanceState.getParcelable("serviceAppointment");
    }
    // attachToRoot is false because the fragment's container attaches the returned view itself.
    final View view = inflater.inflate(R.layout.fragment_appointments_detail, container, false);

    this.appointmentButtons = (InfoBlockButtonContainer) view.findViewById(R.id.appointmentButtons);
    this.yearMakeModelText = (TextView) view.findViewById(R.id.yearMakeModelTextView);
    this.vinTitleText = (TextView) view.findViewById(R.id.vinTitleTextView);
    this.vinText = (TextView) view.findViewById(R.id.vinTextView);
    this.locationTitleText = (TextView) view.findViewById(R.id.locationTitleTextView);
    this.locationDealerText = (TextView) view.findViewById(R.id.locationDealerTextView);
    this.locationAddressText = (TextView) view.findViewById(R.id.locationAddressTextView);
    this.locationCityStateZipText = (TextView) view.findViewById(R.id.locationCityStateZipTextView);
    this.dateAndTimeTitleText = (TextView) view.findViewById(R.id.dateAndTimeTitleTextView);
    this.dateAndTimeText = (TextView) view.findViewById(R.id.dateAndTimeTextView);
    this.reasonTitleText = (TextView) view.findViewById(R.id.reasonForAppointmentTitleTextView);
    this.reasonText = (TextView) view.findViewById(R.id.reasonForAppointmentTextView);
    this.locationPhoneText = (TextView) view.findViewById(R.id.locationPhoneTextView);
    this.sendToNavigation = (LinearLayout) view.findViewById(R.id.sendToNavigation);
    this.navigationDivider = view.findViewById(R.id.navigationDivider);
    // On a tap, a POI is built from the presenter's appointment: a Place with the dealership name,
    // one Address holding the formatted address and coordinates, and one phone entry. It is typed
    // "place" and handed to showPoiDetail.
    this.sendToNavigation.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AppointmentDetailPresenter localAppointmentDetailPresenter =
                AppointmentDetailFragment.this.presenter;
        POI createPOI = new POI();

        Place createPlace = new Place();
        createPlace.name = localAppointmentDetailPresenter.appointment.getDealershipName();

        Address localAddress = new Address();
        localAddress.formatted_address =
                localAppointmentDetailPresenter.appointment.getFullAddress();

        GeoCoordinates localGeoCoordinates = new GeoCoordinates();
        localGeoCoordinates.latitude = localAppointmentDetailPresenter.appointment.getLatitude();
        localGeoCoordinates.longitude = localAppointmentDetailPresenter.appointment.getLongitude();
        localAddress.geo_coordinates = localGeoCoordinates;
        List<Address> localList = new ArrayList<Address>();
        localList.add(localAddress);
        createPlace.address = localList;
        List<Place.NameValue> localList1 = new ArrayList<Place.NameValue>();
        // NameValue is an inner class, so it needs an enclosing Place instance; a separate new
        // Place supplies it, not createPlace.
        Place.NameValue localNameValue = new Place().new NameValue();
        localNameValue.value = localAppointmentDetailPresenter.appointment.getPhoneNumber();
        localList1.add(localNameValue);
        createPlace.phone = localList1;
        createPOI.place = createPlace;
        createPOI.type = "place";
        // onActivityCreated sets presenter.view to this fragment, so this call reaches
        // showPoiDetail below.
        localAppointmentDetailPresenter.view.showPoiDetail(createPOI);
      }
    });
    return view;
  }
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The arguments were cleared on first read, so this saved copy is the only way a re-created
    // fragment gets the appointment back.
    outState.putParcelable("serviceAppointment", appointment);
  }

  @Override
  public final void showPoiDetail(POI localPOI) {
    // The POI travels as Gson JSON under "argumentsKeyPoi" in the extras of a
    // "navigation/showPoiDetailScreen" request.
    String str = new Gson().toJson(localPOI);
    Bundle localBundle = new Bundle();
    localBundle.putString("argumentsKeyPoi", str);
    NavigationRequest.Builder localBuilder = new NavigationRequest.Builder().
            setRoute("navigation/showPoiDetailScreen");
    localBuilder.extras = localBundle;
    NavigationRequest localNavigationRequest = localBuilder.build();
    this.navigator.navigate(localNavigationRequest);
  }
  @Override
  public final void setYearMakeModel(String yearMakeModel) {
    // Unlike the other setters, this one has no guard, so a null or empty description hides the
    // view.
    AppointmentDetailFragment.setTextOrHide(this.yearMakeModelText, yearMakeModel);
  }

  @Override
  public final void setVin(String vin) {
    // Title and value are set only for a non-empty VIN. On null or empty input neither view is
    // touched and both keep their layout visibility. The setters below follow the same pattern.
    if (vin != null && !vin.isEmpty()) {
      String vinTextValue = getString(R.string.schedule_service_label_vin);
      AppointmentDetailFragment.setTextOrHide(this.vinTitleText, vinTextValue);
      AppointmentDetailFragment.setTextOrHide(this.vinText, vin);
    }
  }

  @Override
  public final void setLocation(String location) {
    if (location != null && !location.isEmpty()) {
      String locationTitle = getString(R.string.schedule_service_label_location);
      AppointmentDetailFragment.setTextOrHide(this.locationTitleText, locationTitle);
      AppointmentDetailFragment.setTextOrHide(this.locationDealerText, location);
    }
  }

  @Override
  public final void setDateAndTime(String dateAndTime) {
    if (dateAndTime != null && !dateAndTime.isEmpty()) {
      String dateAndTimeTitle = getString(R.string.schedule_service_label_date_and_time);
      AppointmentDetailFragment.setTextOrHide(this.dateAndTimeTitleText, dateAndTimeTitle);
      AppointmentDetailFragment.setTextOrHide(this.dateAndTimeText, dateAndTime);
    }
  }

  @Override
  public final void setReason(String reason) {
    if (reason != null && !reason.isEmpty()) {
      String reasonTitle = getString(R.string.schedule_service_label_appointment_reason);
      AppointmentDetailFragment.setTextOrHide(this.reasonTitleText, reasonTitle);
      AppointmentDetailFragment.setTextOrHide(this.reasonText, reason);
    }
  }

  @Override
  public final void setPhone(String phone) {
    // The phone, address and city lines have no title view; only the value is set.
    if (phone != null && !phone.isEmpty()) {
      AppointmentDetailFragment.setTextOrHide(this.locationPhoneText, phone);
    }
  }

  @Override
  public final void showCancelConfirmation() {
    // Runs only when the user taps Yes in the dialog built below.
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        AppointmentDetailPresenter localAppointmentDetailPresenter = AppointmentDetailFragment.this.presenter;
        // The cancel request runs only when urlProvider reports a network connection; otherwise the presenter
        // reports failure without sending anything.
        if (localAppointmentDetailPresenter.urlProvider.isNetworkConnected()) {
          // The presenter's presenterCallback field supplies both the REST adapter and the two
          // schedulers used for the request.
          RestAdapterFactory2 localRestAdapterFactory = localAppointmentDetailPresenter.presenterCallback;
          String localRecordLocator = localAppointmentDetailPresenter.appointment.getRecordLocator();
          String localConfirmationCode = localAppointmentDetailPresenter.appointment.getConfirmationCode();
          // The request is keyed by the dealer's BAC and the record locator, subscribed on one
          // scheduler and observed on another. The presenter subscribes to it.
          localRestAdapterFactory
                  .createRestAdapter(localAppointmentDetailPresenter.endpointProvider.getEndpoint())
                  .create(ServiceAppointmentCancelAPI.class)
                  .cancelAppointment(localAppointmentDetailPresenter.appointment.getDealerBac(), localRecordLocator, "")
                  .subscribeOn(localRestAdapterFactory.subscribeScheduler)
                  .observeOn(localRestAdapterFactory.observeScheduler).subscribe(localAppointmentDetailPresenter);
        } else {
          localAppointmentDetailPresenter.showCancelFailure();
        }

      }
    };
    // setCancelable(false) keeps back presses and outside taps from dismissing the dialog, so the
    // user must choose; No has a null listener and only dismisses it.
    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.schedule_service_label_cancel_appointment_msg)).setCancelable(false)
            .setPositiveButton(getString(R.string.global_dialog_yes), listener).setNegativeButton(getString(R.string.global_button_label_no), null).show();
  }

  @Override
  public final void showNavigation() {
    // Called from onActivityCreated only when presenter.restAdapterFactory.isMet() is true;
    // otherwise the row and divider keep their layout visibility.
    this.sendToNavigation.setVisibility(View.VISIBLE);
    this.navigationDivider.setVisibility(View.VISIBLE);
  }

  @Override
  public final void setCityStateZip(String cityStateZip) {
    if (cityStateZip != null && !cityStateZip.isEmpty()) {
      AppointmentDetailFragment.setTextOrHide(this.locationCityStateZipText, cityStateZip);
    }
  }

  @Override
  public final void setAddress(String address) {
    if (address != null && !address.isEmpty()) {
      AppointmentDetailFragment.setTextOrHide(this.locationAddressText, address);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection has to come first: the next line writes into presenter, which would otherwise be
    // null.
    ScheduleServiceCard.getComponent().injectDetailFragment(this);
    this.presenter.view = this;
    AppointmentDetailPresenter localAppointmentDetailPresenter = this.presenter;
    // If neither the arguments nor saved state held an appointment, the block below is skipped and
    // every view keeps its layout defaults.
    localAppointmentDetailPresenter.appointment = appointment;
    if (presenter.appointment != null) {
      presenter.view.setVin(presenter.appointment.getVin());
      presenter.view.setLocation(presenter.appointment.getDealershipName());
      presenter.view.setPhone(presenter.appointment.getPhoneNumber());
      presenter.view.setYearMakeModel(presenter.appointment.getVehicleDescription());
      presenter.view.setAddress(presenter.appointment.getAddressLine());
      presenter.view.setDateAndTime(presenter.appointment.getFormattedDateTime());
      presenter.view.setCityStateZip(presenter.appointment.getCityStatePostalCode());
      presenter.view.setReason(presenter.appointment.getServices());
      // Each call adds a one-label button set with the presenter as the index listener. The three
      // labels are added in this order: calendar, change, cancel.
      presenter.view.setActionButtons(presenter, R.string.schedule_service_button_add_to_calendar);
      presenter.view.setActionButtons(presenter, R.string.schedule_service_button_change_appointment);
      presenter.view.setActionButtons(presenter, R.string.schedule_service_button_cancel_appointment);
      if (presenter.restAdapterFactory.isMet()) {
        presenter.view.showNavigation();
      }
    }
  }

  @Override
  public final void setActionButtons(InfoBlockButtonIndexListener presenter, int label) {
    this.appointmentButtons.addActionButtons(presenter, new int[]{label});
  }

  @Override
  public final void showError(int errorMessage) {
    // errorMessage is a string resource id, resolved here before the dialog is built.
    String errorMessageString = getString(errorMessage);
    DialogBuilder.createPositiveDialog(getContext(), errorMessageString, getString(R.string.global_dialog_ok)).show();

  }

  @Override
  public final void addToCalendar() {
    // The local variable shadows the field with the same value; it fails with a
    // NullPointerException if no appointment was restored.
    ServiceAppointment appointment = this.appointment;
    final Context context = this.getContext();

    // The calendar event lasts one hour from the appointment start.
    CalendarEventLookup.startTime = appointment.getAppointmentDateTime();
    CalendarEventLookup.endTime = CalendarEventLookup.startTime.getTime() + 3600000L;
    // The title is the formatted resource filled with the vehicle description, then a newline,
    // then the dealership name. calendarId holds the full address and is written as
    // EVENT_LOCATION.
    CalendarEventLookup.eventTitle = String.format(context.getString(R.string.schedule_service_title_service_appointment_calendar),
            StringUtils3.format(appointment.vehicleDescription)) + "\n" + appointment.dealershipName;
    CalendarEventLookup.calendarId = appointment.fullAddress;
    // The insert runs only when hasEvent reports no match, so a repeat tap for an event it already
    // finds skips straight to opening it.
    if (!CalendarEventLookup.hasEvent(context)) {
      TimeZone timeZone = TimeZone.getDefault();
      ContentValues values = new ContentValues();
      values.put(CalendarContract.Events.CALENDAR_ID, Integer.valueOf(1));
      values.put(CalendarContract.Events.TITLE, CalendarEventLookup.eventTitle);
      values.put(CalendarContract.Events.EVENT_LOCATION, CalendarEventLookup.calendarId);
      // ALL_DAY 0 makes a timed event; its time zone is the device default zone's ID.
      values.put(CalendarContract.Events.ALL_DAY, Integer.valueOf(0));
      values.put(CalendarContract.Events.DTSTART, Long.valueOf(CalendarEventLookup.startTime.getTime()));
      values.put(CalendarContract.Events.DTEND, Long.valueOf(CalendarEventLookup.endTime));
      values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
      values.put(CalendarContract.Events.HAS_ALARM, Integer.valueOf(1));
      Uri eventUri = null;
      // Each insert runs only when ActivityCompat.checkSelfPermission returns 0 for the write-calendar permission. Otherwise
      // eventUri stays null.
      if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0) {
        eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
      }

      // hasEvent is checked again after the insert; the reminder is added only if the event is now
      // found.
      if (CalendarEventLookup.hasEvent(context)) {
        // Reminder one day (1440 minutes) before the event.
        ContentValues reminderValues = new ContentValues();
        // The reminder's event id is parsed from the last path segment of the URI the event insert
        // returned.
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, Long.valueOf(Long.parseLong(eventUri.getLastPathSegment())));
        reminderValues.put(CalendarContract.Reminders.METHOD, Integer.valueOf(1));
        reminderValues.put(CalendarContract.Reminders.MINUTES, Integer.valueOf(1440));
        if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0) {
          context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
        }
      }
    }
    // The found event opens in an ACTION_EDIT activity, on the events content URI plus the id from
    // findEventId.
    if (CalendarEventLookup.hasEvent(context)) {
      Intent intent = new Intent("android.intent.action.EDIT");
      final String calendarUri = CalendarContract.Events.CONTENT_URI + "/" + CalendarEventLookup.findEventId(context);
      intent.setData(Uri.parse(calendarUri));
      intent.setFlags(1946681344);
      context.startActivity(intent);
    }
  }

  /**
   * Builds a two-button dialog: Cancel uses DialogBuilder.noOpListener, and Settings goes to
   * SettingsClickListener2. The message is the string resource passed in.
   */
  @Override
  public final void showSettingsDialog(int message) {
    final Context context = this.getContext();
    DialogOption cancelOption = new DialogOption(context.getString(R.string.global_dialog_cancel), DialogBuilder.noOpListener);
    DialogInterface.OnClickListener listener = new SettingsClickListener2(this);
    DialogOption settingsOption = new DialogOption(context.getString(R.string.global_button_settings), listener);
    final String resId = context.getString(message);
    DeleteLocationDialogBuilder builder = new DeleteLocationDialogBuilder(context, cancelOption, settingsOption);
    DialogBuilder.createDialogFromButtons(resId, builder).show();
  }

  /**
   * Non-empty text makes the view VISIBLE and sets it. Null or empty text makes it GONE, which
   * also removes it from the layout.
   */
  private static void setTextOrHide(TextView textView, CharSequence value) {
    if (value != null && (value.length() > 0)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(value);
      return;
    } else {
      textView.setVisibility(View.GONE);
    }
  }
}
