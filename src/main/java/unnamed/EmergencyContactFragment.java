/*
 * Shows the emergency contact's name and phone in a two-line header. On view creation it injects
 * dependencies, attaches itself to the presenter, draws once, registers on the event bus and calls
 * accountRequests.show; each EnrollSuccess event then redraws. onDestroyView undoes the bus
 * registration and the attachment in reverse order.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;

import de.greenrobot.event.EventBus;

/**
 * Shows the emergency contact of the stored account: name and phone in the header.
 */
public class EmergencyContactFragment extends Fragment implements EmergencyContactPresenter.EmergencyContactView {
    public EmergencyContactPresenter presenter;
    public EventBus eventBus;
    public EnrollWaitNavigator accountRequests;
    private InfoBlockTwoLineHeader header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.account_emergencycontact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header = (InfoBlockTwoLineHeader) view.findViewById(R.id.emergency_contact_header);
        // presenter, eventBus and accountRequests are read right after, so injection has to come
        // first.
        ComponentRegistry.getInstance().inject(this);
        presenter.attachView(this);
        // Draws once with a null response; EmergencyContactPresenter.bindAccount reads the account
        // from AccountManager, not from this argument.
        presenter.onAccountLoaded(null);
        eventBus.register(this);
        accountRequests.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before detaching, so no event reaches the presenter after its view is gone.
        eventBus.unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The method name follows the EventBus convention for delivery on the main thread, where
     * header updates are made.
     */
    public void onEventMainThread(EnrollmentResponse.EnrollSuccess loaded) {
        presenter.onAccountLoaded(loaded.accountResponse);
    }

    @Override
    public void showPhone(String number, String digits) {
        header.setHeaderBottomText(number);
        header.setHeaderBottomTextContentDescription(digits);
    }

    @Override
    public void setNameText(String text) {
        header.setHeaderTopText(text);
    }
}
