/*
 * Keeps in-memory maps of per-key lookups: subscribed notifications, notification addresses,
 * hotspot info and status, points of interest, and departure times by weekday. Subscribed
 * notifications are the only entries written through a method here. The notification address map
 * is a public field, and the hotspot clear methods overwrite entries.
 */
package unnamed;

import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DepartureTime;
import com.gm.gemini.model.IHotspotInfo;
import com.gm.gemini.model.IHotspotStatus;
import com.gm.onstar.telenav.pojo.POI;

import java.util.HashMap;
import java.util.Map;

public final class CacheStore {
	private Map<String, SubscribedNotifications> subscribedNotificationsCache = new HashMap<>();
	public Map<String, NotificationAddress> notificationAddressCache = new HashMap<>();
	private Map<String, IHotspotInfo> hotspotInfoCache = new HashMap<>();
	private Map<String, IHotspotStatus> hotspotStatusCache = new HashMap<>();
	private Map<String, POI> poiCache = new HashMap<>();
	private Map<DayOfWeek, DepartureTime> departureTimeCache = new HashMap<>();

	public final void putSubscribedNotifications(String key, SubscribedNotifications subscribedNotifications) {
		subscribedNotificationsCache.put(key, subscribedNotifications);
	}

	public final NotificationAddress getNotificationAddress(String s) {
		return notificationAddressCache.get(s);
	}

	public final SubscribedNotifications getSubscribedNotifications(String s) {
		return subscribedNotificationsCache.get(s);
	}

	/**
	 * Stores null instead of removing the key, so a later lookup finds null while the key stays in
	 * the map; clearHotspotStatus does the same.
	 */
	public final void clearHotspotInfo(String s) {
		hotspotInfoCache.put(s, null);
	}

	public final void clearHotspotStatus(String s) {
		hotspotStatusCache.put(s, null);
	}
}
