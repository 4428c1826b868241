/*
 * Holds a mutable HashSet of NotificationContent, which deduplicates by that class's equals and
 * hashCode.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class NotificationContentSet {
    Set<NotificationContent> notificationContents = new HashSet<>();
}
