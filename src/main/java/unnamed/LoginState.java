/*
 * Answers device and app questions for the rest of the app: telephony and network capability,
 * location permission, app name and version, build fields, a device id and the carrier name. Most
 * checks return false or null when the Context is null. getAppName, getDeviceId and
 * getConnectivityManager use the Context directly, so they require it to be non-null.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public final class LoginState implements DeviceInfo {

    public final Context context;

    public LoginState(Context context) {
        this.context = context;
    }

    public final boolean hasTelephony() {

        if (context != null) {

            final PackageManager pm = context.getPackageManager();
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // a GSM device without a SIM card cannot place calls
            final boolean isAllowedPhoneState = !(tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM && tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT);

            // Both the phone-type rule and the telephony system feature must hold; for example, a
            // CDMA phone without a SIM still passes the first test.
            return isAllowedPhoneState && pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }

        return false;
    }

    public final boolean isNetworkConnected() {

        if (context != null) {

            final ConnectivityManager connectivityManager = getConnectivityManager();
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the info is null, which counts as disconnected.
            return (networkInfo  != null && networkInfo.isConnected());
        }

        return false;
    }

    public final boolean hasLocationPermission() {
        // Only fine location is checked, so holding only the coarse permission gives false.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public final String getAppVersion() {

        if (context != null) {

            try {
                final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return pInfo.versionName;

            } catch (final PackageManager.NameNotFoundException e) {
                // version unknown; falls through to null
            }

        }

        return null;
    }

    @Override
    public final String getOsVersion() {
        // For example, release "9" gives "Android 9".
        return "Android " + Build.VERSION.RELEASE;
    }

    @Override
    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public final String getProduct() {
        return Build.PRODUCT;
    }

    @Override
    public final String getModel() {
        return Build.MODEL;
    }

    @Override
    public final String getDeviceId() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(deviceId)) {
            // The random fallback is not stored, so each call without an ANDROID_ID returns a
            // different id.
            deviceId = UUID.randomUUID().toString();
        }

        return deviceId;
    }

    @Override
	public final String getCarrierName() {

        if (context != null) {

            final TelephonyManager telephonyManager = (TelephonyManager)context
                    .getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            // The TelephonyManager is taken from the application context, and a null service
            // yields null.
            return (telephonyManager != null)
                    ? telephonyManager.getNetworkOperatorName()
                    : null;
        }

        return null;
    }
}
