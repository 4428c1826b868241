package unnamed;

import com.gm.gemini.cms_sdk.CmsService;

/**
 * The legal-document CMS: its web service, and the cache of what it returned.
 */
public class CmsSdk {
    public final CmsService service;
    final CmsCache cache;

    public CmsSdk(CmsService service, CmsCache cache) {
        this.service = service;
        this.cache = cache;
    }
}
