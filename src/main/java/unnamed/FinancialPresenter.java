/*
 * Holds the network check, the country config and the view for the financial fragment, which reads
 * these fields in onActivityCreated to decide what to show.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class FinancialPresenter {
    final CountryConfigUtil countryConfig;
    final LoginState navigator;
    FinancialView view;

    public interface FinancialView {
        void openUrl(String str);

        void showError();
    }

    public FinancialPresenter(LoginState loginState, CountryConfigUtil countryConfigUtil) {
        this.navigator = loginState;
        this.countryConfig = countryConfigUtil;
    }
}
