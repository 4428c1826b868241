package unnamed;

import android.content.res.Resources;

import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;
import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;
import com.gm.plugin.owner_manual.model.FileInfo;
import com.gm.plugin.owner_manual.model.OwnerManualCategory;
import com.gm.plugin.owner_manual.model.OwnerManualSection;
import com.gm.plugin.owner_manual.model.OwnerManualSectionItem;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import com.squareup.okhttp.OkHttpClient;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The cache state of the current vehicle's owner manual: which file type is stored, when its files
 * were stored, whether the cache may be reused, and the folder the files are kept in. Every key is
 * made per vehicle and locale.
 */
public final class ManualsUtil {

    /** Case mapping of file names and densities, independent of the device locale. */
    public static final Locale LOCALE = Locale.US;

    private static final String ROOT_FOLDER = "owner_manual_2_0";
    private static final Pattern MAX_AGE = Pattern.compile("max-age\\s*=\\s*(\\d+)");

    /** The display the lights and indicators images are picked for. */
    public static final class DisplayInfo {
        final DisplayResourceUtil resources;

        DisplayInfo(DisplayResourceUtil resources) {
            this.resources = resources;
        }

        public int densityDpi() {
            return Resources.getSystem().getDisplayMetrics().densityDpi;
        }
    }

    private final Optional<Vehicle> vehicle;
    private final ManualStorage manualStorage;
    /** The app-wide preferences; the stored times and the cache validity are kept here. */
    public final PreferenceStore legacyStore;
    private final SettingsStore settings;
    private final ModelVariantManager modelVariantManager;
    private final LocaleResolver3 localeProvider;
    public final DisplayInfo displayInfo;
    private final ManualUrlResolver urlProvider;
    /** The owner manual preferences; the stored file type flags are kept here. */
    public final PreferenceStore store;
    /** The screen density in dpi, as the caller last read it from displayInfo. */
    public int density;

    public ManualsUtil(Optional<Vehicle> vehicle, ManualStorage manualStorage, PreferenceStore legacyStore,
            SettingsStore settings, ModelVariantManager modelVariantManager, LocaleResolver3 localeProvider,
            DisplayResourceUtil displayResourceUtil, ManualUrlResolver urlProvider, PreferenceStore store) {
        this.vehicle = vehicle;
        this.manualStorage = manualStorage;
        this.legacyStore = legacyStore;
        this.settings = settings;
        this.modelVariantManager = modelVariantManager;
        this.localeProvider = localeProvider;
        this.displayInfo = new DisplayInfo(displayResourceUtil);
        this.urlProvider = urlProvider;
        this.store = store;
    }

    /** The key of the flag saying a manual of this file type is stored. */
    public final String fileTypeKey(FileType fileType) {
        return keyFor("FILE_TYPE_" + fileType.name());
    }

    /** The key of the time the owner manual file of this type was stored. */
    public final String lastModifiedKey(FileType fileType) {
        return keyFor("LAST_MODIFIED_" + fileType.name());
    }

    /** The key of the time the lights and indicators files were stored. */
    public final String lightsModifiedKey() {
        return keyFor("LIGHTS_LAST_MODIFIED");
    }

    /** The key of the flag saying the stored manual loaded fine. */
    public final String validKey() {
        return keyFor("CACHE_VALID");
    }

    /** The name followed by the vehicle and locale the manual is stored for. */
    public final String keyFor(String name) {
        return name + "_" + vehicleName();
    }

    public final boolean hasManual() {
        return store.getBoolean(fileTypeKey(FileType.ZIP), false)
                || store.getBoolean(fileTypeKey(FileType.PDF), false);
    }

    /** The type of the stored manual, ZIP first; null when none is stored. */
    public final FileType currentFileType() {
        if (store.getBoolean(fileTypeKey(FileType.ZIP), false)) {
            return FileType.ZIP;
        }
        if (store.getBoolean(fileTypeKey(FileType.PDF), false)) {
            return FileType.PDF;
        }
        return null;
    }

    /** Whether the Cache-Control stored with the manual forbids reusing it without asking again. */
    public final boolean isStale() {
        String cacheControl = store.getString(keyFor("CACHE_CONTROL"), "");
        if (cacheControl == null) {
            return false;
        }
        String value = cacheControl.toLowerCase(LOCALE);
        return value.contains("no-cache") || value.contains("no-store");
    }

