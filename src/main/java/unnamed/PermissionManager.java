package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Checks the app's runtime permissions. Before Android 6 every permission counts as granted, as
 * the system granted them at install.
 */
public final class PermissionManager {
    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean supportsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public boolean isGranted(String permission) {
        return !supportsRuntimePermissions()
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns every item of a stream into whether all the given permissions are granted at that
     * moment; those that are not are asked of the user.
     */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<Object, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<Object> items) {
                return items.map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object item) {
                        List<String> missing = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!isGranted(permission)) {
                                missing.add(permission);
                            }
                        }
                        if (!missing.isEmpty()) {
                            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 0);
                        }
                        return missing.isEmpty();
                    }
                });
            }
        };
    }
}
