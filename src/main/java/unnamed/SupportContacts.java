package unnamed;

import com.gm.gemini.model.SupportContact;
import com.gm.onstar.sdk.enums.SupportContactType;

import java.util.List;

/**
 * Response of the support contacts request: the ways of contacting support available for a
 * vehicle.
 */
public class SupportContacts extends BaseResponse2 {
    public List<Contact> supportContact;

    /**
     * One contact type, as the service sends it.
     */
    public static class Contact implements SupportContact {
        public SupportContactType name;

        @Override
        public SupportContactType getName() {
            return name;
        }

        @Override
        public Long getCreated() {
            return null;
        }
    }
}
