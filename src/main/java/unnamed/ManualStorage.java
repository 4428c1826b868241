/*
 * Storage operations for manual files keyed by file type: directory and download-directory lookup,
 * page file paths, existence and download checks, and file removal.
 */
package unnamed;

import com.gm.plugin.owner_manual.enums.FileType;

import java.io.File;
import java.io.IOException;

public interface ManualStorage {
    File getDirectory(FileType type) throws IOException;
    String getFilePath(FileType fileName, String pageName) throws IOException;
    boolean exists(String path) throws IOException;
    boolean isDownloaded(String filePath, FileType fileName);
    File getDownloadDirectory(FileType fileName) throws IOException;
    boolean removeFile(String filePath, FileType fileName) throws IOException;
}
