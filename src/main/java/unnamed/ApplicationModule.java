package unnamed;

import android.app.Application;

public class ApplicationModule {
    final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public static BuildConfiguration asBuildConfiguration(Application application) {
        // The application object itself is expected to supply the build configuration.
        try {
            // Rethrowing with a message names the class to change; a null application passes the
            // cast and returns null.
            return (BuildConfiguration) application;
        } catch (ClassCastException e) {
            throw new ClassCastException("Your Application class must implement BuildConfiguration");
        }
    }
}
