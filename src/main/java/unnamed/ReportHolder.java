/*
 * Groups the helpers a report presenter uses for resources, location and file URIs.
 * FileUriProvider turns a File into a file-scheme Uri through Uri.fromFile.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class ReportHolder {
    public ReportLocationHelper reportPresenter;
    public final ContextResourceHelper resourceUtil;
    public final FileUriProvider fileUriProvider = new FileUriProvider();

    public ReportHolder(ContextResourceHelper resourceUtil, ReportLocationHelper reportPresenter) {
        this.reportPresenter = reportPresenter;
        this.resourceUtil = resourceUtil;
    }

    public static final class FileUriProvider {
        public Uri getUri(File file) {
            return Uri.fromFile(file);
        }
    }
}
