package unnamed;

import com.gm.gmoc.profile.client.model.SilentRegisterProfileRequest;

/**
 * Sends a silent profile registration for one account and reports how it ended.
 */
public interface RegistrationRequester {
    void register(SilentRegisterProfileRequest request, RegistrationCallback callback);
}
