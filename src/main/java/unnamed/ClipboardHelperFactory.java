/*
 * Supplies ClipboardHelper instances. get() reads the Application from its provider and hands it
 * to AppModule.createClipboardHelper, building a new helper and null-checking it on every call.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClipboardHelperFactory implements Factory<ClipboardHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ClipboardHelperFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardHelper get() {
    return Preconditions.checkNotNull(
        AppModule.createClipboardHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
