package unnamed;

import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The owner manual files of the current vehicle on disk, as the manual URL resolver lays them out.
 */
public final class ManualFileManager {
    private final ManualUrlResolver resolver;

    /** The manual state the resolver reads; assign it before any lookup. */
    public ManualsUtil manualsUtil;

    public ManualFileManager(ManualUrlResolver resolver) {
        this.resolver = resolver;
    }

    private ManualUrlResolver resolver() {
        resolver.manualsUtil = manualsUtil;
        return resolver;
    }

    /** Whether a downloaded manual, ZIP or PDF, is on disk. */
    public final boolean isManualAvailable() {
        return resolver().hasAnyManual();
    }

    public final File getPdfFile() throws IOException {
        return resolver().getOwnerManualPdfFile();
    }

    /** The index of the extracted owner manual archive. */
    public final File getZipFile() throws IOException {
        return resolver().getOwnerManualIndexFile();
    }

    /** The index of the extracted lights and indicators archive. */
    public final File getIndicatorsFile() throws IOException {
        return resolver().getLiIndexFile();
    }

    /** The page file of the document's archive, read as UTF-8 text. */
    public final String readPage(String fileName, DocumentType documentType) throws IOException {
        File page = new File(resolver().filePath(fileName, documentType));
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(page), StandardCharsets.UTF_8)) {
            char[] buffer = new char[8192];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
        }
        return text.toString();
    }

    /**
     * Deletes the downloaded manual of that file type: the extracted owner manual and lights
     * archives for ZIP, the manual file for PDF. Files that cannot be reached are left.
     */
    public final void delete(FileType fileType) {
        try {
            if (fileType == FileType.PDF) {
                deleteRecursively(resolver().getOwnerManualPdfFile());
            } else if (fileType == FileType.ZIP) {
                deleteRecursively(resolver().resolveManualDirectory(DocumentType.OM, FileType.ZIP));
                deleteRecursively(resolver().resolveManualDirectory(DocumentType.LI, FileType.ZIP));
            }
        } catch (IOException | IllegalStateException e) {
            // No vehicle or no storage: there is nothing of this vehicle to delete.
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Opens the file for buffered reading; a file that is not there is a ManualFileException. */
    public static BufferedInputStream openBuffered(File file) throws ManualFileException, IOException {
        if (file == null || !file.isFile()) {
            throw new ManualFileException("Missing manual file " + file);
        }
        InputStream in = new FileInputStream(file);
        return new BufferedInputStream(in);
    }

    /** Creates the directory and its parents unless it exists. */
    public static void ensureDirectory(File directory) throws IOException {
        if (directory != null && !directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
    }
}
