/*
 * Maps a manual page to a URL, and a resource name with a document type to a file URL or path.
 */
package unnamed;

import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.model.ManualPage;

import java.io.IOException;

public interface ManualUrlProvider {
    String pageUrl(ManualPage page);

    String fileUrl(String resource, DocumentType documentType) throws IOException;

    String filePath(String resource, DocumentType documentType) throws IOException;
}
