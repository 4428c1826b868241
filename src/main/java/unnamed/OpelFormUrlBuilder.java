/*
 * Maps service-form fields onto query parameters of a fixed form URL from Config, so the whole
 * form travels in the URL instead of a body. The constructor adds brand, country, language and
 * form id, and each setter adds one parameter through addParam, which skips null or empty values.
 * Postal code, city, region, odometer and street are accepted but dropped.
 */
package unnamed;

import com.squareup.okhttp.HttpUrl;
import com.google.common.base.Strings;

public final class OpelFormUrlBuilder implements FormFieldSink {
    public HttpUrl.Builder urlBuilder;

    public OpelFormUrlBuilder(Config config, String countryCode, String langCode, String formId) {
        this.urlBuilder = HttpUrl.parse(config.getOpelFormUrl()).newBuilder();
        addParam("x-brand", "OPEL");
        addParam("x-country", countryCode);
        addParam("x-language", langCode);
        addParam("x-formid", formId);
    }

    @Override
    public final void setDescription(String description) {
        addParam("crd_comments", description);
    }

    @Override
    public final void setPostalCode(String postalCode) {
    }

    @Override
    public final void setEmail(String email) {
        // The address goes into both the field and its confirmation, so the two always match.
        addParam("crd_email_address", email);
        addParam("crd_email_address_confirmation", email);
    }

    @Override
    public final void setPhone(String phone) {
        addParam("crd_telephone_phone_number", phone);
    }

    @Override
    public final void setCity(String city) {
    }

    @Override
    public final void setRegion(String region) {
    }

    @Override
    public final void setFirstName(String firstName) {
        addParam("crd_first_name", firstName);
    }

    @Override
    public final void setLastName(String lastName) {
        addParam("crd_last_name", lastName);
    }

    @Override
    public final void setVin(String vin) {
        addParam("crd_actual_vehicle_vin", vin);
    }

    @Override
    public final void setOdometer(String odometer) {
    }

    @Override
    public final void setMake(String make) {
        addParam("crd_actual_vehicle_make", make);
    }

    @Override
    public final void setModel(String model) {
        addParam("crd_actual_vehicle_model", model);
    }

    @Override
    public final void setYear(String year) {
        addParam("crd_actual_vehicle_year", year);
    }

    @Override
    public final void setStreet(String street) {
    }

    public final void addParam(String key, String value) {
        if (!Strings.isNullOrEmpty(value)) {
            // Values are passed as already encoded, so existing percent escapes are kept instead
            // of being encoded again.
            this.urlBuilder.addEncodedQueryParameter(key, value);
        }
    }
}