    /**
     * Stores the Cache-Control of the manual and, under LAST_CACHED, the time until which it may be
     * reused: now plus its max-age, or now without one.
     */
    public final void setCacheControl(String cacheControl) {
        String value = Strings.nullToEmpty(cacheControl);
        store.putString(keyFor("CACHE_CONTROL"), value);
        long maxAgeMillis = 0L;
        Matcher matcher = MAX_AGE.matcher(value.toLowerCase(LOCALE));
        if (matcher.find()) {
            try {
                maxAgeMillis = Long.parseLong(matcher.group(1)) * 1000L;
            } catch (NumberFormatException e) {
                maxAgeMillis = 0L;
            }
        }
        legacyStore.putLong(keyFor("LAST_CACHED"), System.currentTimeMillis() + maxAgeMillis);
    }

    /**
     * Records whether a document of the manual is stored and loads. The time a file was stored is
     * written the first time it loads after clearFile.
     */
    public final void markLoaded(boolean loaded, DocumentType documentType, FileType fileType) {
        long now = System.currentTimeMillis();
        if (documentType == DocumentType.LI) {
            if (loaded && !legacyStore.contains(lightsModifiedKey())) {
                legacyStore.putLong(lightsModifiedKey(), now);
            }
            return;
        }
        store.putBoolean(fileTypeKey(fileType), loaded);
        if (loaded && !legacyStore.contains(lastModifiedKey(fileType))) {
            legacyStore.putLong(lastModifiedKey(fileType), now);
        }
        legacyStore.putBoolean(validKey(), loaded);
    }

    /**
     * A document that could not be stored or read. A failed owner manual is no longer stored; a
     * failed lights document loses its time, so it counts as outdated.
     */
    public final void markFailed(FileType fileType, DocumentType documentType) {
        if (documentType == DocumentType.LI) {
            legacyStore.remove(lightsModifiedKey());
            return;
        }
        store.putBoolean(fileTypeKey(fileType), false);
        legacyStore.remove(lastModifiedKey(fileType));
        legacyStore.putBoolean(validKey(), false);
    }

    /** Forgets the times of a file of this type that was just downloaded again. */
    public final void clearFile(FileType fileType) {
        legacyStore.remove(lastModifiedKey(fileType));
        if (fileType == FileType.ZIP) {
            legacyStore.remove(lightsModifiedKey());
        }
    }

    /** Remembers where the document was downloaded from, so that it can be downloaded again; null forgets it. */
    public final void setFileUrl(DocumentType documentType, String url) {
        if (url == null) {
            store.remove(keyFor("URL_" + documentType.name()));
        } else {
            store.putString(keyFor("URL_" + documentType.name()), url);
        }
    }

    /** Where the document was last downloaded from; null when unknown. */
    public final String getFileUrl(DocumentType documentType) {
        return store.getString(keyFor("URL_" + documentType.name()), null);
    }

    /** Readies a new download of the manual of this type: its stored files are deleted and their times forgotten. */
    public final void prepare(FileType fileType) {
        ManualFileManager files = new ManualFileManager(urlProvider);
        files.manualsUtil = this;
        files.delete(fileType);
        clearFile(fileType);
    }

    /**
     * Downloads the document of this type again from where it was last downloaded and stores it where
     * open reads it, opening it once stored when open is set. A document that cannot be had is
     * marked failed.
     */
    public final void download(final boolean open, final DocumentType documentType, final FileType fileType) {
        String url = getFileUrl(documentType);
        if (url == null) {
            markFailed(fileType, documentType);
            return;
        }
        urlProvider.manualsUtil = this;
        final ManualDownloader downloader = new ManualDownloader(new OkHttpClient(), urlProvider, this);
        final ManualDownloadCallback stored = new ManualDownloadCallback() {
            @Override
            public void onSuccess() {
                if (open) {
                    open(fileType, documentType);
                }
            }

            @Override
            public void onFailure() {
                markFailed(fileType, documentType);
            }
        };
        downloader.downloadFile(url, new InputStreamConsumer() {
            @Override
            public void consume(InputStream input) throws IOException {
                if (fileType == FileType.ZIP) {
                    downloader.extractZip(input, documentType, stored);
                    return;
                }
                File pdf = urlProvider.getOwnerManualPdfFile();
                ManualFileManager.ensureDirectory(pdf.getParentFile());
                downloader.copyToFile(input, new BufferedOutputStream(new FileOutputStream(pdf)), stored);
            }

            @Override
            public void onError() {
                stored.onFailure();
            }
        });
    }

    /**
     * Opens the stored document: it is marked loaded when its file (the PDF, or the index of its
     * archive) can be read, failed when not.
     */
    public final void open(FileType fileType, DocumentType documentType) {
        urlProvider.manualsUtil = this;
        try {
            File file = fileType == FileType.PDF ? urlProvider.getOwnerManualPdfFile()
                    : documentType == DocumentType.LI ? urlProvider.getLiIndexFile() : urlProvider.getOwnerManualIndexFile();
            ManualFileManager.openBuffered(file).close();
            markLoaded(true, documentType, fileType);
        } catch (ManualFileException | IOException | IllegalStateException e) {
            markFailed(fileType, documentType);
        }
    }

