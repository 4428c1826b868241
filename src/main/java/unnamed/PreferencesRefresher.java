/*
 * Coordinates refreshing notification preferences with enrollment results from the event bus.
 * register subscribes this object and hands a PreferencesRefreshTask to the preference loader. The
 * first enrollment outcome event then unregisters it and records the result in the loader's state.
 * requestPreferences starts the account service separately and does nothing unless the subscribed
 * condition holds.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.sdk.service.MyGMAccountService;
import de.greenrobot.event.EventBus;

public final class PreferencesRefresher
{

    public final OnStarSubscribedCondition accountState;
    private final EventBus eventBus;
    final TermsNavigator host;
    private PreferenceLoader preferenceState;
    public final EnrollWaitNavigator navigator;
    final OwnerCenterCondition preferencesSource;

    public PreferencesRefresher(TermsNavigator termsnavigator, EnrollWaitNavigator enrollwaitnavigator, OnStarSubscribedCondition onstarsubscribedcondition, OwnerCenterCondition ownercentercondition, EventBus eventbus)
    {
        preferenceState = PreferenceLoader.create();
        host = termsnavigator;
        navigator = enrollwaitnavigator;
        accountState = onstarsubscribedcondition;
        preferencesSource = ownercentercondition;
        eventBus = eventbus;
    }

    public final void onEvent(EnrollmentResponse.EnrollError enrollerror)
    {
        // Each handler unregisters first, so only the first outcome after register is recorded.
        eventBus.unregister(this);
        preferenceState.state = new PreferenceState(0);
    }

    public final void onEvent(EnrollmentResponse.EnrollFailure enrollfailure)
    {
        eventBus.unregister(this);
        preferenceState.markError();
    }

    public final void onEvent(EnrollmentResponse.EnrollSuccess enrollsuccess)
    {
        eventBus.unregister(this);
        preferenceState.markUpdated();
    }

    public final void register()
    {
        // greenrobot EventBus throws on a second registration of the same subscriber, so repeated
        // register calls check first.
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
        preferenceState.execute(new PreferencesRefreshTask(this));
    }

    public final void requestPreferences()
    {
        if (accountState.isMet())
        {
            EnrollWaitNavigator enrollwaitnavigator = navigator;
            Intent intent = new Intent(enrollwaitnavigator.context, MyGMAccountService.class);
            // The enum constant's name is sent as the intent action.
            intent.setAction(MyGMAccountService.Action.GET_NOTIFICATION_PREFERENCES.name());
            enrollwaitnavigator.startService(intent);
        }
    }
}
