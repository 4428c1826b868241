package unnamed;

import com.gm.gemini.cms_sdk.CmsService;

/**
 * CMS content read through the CMS web service, with a cache in front of it.
 */
public class CmsRepository implements CmsSdk {
    private final CmsService service;
    private final CmsCache cache;

    public CmsRepository(CmsService service, CmsCache cache) {
        this.service = service;
        this.cache = cache;
    }
}
