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
import rx.subjects.PublishSubject;

/**
 * Checks the app's runtime permissions. Before Android 6 every permission counts as granted, as
 * the system granted them at install.
 */
public final class PermissionManager {
    /** The request code under which ensure asks, and under which the activity hands on the answer. */
    public static final int REQUEST_CODE = 0;

    private final Activity activity;
    private final PublishSubject<Boolean> answers = PublishSubject.create();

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
     * moment; those that are not are asked of the user, and the user's answer follows when it
     * changes that. The first answer comes at once, so a caller may wait for it on the main thread,
     * where the user's answer arrives.
     */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<Object, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<Object> items) {
                return items.flatMap(new Func1<Object, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Object item) {
                        List<String> missing = new ArrayList<>();
                        for (String permission : permissions) {
                            if (!isGranted(permission)) {
                                missing.add(permission);
                            }
                        }
                        if (missing.isEmpty()) {
                            return Observable.just(true);
                        }
                        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
                        return Observable.just(false).concatWith(answers.take(1)).distinctUntilChanged();
                    }
                });
            }
        };
    }

    /** Takes the user's answer to the permissions that ensure asked for: whether all were granted. */
    public void onRequestPermissionsResult(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answers.onNext(granted);
    }
}
