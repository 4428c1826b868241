/*
 * Full-screen logon form that acts as the view for LogonPresenter. Listener classes and an inline
 * text watcher forward taps and edits to the presenter, and the presenter drives the form back
 * through the LogonView methods. The presenter is injected and linked in onCreateView and the
 * widgets are wired in onViewCreated. onDestroyView undoes the posted focus task and the presenter
 * registration. Progress and completion go through the hosting activity, which must implement
 * ScrollCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public class LogonFragment extends Fragment implements LogonPresenter.LogonView, BackPressHandler {
    public LogonPresenter presenter;
    public IntentHelper viewHelper;
    public BrandState settings;
    /**
     * Read by PasswordEditorActionListener, which clicks it when the password field reports its
     * editor action.
     */
    Button loginButton;
    private ScrollCallbacks host;
    /**
     * Package-visible because UsernameFocusRunnable and LogInClickListener read it.
     */
    EditText usernameField;
    private EditText passwordField;
    private SwitchCompat keepLoggedInSwitch;
    private View skipView;

    /**
     * Kept so onDestroyView can remove it if the posted focus request has not run yet.
     */
    private Runnable focusRunnable;
    /**
     * Skip empties the form and calls logout on the presenter's logonAnalytics; the button stays
     * disabled until the presenter receives a SkipAvailableEvent.
     */
    private View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override public final void onClick(View view) {
            LogonPresenter logonPresenter = LogonFragment.this.presenter;
            logonPresenter.view.disableSkipButton();
            logonPresenter.view.clearUsername();
            logonPresenter.view.clearPassword();
            logonPresenter.view.hideKeyboard();
            logonPresenter.logonAnalytics.logout();
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Depends on LogonDashboardPlugin.onCreated having set the static component; presenter,
        // viewHelper and settings are replaced each time the view is created.
        LogonDashboardPlugin.getComponent().injectLogonFragment(this);
        // The presenter reads and writes the form only through this reference, so it must be set
        // before any listener fires.
        this.presenter.view = this;
        return layoutInflater.inflate(R.layout.logon_full_screen, viewGroup, false);
    }

    @Override public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.usernameField = (EditText) view.findViewById(R.id.username);
        this.focusRunnable = new UsernameFocusRunnable(this);
        // Posting defers the focus request until the view's queue runs it, after this method
        // returns.
        this.usernameField.post(this.focusRunnable);
        this.passwordField = (EditText) view.findViewById(R.id.password);
        this.passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
        this.loginButton = (Button) view.findViewById(R.id.logInButton);
        this.loginButton.setOnClickListener(new LogInClickListener(this));
        ScrollViews.scrollChildIntoView((ScrollView) view.findViewById(R.id.scrollView), this.loginButton);
        this.keepLoggedInSwitch = (SwitchCompat) view.findViewById(R.id.keepMeLoggedInSwitch);
        // Prefills both fields from the stored login preferences, with empty text when a key is
        // missing.
        if (isAdded()) {
            AppSettings appSettings = new AppSettings(getActivity(), ServiceIdentifier.Custom);
            this.usernameField.setText(appSettings.preferences.getString("loginNamePreference", ""));
            this.passwordField.setText(appSettings.preferences.getString("loginPasswordPreference", ""));
        }
        this.skipView = view.findViewById(R.id.skip);
        this.skipView.setOnClickListener(this.skipClickListener);
        view.findViewById(R.id.needHelpButton).setOnClickListener(new NeedHelpClickListener(this));
        // Below, the version label shows only the text before the first space of
        // settings.getVersion(), e.g. "5.1.0 (42)" becomes "5.1.0".
        view.findViewById(R.id.createAccountButton).setOnClickListener(new CreateAccountClickListener(this));
        ((TextView) getView().findViewById(R.id.versionTextView)).setText(String.format(getResources().getString(R.string.login_label_version_with_number),
                new Object[] { this.settings.getVersion().split(" ")[0] }));
        // One watcher on both fields re-checks the button on every edit, so the button is enabled
        // only while both fields hold text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override public final void afterTextChanged(Editable editable) {
            }

            @Override public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                presenter.updateLoginButton();
            }
        };
        this.passwordField.addTextChangedListener(textWatcher);
        this.usernameField.addTextChangedListener(textWatcher);
        // Sets the first button state for the prefilled values, because setText ran before the
        // watcher was attached.
        this.presenter.updateLoginButton();
        LogonPresenter logonPresenter = this.presenter;
        // Paired with removeIfPresent in onDestroyView.
        logonPresenter.eventBusRegistration.addIfAbsent(logonPresenter);
    }

    @Override public void onResume() {
        super.onResume();
        // Posts a PluginExitEvent on every resume, the first one included.
        this.presenter.eventBus.post(new PluginExitEvent());
    }

    /**
     * Closes the logon screen so that the route waiting behind it can open.
     */
    @Override public boolean onBackPressed() {
        // Pops the top back-stack entry and always reports the press as handled.
        getFragmentManager().popBackStack();
        return true;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ScrollCallbacks.
        this.host = (ScrollCallbacks) activity;
    }

    @Override public final void hideKeyboard() {
        ScrollViews.hideKeyboard(this.usernameField);
    }

    @Override public final void showLoggingIn() {
        this.host.onPositionChanged(R.string.login_label_logging_in);
    }

    @Override public final void notifyLoginSuccess() {
        this.host.onReset();
    }

    @Override public final void showHelpOptions(String[] strArr) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, strArr);
        DialogBuilder.createListDialog(getActivity(), getString(R.string.global_label_please_select), adapter,
                new HelpOptionClickListener(this, strArr)).show();
    }

    @Override public final String getUsername() {
        return this.usernameField.getText().toString();
    }

    @Override public final String getPassword() {
        return this.passwordField.getText().toString();
    }

    @Override public final void disableLogin() {
        this.loginButton.setEnabled(false);
    }

    @Override public final void enableLogin() {
        this.loginButton.setEnabled(true);
    }

    @Override public final void disableSkipButton() {
        this.skipView.setEnabled(false);
    }

    @Override public final void enableSkipButton() {
        this.skipView.setEnabled(true);
    }

    @Override public final boolean isKeepLoggedIn() {
        return this.keepLoggedInSwitch.isChecked();
    }

    @Override public final void clearUsername() {
        this.usernameField.setText("");
    }

    @Override public final void clearPassword() {
        this.passwordField.setText("");
    }

    public void onDestroyView() {
        // Removing the pending focus request keeps it from running against a view being torn down.
        this.usernameField.removeCallbacks(this.focusRunnable);
        ScrollViews.hideKeyboard(this.usernameField);
        LogonPresenter logonPresenter = this.presenter;
        // Undoes the addIfAbsent from onViewCreated, so a recreated view can add the presenter
        // again.
        logonPresenter.eventBusRegistration.removeIfPresent(logonPresenter);
        super.onDestroyView();
    }
}
