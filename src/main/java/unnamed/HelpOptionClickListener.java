/*
 * Handles a choice in the help dialog that LogonFragment.showHelpOptions builds. It maps the
 * picked label to the forgot-username or forgot-password URL of the current country's
 * configuration and opens it through LogonPresenter.openHelpUrl.
 */
package unnamed;

import android.content.DialogInterface;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

final class HelpOptionClickListener implements DialogInterface.OnClickListener {
    private final LogonFragment logonFragment;
    private final String[] helpOptions;

    HelpOptionClickListener(LogonFragment logonFragment, String[] helpOptions) {
        this.logonFragment = logonFragment;
        this.helpOptions = helpOptions;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        LogonPresenter logonPresenter = this.logonFragment.presenter;
        // Index i is the tapped row of the same array the dialog adapter was built from.
        String str = this.helpOptions[i];
        CountryConfigUtil.Config config = logonPresenter.countryConfig
                .getConfigForSelectedLocale(logonPresenter.countryConfig.getCountryCode());
        if (config != null) {
            // Labels are matched by string equality with helpLabels, so slot 0 leads to the
            // username help URL and slot 1 to the password one; any other label, or a null config,
            // opens nothing.
            if (str.equals(logonPresenter.helpLabels[0])) {
                logonPresenter.openHelpUrl(config.account_username_help_url);
            } else if (str.equals(logonPresenter.helpLabels[1])) {
                logonPresenter.openHelpUrl(config.account_password_help_url);
            }
        }
    }
}
