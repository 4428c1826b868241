/*
 * Holds what a support info view needs: an intent helper, app settings and the country
 * configuration for the vehicle make, resolved once in the constructor. The view is assigned from
 * outside.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

public final class SupportInfoPresenter {
    public final IntentHelper intentHelper;
    public final AppSettings2 appSettings;
    public final CountryConfigUtil.Config config;
    public View view;

    public SupportInfoPresenter(IntentHelper intentHelper2, AppSettings2 appSettings2, CountryConfigUtil countryConfigUtil) {
        this.intentHelper = intentHelper2;
        this.appSettings = appSettings2;
        this.config = countryConfigUtil.getConfigForVehicleMake();
    }

    public interface View {
        void setDescription(String str);

        void setIcon(int i);

        void setTitle(String str);
    }
}
