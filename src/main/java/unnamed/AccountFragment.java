/*
 * Shows the account screen from its layout and records a screen view when created. The logout
 * button is looked up in onViewCreated, but its click listener is attached only in
 * onActivityCreated, after ComponentRegistry injection, because LogoutClickListener reads
 * presenterHolder on every click.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class AccountFragment extends Fragment {

    private Button logoutButton;
    /**
     * Presenter should be injected.
     */
    public AccountComponentHolder presenterHolder;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_account);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoutButton = (Button) view.findViewById(R.id.logoutButtonId);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the listener is attached, which is the step the presenterHolder field's
        // comment expects to fill that field.
        ComponentRegistry.getInstance().inject(this);

        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

}
