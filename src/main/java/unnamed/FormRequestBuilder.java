/*
 * Collects service-form fields into a URL-encoded POST body and builds the scheduling URL, leaving
 * the caller to send the request through the OkHttp client with ResponseCallback handling the
 * reply. The constructor fixes the path to the country code and bac after the base URL, and adds
 * hidden-page flags and an origin tag. Each setter appends one key=value pair via addParam, which
 * drops null or empty values. The caller reads urlBuilder, formBody and requestBuilder to build
 * the call, and must set callback before enqueuing ResponseCallback.
 */
package unnamed;

import android.webkit.WebSettings;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import com.google.common.base.Strings;
import com.google.i18n.phonenumbers.NumberParseException;

public final class FormRequestBuilder implements FormFieldSink {
    private final String country;
    private final PhoneNumberFormatter phoneFormatter;
    public HttpUrl.Builder urlBuilder;
    public StringBuilder formBody;
    public Request.Builder requestBuilder;
    public final OkHttpClient httpClient;
    public FormPostCallback callback;
    public String description;

    public FormRequestBuilder(LoginState loginState, PhoneNumberFormatter phoneFormatter, OkHttpClient httpClient, Config config, String countryCode, String bac) {
        this.formBody = new StringBuilder();
        this.requestBuilder = new Request.Builder();
        this.httpClient = httpClient;
        this.country = countryCode;
        this.phoneFormatter = phoneFormatter;
        // config.getSchedulingBaseUrl() must give a valid http or https URL for HttpUrl.parse to
        // return a builder.
        this.urlBuilder = HttpUrl.parse(config.getSchedulingBaseUrl() + "o/d/").newBuilder();
        // The check runs after the base URL is parsed; an empty country code or bac stops
        // construction.
        if (countryCode.isEmpty() || bac.isEmpty()) {
            throw new RuntimeException("Country and BAC can not be empty");
        }
        this.urlBuilder = this.urlBuilder.addPathSegment(countryCode);
        this.urlBuilder = this.urlBuilder.addPathSegment(bac);
        addParam("hideReturn", "true");
        addParam("hideAddToCalendar", "true");
        // Example: "US" gives origin=OCAPP, while "ca" gives OCAPP_CA, because the code is
        // upper-cased with a fixed locale.
        if (countryCode.equalsIgnoreCase("US")) {
            addParam("origin", "OCAPP");
        } else {
            addParam("origin", "OCAPP_" + countryCode.toUpperCase(Locale.US));
        }
        // The default WebView user agent is sent as the User-Agent header when it is not empty.
        String userAgent = WebSettings.getDefaultUserAgent(loginState.context);
        if (!"User-Agent".isEmpty() && !userAgent.isEmpty()) {
            this.requestBuilder.addHeader("User-Agent", userAgent);
        }
    }

    @Override
    public final void setEmail(String email) {
        // Keys are appended verbatim, so this one already carries ':' percent-encoded as %3A.
        addParam("contact%3Aemail", email);
    }

    @Override
    public final void setFirstName(String firstName) {
        addParam("contact%3Aname%3Afirst", firstName);
    }

    @Override
    public final void setLastName(String lastName) {
        addParam("contact%3Aname%3Alast", lastName);
    }

    @Override
    public final void setPhone(String phone) {
        try {
            // Keeps the raw number when the formatter returns null or throws NumberParseException. The finally
            // block adds the field in every case.
            String formattedPhone = this.phoneFormatter.formatForDisplay(phone, this.country);
            if (formattedPhone != null) {
                phone = formattedPhone;
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        } finally {
            addParam("contact%3Aphone%3Acellphone", phone);
        }
    }

    @Override
    public final void setCity(String city) {
        // This key keeps raw ':' characters; addParam does not encode keys, so they go into the
        // body as written.
        addParam("contact:address:home:city", city);
    }

    @Override
    public final void setStreet(String street) {
        addParam("contact:address:home:street", street);
    }

    @Override
    public final void setRegion(String region) {
        addParam("contact:address:home:regioncode", region);
    }

    @Override
    public final void setVin(String vin) {
        addParam("vehicle%3Abuy%3Avin", vin);
    }

    @Override
    public final void setOdometer(String odometer) {
        addParam("vehicle:buy:odometer:mi", odometer);
    }

    @Override
    public final void setMake(String make) {
        addParam("vehicle%3Abuy%3Amake", make);
    }

    @Override
    public final void setModel(String model) {
        addParam("vehicle%3Abuy%3Amodel", model);
    }

    @Override
    public final void setYear(String year) {
        addParam("vehicle%3Abuy%3Ayear", year);
    }

    /**
     * Joins the non-null items with '|' into one service%3Alineitems value; first tracks whether a
     * separator is needed, so null items leave no empty slots. Example: ["Oil", null, "Tires"]
     * gives "Oil|Tires". An empty or all-null list yields an empty string, which addParam skips.
     */
    public final void addLineItems(ArrayList<String> lineItems) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (int index = 0; index < lineItems.size(); index++) {
            String item = lineItems.get(index);
            if (item != null) {
                // Each line item is capped at 500 characters
                int maxChars = 500;
                // maxChars becomes the shorter of the item length and 500, so substring never runs
                // past the end.
                if (item.length() < 500) {
                    maxChars = item.length();
                }
                if (!first) {
                    builder.append("|");
                }
                first = false;
                builder.append(item.substring(0, maxChars));
            }
        }
        addParam("service%3Alineitems", builder.toString());
    }

    @Override
    public final void setPostalCode(String postalCode) {
        addParam("contact:address:home:postalcode", postalCode);
    }

    /**
     * Values are URL-encoded as UTF-8, so spaces become '+'; keys are not encoded, and every pair
     * ends with '&', including the last.
     */
    public final void addParam(String key, String value) {
        if (!Strings.isNullOrEmpty(value)) {
            try {
                this.formBody.append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this only wraps a checked exception.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final void setDescription(String description) {
        // Combine the preset description with the entered text
        if (StringUtils.isBlank(description) && !StringUtils.isBlank(this.description)) {
            description = this.description;
        } else if (!StringUtils.isBlank(this.description) || StringUtils.isBlank(description)) {
            if (!StringUtils.isBlank(this.description) && !StringUtils.isBlank(description)) {
                description = this.description + "\n" + description;
            } else {
                description = "";
            }
        }
        addParam("service%3Adescription", description);
    }

    /**
     * Passes the OkHttp outcome to the outer callback field, which must be set before the call is
     * enqueued.
     */
    public final class ResponseCallback implements Callback {
        public ResponseCallback() {
        }

        @Override
        public final void onFailure(Request request, IOException e) {
            // A network failure reports null, the same as a failed body read.
            FormRequestBuilder.this.callback.onResult(null);
        }

        @Override
        public final void onResponse(Response response) {
            try {
                // The body is read as a string whatever the HTTP status. An IOException while
                // reading gives a null result.
                FormRequestBuilder.this.callback.onResult(response.body().string());
            } catch (IOException e) {
                FormRequestBuilder.this.callback.onResult(null);
            }
        }
    }
}
