package unnamed;

import android.content.Context;

public final class AccessibilityAnnouncerProvider implements gbd<AccessibilityAnnouncer> {
  private final ghs<Context> contextProvider;

  public AccessibilityAnnouncerProvider(ghs<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call creates a new announcer tied to the supplied Context.
   */
  @Override
  public final AccessibilityAnnouncer get() {
    return new AccessibilityAnnouncer(contextProvider.get());
  }

}
