/*
 * Dagger factory that supplies the NotificationManagerCompat: each get() takes the current
 * Application from its provider and passes it to the module's static creator.
 */
package unnamed;

import android.app.Application;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public NotificationManagerCompatFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // Preconditions.checkNotNull turns a null from the creator into a NullPointerException
    // carrying the message below, so the graph never holds a null manager.
    return Preconditions.checkNotNull(AppModule.createNotificationManagerCompat(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
