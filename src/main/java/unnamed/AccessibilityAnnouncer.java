/*
 * Sends spoken announcements through the platform accessibility service, but only while
 * accessibility and touch exploration are both on. Callers pass either text or a string resource
 * id; the id form resolves the string with the stored context and hands it to the text form. Two
 * static helpers put a space after each digit so a screen reader reads numbers digit by digit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;

public final class AccessibilityAnnouncer {
    private final Context context;
    private AccessibilityManager accessibilityManager;

    public AccessibilityAnnouncer(Context context) {
        this.context = context;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }

    public final void announceResId(View view, int resId) {
        announce(view, this.context.getString(resId));
    }

    public final void announce(View view, CharSequence text) {
        if (isAccessibilityActive()) {
            // Nothing is sent when isAccessibilityActive is false, so with touch exploration off
            // the call has no effect.
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(text);
            event.setEnabled(true);
            event.setClassName(getClass().getName());
            event.setPackageName(this.context.getPackageName());
            // Setting the view as the event source ties the announcement to that view.
            new AccessibilityRecordCompat(event).setSource(view);
            this.accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public final boolean isAccessibilityActive() {
        return this.accessibilityManager.isEnabled() && this.accessibilityManager.isTouchExplorationEnabled();
    }

    public static String formatForSpeech(String text) {
        // Input that StringUtils.isEmpty accepts yields an empty string instead of being
        // processed.
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        // Hyphens are removed first, then a space follows every digit; for example "12-34" becomes
        // "1234" and then "1 2 3 4 ", with a trailing space.
        return text.replaceAll("-", "").replaceAll("[0-9]", "$0 ");
    }

    public static String formatDigitsForSpeech(String text) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        // Same digit spacing but hyphens are kept; for example "1-2" becomes "1 -2 ".
        return text.replaceAll("[0-9]", "$0 ");
    }
}
