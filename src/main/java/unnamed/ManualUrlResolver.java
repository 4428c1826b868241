/*
 * Resolves where a vehicle's owner manual and related documents sit on disk and turns resource
 * names into file paths or file URLs. Every path starts at resolveManualDirectory, which builds a
 * lowercase folder name from the current vehicle's make, model variant, year and the ManualsUtil
 * version suffix under the storage's download directory, and creates that folder if missing. The
 * public manualsUtil field must be assigned first. Presence checks instead walk the ManualsUtil
 * index path segment by segment from the storage directory for a file type.
 */
package unnamed;

import com.gm.gemini.model.Vehicle;
import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;
import com.gm.plugin.owner_manual.model.ManualPage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import static com.gm.plugin.owner_manual.enums.DocumentType.LI;
import static com.gm.plugin.owner_manual.enums.DocumentType.OM;
import static com.gm.plugin.owner_manual.enums.FileType.PDF;
import static com.gm.plugin.owner_manual.enums.FileType.ZIP;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import javax.inject.Provider;

public final class ManualUrlResolver implements ManualUrlProvider {

    /**
     * Checked by requireManualsUtil; while it is null, path resolution and presence checks fail
     * with IllegalStateException.
     */
    public ManualsUtil manualsUtil;
    private final ManualStorage apkReadNowStorage;
    private final Provider<Optional<Vehicle>> vehicleProvider;
    private final ModelVariantManager modelVariantManager;

    public ManualUrlResolver(ManualStorage downloadHelper, ModelVariantManager modelVariantManager, Provider<Optional<Vehicle>> vehicleProvier) {
        apkReadNowStorage = downloadHelper;
        this.modelVariantManager = modelVariantManager;
        vehicleProvider = vehicleProvier;
    }

    public final File getOwnerManualIndexFile() throws IOException {
        File vehicleRootFolder = resolveManualDirectory(OM, ZIP);
        return new File(vehicleRootFolder, "index.json");
    }

    public final File getLiIndexFile() throws IOException{
        File vehicleRootFolder = resolveManualDirectory(LI, ZIP);
        return new File(vehicleRootFolder, "index.json");
    }

    public final File getOwnerManualPdfFile() throws IOException {
        File directory = resolveManualDirectory(OM, PDF);
        // The leading slash in the child does not make it absolute; the result is
        // directory/pdf/om.pdf.
        return new File(directory, "/pdf/om.pdf");
    }

    public final File resolveManualDirectory(DocumentType documentType, FileType fileType) throws IOException {
        // A missing vehicle raises IllegalStateException, not IOException, so callers that catch
        // only IOException, such as pageUrl, still see it.
        if(!vehicleProvider.get().isPresent()){
            throw new IllegalStateException("No vehicle");
        }else {
            Vehicle vehicle = vehicleProvider.get().get();
            // Called only for its check, so an unset manualsUtil fails here before the static
            // folder-name lookup.
            requireManualsUtil();
            String manualTypeFolderName = ManualsUtil.getFolderName(documentType);
            StringBuilder builder = new StringBuilder();
            // Parts are null-safe, trimmed and joined with no separator: make Mk, model Md 2 and
            // year Yr give MkMd 2Yr.
            builder.append(Strings.nullToEmpty(vehicle.getMake()).trim())
                    .append(Strings.nullToEmpty(modelVariantManager.getModelWithVariant(vehicle)).trim())
                    .append(Strings.nullToEmpty(vehicle.getYear()).trim());
            // URL encoding turns the space into a plus, so with a suffix _v the name becomes
            // MkMd+2Yr_v.
            String vehicleFolderName = URLEncoder.encode(builder.toString() + requireManualsUtil().getVersionSuffix(), "UTF-8");
            String rootFolderName = "owner_manual_2_0" + File.separator;

            // Locale.US keeps the lowercasing independent of the device locale; the example
            // becomes owner_manual_2_0/mkmd+2yr_v.
            vehicleFolderName = (rootFolderName + vehicleFolderName).toLowerCase(Locale.US);

            File rootFolder = apkReadNowStorage.getDownloadDirectory(fileType);
            // The type folder name is appended with no separator added here.
            File vehicleRootFolder = new File(rootFolder, vehicleFolderName + manualTypeFolderName);
            // Creates the folders even for read-only lookups; failure to create them raises
            // IOException.
            ensureDirectory(vehicleRootFolder);
            return vehicleRootFolder;
        }
    }

