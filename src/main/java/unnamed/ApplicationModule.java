package unnamed;

import android.app.Application;

public class ApplicationModule {
    final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public static BrandState asBuildConfiguration(Application application) {
        // The application object itself is expected to supply the build configuration.
        try {
            // Rethrowing with a message names the class to change; a null application passes the
            // cast and returns null.
            return (BrandState) application;
        } catch (ClassCastException e) {
            throw new ClassCastException("Your Application class must implement BrandState");
        }
    }
}
