package unnamed;

/**
 * Access to the content (legal documents) served by the CMS.
 */
public interface CmsSdk {
}
