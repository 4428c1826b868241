/*
 * Turns one service-lane visit and its dealership into flat display strings for an appointment,
 * and carries them between Android components as a Parcelable. The visit constructor does the work
 * up front: it copies dealer contact and address data, reformats the appointment date and start
 * time, builds a vehicle description and collects service line items, so most getters just return
 * stored fields. getAppointmentDateTime reparses the stored date and time strings, so it depends
 * on the formats the constructor writes. The Parcel constructor and writeToParcel must handle the
 * fields in the same order.
 */
package com.gm.plugin.schedule_service.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.gm.plugin.schedule_service.model.Address;
import com.gm.plugin.schedule_service.model.Dealership;
import com.gm.plugin.schedule_service.model.Department;
import com.gm.plugin.schedule_service.model.LineItem;
import com.gm.plugin.schedule_service.model.Make;
import com.gm.plugin.schedule_service.model.Model;
import com.gm.plugin.schedule_service.model.ServiceLaneVisit;
import com.gm.plugin.schedule_service.model.Vehicle;
import com.gm.plugin.schedule_service.model.Vehicle_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Appointment;
import unnamed.StringUtils3;
import com.google.common.base.Joiner;

public class ServiceAppointment implements Parcelable, Appointment {

    private String gcin;
    /**
     * Names of the line items typed SERVICE, in visit order; null after unparcelling when the
     * writer held a null list.
     */
    private List<String> services;

    public String status;
    public String vehicleDescription;
    private String spare;
    public String fullAddress;
    private String postalZone;
    private String recordLocator;
    private String date;
    private String time;
    private String confirmationCode;
    private String addressLine;
    private String modelYear;
    private String make;
    private String model;

    public String vin;
    public String phoneNumber;
    public String dealershipName;

    private double longitude;
    private double latitude;

    /**
     * Android needs this public static CREATOR to rebuild instances; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<ServiceAppointment> CREATOR = new Creator<ServiceAppointment>() {

        @Override
        public ServiceAppointment createFromParcel(Parcel in) {
            return new ServiceAppointment(in);
        }

        @Override
        public ServiceAppointment[] newArray(int size) {
            return new ServiceAppointment[size];
        }
    };
    private String city;
    private String state;

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    public ServiceAppointment(ServiceLaneVisit visit, Dealership dealership) {
        this.gcin = StringUtils3.nullToEmpty(visit.getCustomer().getGcin());
        this.dealershipName = StringUtils3.nullToEmpty(dealership.getName());
        // Phone number of the first department named SERVICE, or empty text.
        this.phoneNumber = findServicePhone(dealership.getDepartments());
        Address address = dealership.getAddress();
        this.addressLine = StringUtils3.nullToEmpty(address.getAddressLine1());
        this.city = StringUtils3.nullToEmpty(address.getCityName());
        this.state = StringUtils3.nullToEmpty(address.getCountrySubentity());
        this.postalZone = StringUtils3.nullToEmpty(address.getPostalZone());
        // Joined with commas, so line A, city C, state S and zone Z give "A, C, S Z"; each part
        // has already gone through nullToEmpty.
        this.fullAddress = addressLine + ", " + city + ", " + state + " " + postalZone;
        this.latitude = Double.valueOf(dealership.getLatitude()).doubleValue();
        this.longitude = Double.valueOf(dealership.getLongitude()).doubleValue();
        String appointmentDate = visit.getAppointmentDate();
        // The visit date arrives as yyyy-MM-dd and is stored as MM/dd/yyyy, the form that
        // getAppointmentDateTime and getFormattedDateTime read.
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputDate = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = inputDate.parse(appointmentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.date = outputDate.format(date);
        String time = visit.getAppointmentTime().getStart();
        // The start time is parsed as 24-hour HH:mm:ss.SSS and stored as 12-hour hh:mm a, so
        // 14:30:00.000 becomes 02:30 PM when the default locale uses English AM/PM markers.
        SimpleDateFormat outTime = new SimpleDateFormat("HH:mm:ss.SSS");
        SimpleDateFormat inputTime = new SimpleDateFormat("hh:mm a");
        date = null;
        try {
            date = outTime.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.time = inputTime.format(date);
        Vehicle vehicle = visit.getVehicle();
        // Starting values, so a missing vehicle, inner vehicle or year leaves empty text here
        // rather than null.
        modelYear = "";
        make = "";
        model = "";
        if (vehicle != null) {
            Vehicle_ vehicle1 = vehicle.getVehicle();
            if (vehicle1 != null) {
                Make make = vehicle1.getMake();
                Model model = vehicle1.getModel();
                Integer mdyr = vehicle1.getYear();
                if (mdyr != null) {
                    this.modelYear = mdyr.toString();
                }
                if (make != null) {
                    this.make = make.getMake();
                }
                if (model != null) {
                    this.model = model.getModel();
                }
            }
        }
        // skipNulls drops null parts, so year 2018, a make that emptyToNull turns into null, and
        // model M give "2018 M".
        Joiner mJoiner = Joiner.on(" ").skipNulls();
        // A zero or empty year is left out of the description
        String year = modelYear != null && (modelYear.equals("0") || modelYear.equals("")) ? null : modelYear;
        vehicleDescription = mJoiner.join(year, StringUtils3.emptyToNull(make), StringUtils3.emptyToNull(model));
        status = StringUtils3.nullToEmpty(visit.getAppointmentStatus());
        this.dealerBac = StringUtils3.nullToEmpty(dealership.getBac());
        // The record locator and the confirmation code both hold the visit's record locator.
        this.recordLocator = visit.getRecordLocator();
        this.confirmationCode = visit.getRecordLocator();
        // Null when the visit has no vehicle.
        this.vin = vehicle != null ? vehicle.getVin() : null;

        loadServiceItems(visit);
    }

    /**
     * Keeps only line items whose type is exactly SERVICE (case-sensitive), in list order with
     * duplicates kept; names pass through emptyToNull, and any null that results is later skipped
     * by getServices.
     */
    private void loadServiceItems(ServiceLaneVisit visit) {
        List<LineItem> lineItems = visit.getLineItems();
        services = new ArrayList<>();
        for (LineItem item : lineItems) {
            if (item.getType() != null && item.getType().equals("SERVICE")) {
                services.add(StringUtils3.emptyToNull(item.getName()));
            }
        }
    }

