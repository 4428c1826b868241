/*
 * Reacts to change events from the SMS preference view: on a true event, it saves the SMS data
 * usage alert with the switch state and the selected phone entry.
 */
package unnamed;

import rx.functions.Action1;

final class SmsToggleListener implements Action1 {
    private final WifiDataNotificationsFragment fragment;

    SmsToggleListener(WifiDataNotificationsFragment wifiDataNotificationsFragment) {
        this.fragment = wifiDataNotificationsFragment;
    }

    @Override
    public final void call(Object smsChecked) {
        WifiDataNotificationsFragment wifiDataNotificationsFragment = this.fragment;
        // False events are ignored.
        if (((Boolean) smsChecked).booleanValue()) {
            wifiDataNotificationsFragment.presenter.updatePhonePreference("SMS", "Data Usage Alert", wifiDataNotificationsFragment.smsPreference.isSwitchChecked(), wifiDataNotificationsFragment.smsPreference.getSelected());
        }
    }
}