    @Override
    public final String fileUrl(String resource, DocumentType documentType) throws IOException {
        File directory = resolveManualDirectory(documentType, ZIP);
        return "file:///" + new File(directory, resource).getAbsolutePath();
    }

    @Override
    public final String filePath(String resource, DocumentType documentType) throws IOException{
        File directory = resolveManualDirectory(documentType, ZIP);
        return new File(directory, resource).getAbsolutePath();
    }

    @Override
    public final String pageUrl(ManualPage page) {
        try {
            // Any IOException yields null; an IllegalStateException for a missing vehicle or
            // ManualsUtil is not caught.
            return fileUrl(page.oie + ".html", OM);
        } catch (IOException e) {
            return null;
        }
    }

    public final boolean hasAnyManual() {
        try {
            // ZIP content is checked before PDF; an IOException from either check counts as no
            // manual.
            if(isFilePresent(ZIP)){
                return true;
            }else if(isFilePresent(PDF)){
                return true;
            }
        }catch (IOException ignore){

        }
        return false;
    }

    private boolean isFilePresent(FileType type) throws IOException {
        Optional<File> fileOptional = findFile(type);
        return fileOptional.isPresent() && fileOptional.get().exists();

    }

    /**
     * Unlike isFilePresent, existence is decided by the storage rather than File.exists; any
     * IOException gives false.
     */
    public final boolean isFileValid(FileType type) {
        try {
            Optional<File> fileOptional = findFile(type);
            if (fileOptional.isPresent()) {
                String path = fileOptional.get().getAbsolutePath();
                return apkReadNowStorage.exists(path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private Optional<File> findFile(FileType type) throws IOException{
        String indexFilePath = requireManualsUtil().getIndexPath();
        File directory = apkReadNowStorage.getDirectory(type);
        String[] segments = indexFilePath.split(File.separator);

        List<String> list = new ArrayList<>(Arrays.asList(segments));
        // Removes only the first empty segment, such as the one before a leading separator: /a/b
        // splits to empty, a, b and leaves a, b.
        list.remove("");
        // Reversed so that popping yields the path segments from first to last
        Stack<String> stack = new Stack<String>();
        stack.addAll(list);
        Collections.reverse(stack);
        return findInPath(directory, stack);
    }

    public static void ensureDirectory(File folder) throws IOException {
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                throw new IOException("Could not make file " + folder.getAbsolutePath());
            }
        }
    }

    // Descends one subdirectory per segment, matching names case-insensitively
    private static Optional<File> findInPath(File start, Stack<String> path) {
        // Stops when the segments run out; an empty stack returns the starting directory itself.
        while (path.size() != 0 && start != null) {
            String name = path.pop();

            boolean found = false;
            for (File file : start.listFiles()) {
                if (file.isDirectory() && file.getName().equalsIgnoreCase(name)) {
                    start = file;
                    found = true;
                    break;
                }
            }

            if (!found) {
                // One unmatched segment makes the whole lookup absent.
                return Optional.absent();
            }
        }

        return Optional.fromNullable(start);
    }

    public static BufferedInputStream openBuffered(File file) throws IOException {
        // A null file gives IOException rather than NullPointerException; the caller must close
        // the returned stream.
        if (file == null) {
            throw new IOException("Cannot open null file");
        }

        return new BufferedInputStream(new FileInputStream(file));
    }

    private ManualsUtil requireManualsUtil() {
        if (manualsUtil == null) {
            throw new IllegalStateException("ManualsUtil not set");
        }

        return manualsUtil;
    }
}
