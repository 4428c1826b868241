package unnamed;

import com.gm.gemini.cms_sdk.CmsService;

/**
 * Access to the CMS service the legal metadata is read from.
 */
public class LegalApi {
    public final CmsService service;

    public LegalApi(CmsService service) {
        this.service = service;
    }
}