    /** The locale the manual is asked for, as language_COUNTRY. */
    public final String getLocale() {
        Locale locale = localeProvider.getAccountLocale();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** Keeps the manuals of each locale apart. */
    public final String getVersionSuffix() {
        return "_" + getLocale();
    }

    /** The owner manual folder of the vehicle, relative to the folder of a file type. */
    public final String getIndexPath() {
        String folder;
        try {
            folder = URLEncoder.encode(vehicleName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return (ROOT_FOLDER + File.separator + folder).toLowerCase(LOCALE) + getFolderName(DocumentType.OM);
    }

    /** Whether the density lies in the bucket above lower, up to and including upper. */
    public final boolean screenFits(int upper, int lower) {
        return density > lower && density <= upper;
    }

    /** The folder of a document inside the vehicle folder, starting with a separator. */
    public static String getFolderName(DocumentType documentType) {
        return File.separator + documentType.name().toLowerCase(LOCALE);
    }

    /** The first file, or null for none. */
    public static FileInfo pickFirst(List<FileInfo> files) {
        if (files == null || files.isEmpty()) {
            return null;
        }
        return files.get(0);
    }

    /**
     * The PDF and ZIP files among the assets that belong to the document: lights and indicators
     * files have a title starting with "li", all others are owner manual files.
     */
    public static List<FileInfo> toFileInfos(List<DigitalAssetInfoResponse.Assets> assets, DocumentType documentType) {
        List<FileInfo> files = new ArrayList<FileInfo>();
        if (assets == null) {
            return files;
        }
        for (DigitalAssetInfoResponse.Assets asset : assets) {
            if (asset == null || asset.url == null) {
                continue;
            }
            String title = asset.title != null ? asset.title : asset.url.substring(asset.url.lastIndexOf('/') + 1);
            boolean lights = title.toLowerCase(LOCALE).startsWith("li");
            if (lights != (documentType == DocumentType.LI)) {
                continue;
            }
            FileType fileType = fileTypeOf(asset.url);
            if (fileType == null) {
                continue;
            }
            FileInfo file = new FileInfo();
            file.fileType = fileType;
            file.url = asset.url;
            file.lastModifiedDate = asset.lastModifiedDate;
            file.fileSize = asset.fileSize;
            files.add(file);
        }
        return files;
    }

    /**
     * The sections that match the search text, ignoring case: a section whose title holds the
     * text whole, any other with only its items whose titles hold it. The categories' sections are
     * narrowed in place, so callers pass copies.
     */
    public static List<OwnerManualSection> filterSections(String query, List<OwnerManualCategory> categories) {
        if (categories == null || query == null) {
            return Collections.emptyList();
        }
        String text = query.trim().toLowerCase(LOCALE);
        List<OwnerManualSection> sections = new ArrayList<OwnerManualSection>();
        for (OwnerManualCategory category : categories) {
            for (OwnerManualSection section : category.getSections()) {
                if (section.sectionTitle != null && section.sectionTitle.toLowerCase(LOCALE).contains(text)) {
                    sections.add(section);
                    continue;
                }
                if (section.sectionItems == null || section.ownerManualSectionItemList == null) {
                    continue;
                }
                List<String> titles = new ArrayList<String>();
                List<OwnerManualSectionItem> items = new ArrayList<OwnerManualSectionItem>();
                for (int i = 0; i < section.sectionItems.size() && i < section.ownerManualSectionItemList.size(); i++) {
                    if (section.sectionItems.get(i).toLowerCase(LOCALE).contains(text)) {
                        titles.add(section.sectionItems.get(i));
                        items.add(section.ownerManualSectionItemList.get(i));
                    }
                }
                if (!items.isEmpty()) {
                    section.sectionItems = titles;
                    section.ownerManualSectionItemList = items;
                    sections.add(section);
                }
            }
        }
        return sections;
    }

    private static FileType fileTypeOf(String url) {
        String path = url.toLowerCase(LOCALE);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".pdf")) {
            return FileType.PDF;
        }
        if (path.endsWith(".zip")) {
            return FileType.ZIP;
        }
        return null;
    }

    /** Make, model with variant and year, then the version suffix; without a vehicle only the suffix. */
    private String vehicleName() {
        StringBuilder name = new StringBuilder();
        if (vehicle != null && vehicle.isPresent()) {
            Vehicle current = vehicle.get();
            name.append(Strings.nullToEmpty(current.getMake()).trim())
                    .append(Strings.nullToEmpty(modelVariantManager.getModelWithVariant(current)).trim())
                    .append(Strings.nullToEmpty(current.getYear()).trim());
        }
        return name.append(getVersionSuffix()).toString();
    }
}