    @Override
    public final String getServices() {
        // One service per line with nulls skipped, so a list of [A, null, B] gives "A\nB".
        return Joiner.on("\n").skipNulls().join(services);
    }

    /**
     * Returns the first match only, and empty text when the list is empty or no department is
     * named SERVICE; the name comparison is exact and case-sensitive.
     */
    private static String findServicePhone(List<Department> departments) {
        for (Department dp : departments) {
            if (StringUtils3.nullToEmpty(dp.getName()).equals("SERVICE")) {
                return StringUtils3.nullToEmpty(dp.getPhoneNumber());
            }
        }
        return "";
    }

    @Override
    public final String getConfirmationCode() {
        return confirmationCode;
    }

    @Override
    public final String getVehicleDescription() {
        // Wrapped in nullToEmpty because after unparcelling the field can be null.
        return StringUtils3.nullToEmpty(vehicleDescription);
    }

    @Override
    public final String getFullAddress() {
        return fullAddress;
    }

    @Override
    public final String getVin() {
        return vin;
    }

    public final Date getAppointmentDateTime() {
        // The stored date and time are joined with no separator, so the pattern has none either:
        // MM/dd/yyyy followed by a time such as 02:30 PM is read as one string. This parse and the
        // constructor's formatting both use the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyyhh:mm a", Locale.getDefault());
        Date appointmentDate = null;
        try {
            appointmentDate = sdf.parse(this.date + this.time);
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, so callers get either a Date or an exception,
            // never null.
            throw new IllegalStateException("Incorrect date/time format", e);
        }
        return appointmentDate;
    }

    /**
     * Set in the visit constructor from the dealership's BAC and returned by getDealerBac.
     */
    private String dealerBac;

    @Override
    public final String getDealerBac() {
        return dealerBac;
    }

    @Override
    public final String getDealershipName() {
        return dealershipName;
    }

    @Override
    public final String getCityStatePostalCode() {
        // Joined with spaces and no commas, unlike fullAddress: city C, state S and zone Z give "C
        // S Z".
        return city + " " + state + " " + postalZone;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public final String getAddressLine() {
        return addressLine;
    }

    @Override
    public final String getRecordLocator() {
        return recordLocator;
    }

    @Override
    public final String getFormattedDateTime() {
        // The stored strings joined with " - ", for example a MM/dd/yyyy date followed by " -
        // 02:30 PM".
        return date + " - " + time;
    }

    @Override
    public final double getLongitude() {
        return longitude;
    }

    @Override
    public final double getLatitude() {
        return latitude;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a leading byte of 0x01
     * means a services list follows, and any other byte leaves services null. Moving or adding a
     * field on one side but not the other shifts every later read.
     */
    protected ServiceAppointment(Parcel in) {
        if (in.readByte() == 0x01) {
            services = new ArrayList<>();
            in.readList(services, String.class.getClassLoader());
        } else {
            services = null;
        }
        status = in.readString();
        vehicleDescription = in.readString();
        spare = in.readString();
        fullAddress = in.readString();
        postalZone = in.readString();
        recordLocator = in.readString();
        date = in.readString();
        time = in.readString();
        confirmationCode = in.readString();
        addressLine = in.readString();
        modelYear = in.readString();
        make = in.readString();
        model = in.readString();
        phoneNumber = in.readString();
        state = in.readString();
        dealershipName = in.readString();
        city = in.readString();
        dealerBac = in.readString();
        gcin = in.readString();
        vin = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte lets a null list survive the round trip: 0x00 stands for null, and 0x01
        // is followed by the list.
        if (services == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(services);
        }
        dest.writeString(status);
        dest.writeString(vehicleDescription);
        dest.writeString(spare);
        dest.writeString(fullAddress);
        dest.writeString(postalZone);
        dest.writeString(recordLocator);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(confirmationCode);
        dest.writeString(addressLine);
        dest.writeString(modelYear);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(phoneNumber);
        dest.writeString(state);
        dest.writeString(dealershipName);
        dest.writeString(city);
        dest.writeString(dealerBac);
        dest.writeString(gcin);
        dest.writeString(vin);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }
}
