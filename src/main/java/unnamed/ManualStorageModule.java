package unnamed;

import android.content.Context;

import com.gm.plugin.owner_manual.enums.FileType;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Keeps downloaded manual files in the app's private files folder, one folder per file type:
 * "manuals/zip" and "manuals/pdf".
 */
public final class ManualStorageModule implements ManualStorage {
    static final String ROOT_FOLDER = "manuals";

    private final Context context;

    public ManualStorageModule(Context context) {
        this.context = context;
    }

    /**
     * Made when missing.
     */
    @Override
    public File getDirectory(FileType type) throws IOException {
        File directory = new File(new File(this.context.getFilesDir(), ROOT_FOLDER), type.name().toLowerCase(Locale.US));
        ManualUrlResolver.ensureDirectory(directory);
        return directory;
    }

    @Override
    public String getFilePath(FileType fileName, String pageName) throws IOException {
        return new File(getDirectory(fileName), pageName).getAbsolutePath();
    }

    @Override
    public boolean exists(String path) throws IOException {
        return new File(path).exists();
    }

    /**
     * True for a non-empty file, or a folder, at the path inside the type's folder.
     */
    @Override
    public boolean isDownloaded(String filePath, FileType fileName) {
        try {
            File file = new File(filePath);
            boolean inside = file.getCanonicalPath().startsWith(getDirectory(fileName).getCanonicalPath());
            return inside && file.exists() && (file.isDirectory() || file.length() > 0);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public File getDownloadDirectory(FileType fileName) throws IOException {
        return getDirectory(fileName);
    }

    /**
     * Deletes the file, or the folder with everything in it. Returns whether it is gone.
     */
    @Override
    public boolean removeFile(String filePath, FileType fileName) throws IOException {
        File file = new File(filePath);
        delete(file);
        return !file.exists();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
