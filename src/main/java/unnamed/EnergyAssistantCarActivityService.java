package unnamed;

import com.google.android.apps.auto.sdk.CarActivity;
import com.google.android.apps.auto.sdk.CarActivityService;

/**
 * Names the screen that the car's display shows while the phone is connected to it.
 */
public class EnergyAssistantCarActivityService extends CarActivityService {

    @Override
    public Class<? extends CarActivity> getCarActivity() {
        return EnergyAssistantCarActivity.class;
    }
}
