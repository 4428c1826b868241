package unnamed;

import com.gm.gemini.model.VehicleRequest;
import com.gm.gemini.model.util.PropulsionTypeHelper;

/**
 * Gives the string resource id of the message shown when a tracked vehicle request has finished.
 */
public interface ServiceProgressResponseMapper {
    int getMessageId(boolean succeeded, VehicleRequest request, PropulsionTypeHelper propulsionTypeHelper);
}
