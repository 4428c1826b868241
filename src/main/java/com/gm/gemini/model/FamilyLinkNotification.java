package com.gm.gemini.model;

import java.util.List;

/**
 * The notification settings of a Family Link place: the kinds of boundary events that notify.
 * An empty list means no notifications.
 */
public interface FamilyLinkNotification {

    List<String> getNotificationTypes();
}
