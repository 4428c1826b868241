/*
 * Contract for filling a ReverseGeoCodeService's injected fields.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.location.ReverseGeoCodeService;

public interface ReverseGeoCodeMembersInjector {
    void injectMembers(ReverseGeoCodeService reverseGeoCodeService);
}
