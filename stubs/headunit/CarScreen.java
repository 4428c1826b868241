// Stand-in for the car's display: once the phone connects, it shows the screen (CarActivity) that the phone app's projection service, declared in its manifest, names, and closes it when the phone disconnects.
package headunit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.CarActivityService;

import java.util.List;

public final class CarScreen {

    private static CarActivity shown;

    private CarScreen() {
    }

    /** Shows the screen of the app's projection service, if the app declares one, on the main thread. */
    public static void project(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            close();
            Intent intent = new Intent(CarActivityService.ACTION_PROJECTION).setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
            if (services.isEmpty()) {
                return;
            }
            try {
                CarActivityService service = (CarActivityService) Class.forName(services.get(0).serviceInfo.name)
                        .getDeclaredConstructor().newInstance();
                CarActivity activity = service.getCarActivity().getDeclaredConstructor().newInstance();
                activity.attach(context.getApplicationContext());
                activity.onCreate(null);
                synchronized (CarScreen.class) {
                    shown = activity;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Closes the screen shown, if any, on the main thread. */
    public static void dismiss() {
        new Handler(Looper.getMainLooper()).post(CarScreen::close);
    }

    /** Closes the screen shown, if any. */
    public static synchronized void close() {
        if (shown != null) {
            shown.onDestroy();
            shown = null;
        }
    }

    /** The screen that the display shows; null when none is. */
    public static synchronized CarActivity shown() {
        return shown;
    }
}
