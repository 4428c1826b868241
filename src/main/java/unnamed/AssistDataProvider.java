package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.gemini.plugin_common_resources.util.CountryConfigUtil;

import java.util.Locale;

/**
 * Vehicle facts the assist screen needs: whether the current vehicle is an electric model with
 * its own advisor line, and that line's number.
 */
public final class AssistDataProvider {

    /**
     * The electric models that have advisors of their own, found by their model name.
     */
    enum EvModel {
        VOLT("volt", R.string.assist_label_ev_volt),
        BOLT("bolt", R.string.assist_label_ev_bolt),
        SPARK("spark", R.string.assist_label_ev_spark),
        ELR("elr", R.string.assist_label_ev_elr);

        final String modelName;
        final int labelResId;

        EvModel(String modelName, int labelResId) {
            this.modelName = modelName;
            this.labelResId = labelResId;
        }

        String getAdvisorPhone(CountryConfigUtil.Config config) {
            switch (this) {
                case VOLT:
                    return config.volt_advisor_phone;
                case BOLT:
                    return config.bolt_advisor_phone;
                case SPARK:
                    return config.spark_advisor_phone;
                default:
                    return config.elr_advisor_phone;
            }
        }
    }

    private final AccountManager accountManager;
    private final CountryConfigUtil countryConfigUtil;
    private final StringResolver resources;
    private final IntentHelper intentHelper;

    public AssistDataProvider(AccountManager accountManager, CountryConfigUtil countryConfigUtil, StringResolver resources, IntentHelper intentHelper) {
        this.accountManager = accountManager;
        this.countryConfigUtil = countryConfigUtil;
        this.resources = resources;
        this.intentHelper = intentHelper;
    }

    /**
     * The string resource naming the current vehicle's electric model, or -1 when it is none of
     * the models with advisors or the country has no advisor number for it.
     */
    public final int getEvVehicleIndex() {
        EvModel model = findEvModel();
        if (model == null || StringUtil.isEmpty(getAdvisorPhone(model))) {
            return -1;
        }
        return model.labelResId;
    }

    /**
     * The number of the current electric model's advisor line; null when there is none.
     */
    public final String getEvAdvisorPhone() {
        EvModel model = findEvModel();
        return model == null ? null : getAdvisorPhone(model);
    }

    private String getAdvisorPhone(EvModel model) {
        CountryConfigUtil.Config config = this.countryConfigUtil.getConfigForVehicleMake();
        return config == null ? null : model.getAdvisorPhone(config);
    }

    private EvModel findEvModel() {
        Vehicle vehicle = this.accountManager.getCurrentVehicle();
        if (vehicle == null || vehicle.getModel() == null) {
            return null;
        }
        String modelName = vehicle.getModel().toLowerCase(Locale.US);
        for (EvModel model : EvModel.values()) {
            if (modelName.contains(model.modelName)) {
                return model;
            }
        }
        return null;
    }
}
