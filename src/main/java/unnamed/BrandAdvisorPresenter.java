/*
 * Holds what the brand advisor block needs: the messenger launcher, the string resolver and the
 * vehicle source, plus a listener that BrandAdvisorRunnable notifies when messaging is available.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;

public final class BrandAdvisorPresenter
{
    public static interface BrandAdvisorListener
    {

        public abstract void onCallRequested(String s);
    }


    final MessengerLauncher cardPresenter;
    public BrandAdvisorListener listener;
    final StringResolver resourceUtil;
    private final AccountManager vehicleSource;

    public BrandAdvisorPresenter(MessengerLauncher messengerlauncher, AccountManager appDataSource, StringResolver stringresolver)
    {
        cardPresenter = messengerlauncher;
        vehicleSource = appDataSource;
        resourceUtil = stringresolver;
    }

    public final String getVehicleMake()
    {
        // Returns "" when there is no vehicle or its make is blank, otherwise the make.
        Vehicle vehicle = vehicleSource.getVehicle();
        if (vehicle == null || StringUtils.isBlank(vehicle.getMake()))
        {
            return "";
        } else
        {
            return vehicle.getMake();
        }
    }
}
