/*
 * Dagger factory that builds a new AccessibilityAnnouncer on every get call, using the context its
 * provider supplies at that moment.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccessibilityAnnouncerProvider implements Factory<AccessibilityAnnouncer> {
  private final Provider<Context> contextProvider;

  public AccessibilityAnnouncerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final AccessibilityAnnouncer get() {
    return new AccessibilityAnnouncer(contextProvider.get());
  }

}
