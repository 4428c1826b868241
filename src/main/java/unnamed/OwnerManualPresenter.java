/*
 * Drives the owner's manual screen: it chooses between a stored copy and the server, asks for a
 * model variant when needed, fetches asset info, downloads PDF or ZIP manuals and reads them back
 * for the view. load starts the flow; loadManual checks connectivity and vehicle data, may fetch
 * the variant list (onEventMainThread then loads again) or ask the user (answered through
 * selectVariant), and fetchFromServer shows any stored copy and requests asset info. The response
 * sets fileType, fileUrl, lightsUrl, fileSize and cacheControl, which downloadManual and
 * loadCachedManual read later, so these fields carry state between calls. setView must be called
 * before load, since every step reports through view.
 */
package unnamed;

import com.gm.gemini.model.Region;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetRequest;
import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;
import com.gm.plugin.owner_manual.model.FileInfo;
import com.gm.plugin.owner_manual.model.LightsAndIndicators;
import com.gm.plugin.owner_manual.model.ManualPage;
import com.gm.plugin.owner_manual.model.OwnerManualCategory;
import com.gm.plugin.owner_manual.model.OwnerManualSection;
import com.gm.plugin.owner_manual.model.OwnerManualSectionItem;
import com.gm.plugin.owner_manual.model.ParseJSONUtil;
import com.google.common.base.Optional;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public final class OwnerManualPresenter
{
    /**
     * Everything the presenter shows goes through this interface, so a view must implement all of
     * it even for flows it never reaches.
     */
    public interface OwnerManualView {
        void startDownload();

        void showLightsAndIndicators(LightsAndIndicators lights);

        void showCategory(OwnerManualCategory ownerManualCategory);

        void showPdf(File contentFile);

        void showFileSizeMessage(String message);

        void showSections(List<OwnerManualSection> sections);

        void showCategories(List<OwnerManualCategory> categories, LightsAndIndicators lights);

        void showModelVariants(String[] strings);

        void showZipManual();

        void openPage(String title, ManualPage manualPage);

        void showProgress();

        void hideProgress();

        void showLoading();

        void hideLoading();

        void showNoVehicle();

        void showNoManual();

        void showDownloadError();

        void showNoConnection();

        void showOfflineError();

        void showCachedManual();

        void showCachedManualOffline();
    }

    /**
     * Set through setView; null until then, and every flow dereferences it.
     */
    protected OwnerManualView view;
    /**
     * Latest Cache-Control header from an asset response, or empty; passed to storage whenever a
     * manual is marked loaded and by clearCache.
     */
    private String cacheControl;
    private final PreferenceStore prefs;
    protected final ManualsUtil storage;
    protected final LoginState connectivity;
    final SetGuard tracker;

    public final void setView(OwnerManualView view)
    {
        this.view = view;
    }

    /**
     * Static, so this lights timestamp is shared by every presenter instance; fetchFromServer
     * reloads it from prefs when a manual is stored, and a response may raise it.
     */
    private static long lightsModifiedTime;
    /**
     * Set by each load from isManualAvailable; later flows read it to decide whether the
     * download-size dialog appears.
     */
    private boolean useOffline;
    private final ServiceContext credentials;
    /**
     * Address of the main manual from the latest response; downloadManual stores it so
     * downloadAgain can reuse it.
     */
    private String fileUrl;
    /**
     * Millisecond timestamp of the main manual, from prefs or the response, compared with the
     * stored value to detect an update.
     */
    private long fileLastModified;
    /**
     * Parses lastModifiedDate values with English day and month names regardless of device locale,
     * ending in GMT and a zone.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Categories parsed from the stored ZIP; null until a ZIP manual loads.
     */
    private List<OwnerManualCategory> categories;
    private final ManualStorage urlProvider;
    private final ModelVariantManager modelVariantHelper;
    private final DigitalAssetService assetService;
    final ManualDownloader assetLoader;
    /**
     * PDF or ZIP, from storage for a stored manual or from the response; loadCachedManual switches
     * on it, so it must be set first.
     */
    FileType fileType;
    final ManualFileManager fileManager;
    /**
     * Lights and indicators download address, set only for ZIP manuals with a matching lights
     * asset.
     */
    String lightsUrl;

    private final ParseJSONUtil jsonParser;
    private final RegionResolver regionHelper;
    /**
     * Combined byte size of main and lights files, zero until a response carries sizes.
     */
    protected long fileSize;
    protected final StringResolver resources;
    /**
     * True until the first VariantsLoadedEvent is handled; while true, loadManual with
     * location_setting fetches the variant list instead of loading.
     */
    boolean firstLoad;
    protected final Optional<Vehicle> vehicleStore;
    /**
     * Make, model with variant, and year for the asset request; rebuilt by loadManual and null
     * when vehicle data is incomplete.
     */
    private DigitalAssetRequest.AssetVehicle assetVehicle;


    public OwnerManualPresenter(StringResolver resources, PreferenceStore prefs,
                                DigitalAssetService assetService,
                                ManualStorage urlProvider,
                                ManualDownloader assetLoader, Optional<Vehicle> vehicleStore,
                                ServiceContext credentials, ModelVariantManager modelVariantHelper,
                                ManualsUtil storage, ParseJSONUtil jsonParser,
                                RegionResolver regionHelper, LoginState connectivity,
                                SetGuard tracker, ManualFileManager fileManager)
    {
        cacheControl = "";
        fileUrl = null;
        fileLastModified = 0L;
        dateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'z", Locale.ENGLISH);
        fileSize = 0L;
        firstLoad = true;
        lightsUrl = null;
        this.prefs = prefs;
        this.assetService = assetService;
        this.urlProvider = urlProvider;
        this.assetLoader = assetLoader;
        this.vehicleStore = vehicleStore;
        this.resources = resources;
        this.credentials = credentials;
        this.modelVariantHelper = modelVariantHelper;
        this.storage = storage;
        this.jsonParser = jsonParser;
        this.regionHelper = regionHelper;
        this.connectivity = connectivity;
        this.tracker = tracker;
        this.fileManager = fileManager;
        // Gives the file manager the same ManualsUtil instance the presenter uses.
        fileManager.manualsUtil = storage;
    }

    /**
     * Entry point: prefers a stored manual when the file manager reports one, otherwise runs the
     * normal load, passing settings on to loadManual.
     */
    public final void load(boolean settings) {
        tracker.addIfAbsent(this);
        useOffline = fileManager.isManualAvailable();
        // Copies the per-file-type flags from the legacy store when either one is present.
        ManualsUtil manual = this.storage;
        if (manual.legacyStore.contains(manual.fileTypeKey(FileType.PDF))
                || manual.legacyStore.contains(manual.fileTypeKey(FileType.ZIP))) {
            // A flag missing from the legacy store becomes false; for example legacy PDF true
            // alone gives PDF true and ZIP false.
            boolean pdfFlag = manual.legacyStore.getBoolean(manual.fileTypeKey(FileType.PDF), false);
            boolean zipFlag = manual.legacyStore.getBoolean(manual.fileTypeKey(FileType.ZIP), false);
            manual.store.putBoolean(manual.fileTypeKey(FileType.PDF), pdfFlag);
            manual.store.putBoolean(manual.fileTypeKey(FileType.ZIP), zipFlag);
        }
        // With a file on hand the view gets one of two stored-manual messages by connectivity, and
        // no fetch happens in this branch.
        if(useOffline){
            if(connectivity.isNetworkConnected()){
                view.showCachedManualOffline();
            }
            else {
                view.showOfflineError();
            }
        }
        else {
            loadManual(settings);
        }

    }

     /**
      * Proceeds when online or when a manual is stored; builds assetVehicle, then fetches
      * variants, asks for a variant or goes to the server.
      */
     final void loadManual(boolean location_setting) {
         if(connectivity.isNetworkConnected() || storage.hasManual()  ) {

             // Cleared first, so a vehicle missing make, model or year leaves it null and the flow
             // stops after showNoVehicle.
             assetVehicle = null;
             if (hasVehicleInfo()) {
                 Vehicle v = vehicleStore.get();
                 DigitalAssetRequest.AssetVehicle assetVehicle = new DigitalAssetRequest.AssetVehicle();
                 assetVehicle.make = (v.getMake());
                 assetVehicle.model = (modelVariantHelper.getModelWithVariant(v));
                 assetVehicle.year = (v.getYear());
                 this.assetVehicle = assetVehicle;
             } else {
                 view.showNoVehicle();
             }
             if (assetVehicle != null) {
                 // Only before the first variants event: shows loading and asks for the variant
                 // list; onEventMainThread clears firstLoad and calls back in with true.
                 if(location_setting && firstLoad){
                     view.showLoading();
                     modelVariantHelper.fetchList();

                 }
                 else if (modelVariantHelper.isVariantNeeded() || ((modelVariantHelper.getAvailableVariants().length> 0) && (modelVariantHelper.hasSavedModelVariant()) && (!storage.hasManual())) ) {
                     // Reached when a variant must be chosen, or when variants exist, one is saved
                     // and nothing is stored. A single variant is taken automatically, so a
                     // one-entry list calls selectVariant with no dialog, while two or more open
                     // the chooser.
                     String[] availableVariants = modelVariantHelper.getAvailableVariants();
                     if (availableVariants.length == 1) {
                         this.selectVariant(availableVariants[0]);
                     } else {
                         view.showModelVariants(availableVariants);
                     }
                 } else {
                     // Otherwise the current assetVehicle goes straight to the server lookup.
                     fetchFromServer(location_setting);
                 }
             }
         }
         else {
             // Offline with nothing stored, so nothing can be shown.
             view.showOfflineError();
         }
    }

    /**
     * Records the chosen variant, rewrites the model in assetVehicle and fetches as if from
     * settings. Relies on loadManual having built assetVehicle first; with incomplete vehicle data
     * only the choice is saved.
     */
    public final void selectVariant(String variant) {
        modelVariantHelper.onSelectModelVariant(variant);
        if(hasVehicleInfo()) {
            Vehicle v = this.vehicleStore.get();
            assetVehicle.model = modelVariantHelper.getModelWithVariant(v);
            fetchFromServer(true);
        }
    }

    /**
     * Handles the variant list result; clearing firstLoad stops loadManual from fetching the list
     * again.
     */
    public final void onEventMainThread(VariantsLoadedEvent event) {
        firstLoad = false;
        view.hideLoading();
        if (event.failed) {
            // On failure nothing is fetched here. Only the no-vehicle message appears, and only
            // when nothing is cached.
            if (!storage.hasManual()) {
                view.showNoVehicle();
            }
        } else {
            // Drops saved variants the list no longer offers before loading again with true.
            modelVariantHelper.removeInvalidModelVariants();
            this.loadManual(true);
        }
    }

    /**
     * Shows any stored manual at once, then decides whether to ask the server. With a stored
     * manual and settings false it never asks; with settings true it asks when storage reports
     * stale, or when the current time is past the LAST_CACHED value.
     */
    private void fetchFromServer(boolean settings) {

        if (storage.hasManual()) {
            fileType = storage.currentFileType();
            // Loads stored timestamps so the response handler can compare fresh dates against
            // them.
            fileLastModified = prefs.getLong(storage.lastModifiedKey(fileType), 0L);
            lightsModifiedTime = prefs.getLong(storage.lightsModifiedKey(), 0L);
            loadCachedManual();
        } else {
            view.showLoading();
        }

        // Example: stored, not stale, settings true and LAST_CACHED absent so 0; the current time
        // exceeds 0, so the request still goes out.
        if ((!storage.isStale() || !settings) && storage.hasManual()) {
            if(settings){
                long key = prefs.getLong(storage.keyFor("LAST_CACHED"), 0L);

                if(!(new Date().getTime() > key)){
                    return;
                }
            }
            else{
                return;
            }
            
        }
        ManualDownloader manualDownloader = assetLoader;
        DigitalAssetService service = assetService;
        // Asks for owner_manual assets of this exact vehicle, with page and pageSize 0 and
        // absolute URLs.
        DigitalAssetRequest assetRequest = new DigitalAssetRequest();
        assetRequest.assetType = ("owner_manual");
        assetRequest.assetVehicle = (assetVehicle);
        assetRequest.exactMatch = ("EXACT_MATCH");
        assetRequest.includeRendition = (false);
        assetRequest.page = (0);
        assetRequest.pageSize = (0);
        assetRequest.damInstance = ("PUBLISH");
        assetRequest.absoluteURLIndicator = (true);
        HashMap map = new HashMap();
        map.put("Content-Type", "application/json");
        map.put("clientApplicationID", credentials.getClientApplicationId());
        map.put("locale", storage.getLocale());
        // Realm is region=NA for the NA region and region=EU for any other.
        map.put("Authorization-Realm", "region=" + (regionHelper.isRegion(Region.NA) ? "NA" : "EU"));
        map.put("Authorization", credentials.getAuthorization());
        manualDownloader.fetchAssetInfo(service, assetRequest, map, new DigitalAssetCallback() {

            // Runs when asset info arrives; a null response or payload skips parsing but still
            // reaches the decision at the end.
            @Override
            public final void onResponse(DigitalAssetInfoResponse response) {
                if (response != null && response.payload != null && response.payload.assets != null) {
                    for (DigitalAssetInfoResponse.Assets assets : response.payload.assets) {
                        // Title becomes the last path segment of the URL, so a/b/li_xhdpi_x.zip
                        // gives li_xhdpi_x.zip; the lights choice below matches on it.
                        if (assets.url != null) {
                            assets.title = assets.url.substring(assets.url.lastIndexOf(File.separator) + 1);
                        }
                    }

                    // First OM file found; its type, URL and date describe the main manual.
                    final FileInfo omContent = ManualsUtil.pickFirst(ManualsUtil.toFileInfos(response.payload.assets, DocumentType.OM));
                    if (omContent != null) {
                        fileType = omContent.fileType;
                        fileUrl = omContent.url;
                        try {
                            // A missing or unparseable date keeps the earlier fileLastModified.
                            fileLastModified = dateFormat.parse(omContent.lastModifiedDate).getTime();
                        } catch (ParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    ManualsUtil storage = OwnerManualPresenter.this.storage;
                    // Screen density in dpi, used for the lights file choice.
                    storage.density = storage.displayInfo.densityDpi();
                    //LI
                    DigitalAssetInfoResponse.Assets bestAssets;
                    // Starts empty, so when no lights asset fits, the list below carries a blank
                    // entry.
                    bestAssets = new DigitalAssetInfoResponse.Assets();
                    for (DigitalAssetInfoResponse.Assets asset : response.payload.assets) {
                        // Lights assets have titles starting with li, ignoring case, and the piece
                        // after the first underscore names a density bucket; li_xhdpi_x.zip gives
                        // xhdpi, accepted when screenFits(320, 240) holds.
                        if (asset.url != null && asset.title != null && !asset.title.isEmpty() && (asset.title.toLowerCase(ManualsUtil.LOCALE)).startsWith("li")) {
                            final String[] splitDpi = asset.title.split("_");
                            boolean fits = false;
                            if (splitDpi.length > 1) {
                                final String density = splitDpi[1].toLowerCase(ManualsUtil.LOCALE);
                                // Several tiers can apply at once and a bucket matching any of
                                // them is accepted; the first accepted asset wins through the
                                // break. Above 640 dpi xxxhdpi is accepted, and at 120 dpi or less
                                // mdpi is.
                                if (storage.density > 640 || storage.screenFits(640, 480)) {
                                    if (density.startsWith("xxxhdpi")) {
                                        fits=true;
                                    }
                                }
                                if (storage.screenFits(480, 320)) {
                                    if (density.startsWith("xxhdpi")) {
                                        fits=true;
                                    }
                                }
                                if (storage.screenFits(320, 240)) {
                                    if (density.startsWith("xhdpi")) {
                                        fits=true;
                                    }
                                }
                                if (storage.screenFits(240, 160)) {
                                    if (density.startsWith("hdpi")) {
                                        fits=true;
                                    }
                                }
                                if (storage.density <= 120 || storage.screenFits(160, 120)) {
                                    if (density.startsWith("mdpi")) {
                                        fits=true;
                                    }
                                }
                                if(fits) {
                                    bestAssets = asset;
                                    break;
                                }
                            }
                        }
                    }
                    ArrayList<DigitalAssetInfoResponse.Assets> assetList = new ArrayList<>();
                    assetList.add(bestAssets);
                    // Lights info from the chosen asset, or from the blank entry when none fit.
                    final FileInfo liContent = ManualsUtil.pickFirst(ManualsUtil.toFileInfos(assetList, DocumentType.LI));
                    // The lights URL and date are taken only for ZIP manuals; otherwise lightsUrl
                    // keeps its earlier value.
                    if (fileType == FileType.ZIP) {
                        if (liContent != null && liContent.url != null) {
                            lightsUrl = liContent.url;
                            try
                            {
                                //update the lightsModifiedTime here
                                lightsModifiedTime = dateFormat.parse(liContent.lastModifiedDate).getTime();
                            } catch (ParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // fileSize is the sum of both sizes, with a missing or empty size counting as
                    // 0; a main size of 5000000 and no lights size give 5000000.
                    if (omContent != null) {
                        String omContentSize;
                        String vehicleContentSize;
                        omContentSize = omContent.fileSize;
                        if (liContent == null || liContent.fileSize == null) {
                            vehicleContentSize = "0";
                        } else {
                            vehicleContentSize = liContent.fileSize;
                        }
                        long newFileSize = ((omContentSize != null && !omContentSize.isEmpty()) ? Long.parseLong(omContentSize) : 0);
                        long vehicleFileSize = (vehicleContentSize != null && !vehicleContentSize.isEmpty() ? Long.parseLong(vehicleContentSize) : (long) 0);
                        fileSize = newFileSize + vehicleFileSize;
                    }
                    HashMap<String, String> headers;
                    if (response.responseHeaders != null) {
                        headers = response.responseHeaders;
                    } else {
                        headers = new HashMap<>();
                    }
                    // Kept so storage receives it when the manual is marked loaded.
                    cacheControl = headers.containsKey("Cache-Control") ? headers.get("Cache-Control") : "";
                }
                // Loading is hidden whatever the response held.
                view.hideLoading();
                // With nothing stored, a null or error response or no main URL means no manual for
                // this vehicle, so removeModelVariant runs before the no-vehicle message.
                if (!storage.hasManual() && (response == null || response.errorInfo != null || fileUrl == null)) {
                    modelVariantHelper.removeModelVariant();
                    view.showNoVehicle();
                } else if (storage.hasManual()) {
                    // A newer fetched date or a stale cache leads to showCachedManual; stored 1000
                    // and fetched 2000 gives a difference of 1000, above 0.
                    long storedLastOMModified = prefs.getLong(OwnerManualPresenter.this.storage.lastModifiedKey(OwnerManualPresenter.this.fileType), 0);
                    long storedLightsModifiedTime = prefs.getLong(OwnerManualPresenter.this.storage.lightsModifiedKey(), 0);
                    if ((fileLastModified - storedLastOMModified > 0 || lightsModifiedTime - storedLightsModifiedTime > 0) || storage.isStale()) {
                        view.showCachedManual();
                    }
                } else if (FileType.ZIP == fileType) {
                    view.showZipManual();
                    maybeShowDownloadDialog();
                } else if (FileType.PDF == fileType) {
                    view.startDownload();
                    maybeShowDownloadDialog();
                }
            }
        });
    }

    private void maybeShowDownloadDialog()
    {
        if(useOffline){
            showDownloadDialog();
        }
    }

    /**
     * Filters sections from copies of categories, so whatever filterSections does leaves the
     * parsed list intact; null categories give an empty list.
     */
    public final void showSectionsFor(String categoryId)
    {
        List<OwnerManualCategory> catCopy;
        if (categories != null) {
            catCopy = new ArrayList<OwnerManualCategory>(categories.size());
            for (OwnerManualCategory category : categories) {
                OwnerManualCategory catClone = copyCategory(category);
                catCopy.add(catClone);
            }
        } else {
            catCopy = Collections.emptyList();
        }

        List<OwnerManualSection> sections = ManualsUtil.filterSections(categoryId, catCopy);
        view.showSections(sections);
    }

    /**
     * Copies names, ids and each section's lists into new lists, while the item objects inside
     * stay shared.
     */
    private static OwnerManualCategory copyCategory(OwnerManualCategory category)
    {
        OwnerManualCategory catClone = new OwnerManualCategory();
        catClone.categoryName = category.categoryName;
        catClone.categoryId = category.categoryId;
        ArrayList<OwnerManualSection> clonedSections = new ArrayList<OwnerManualSection>(category.getSections().size());
        for (OwnerManualSection section : category.getSections()) {
            OwnerManualSection secClone = new OwnerManualSection();
            secClone.sectionTitle = section.sectionTitle;
            secClone.sectionItems  = new ArrayList<String>(section.sectionItems);
            secClone.ownerManualSectionItemList  = new ArrayList<OwnerManualSectionItem>(section.ownerManualSectionItemList);
            clonedSections.add(secClone);
        }
        catClone.setSections(clonedSections);
        return catClone;
    }

    /**
     * Adds a section-less category with id LightsAndIndicators, which openCategory routes to the
     * indicators view; false adds nothing.
     */
    public final void addIndicatorsCategory(List<OwnerManualCategory> list, Boolean liPresent)
    {
        if (liPresent){
            OwnerManualCategory category = new OwnerManualCategory();
            category.categoryName = resources.getString(R.string.owner_manual_label_lights_indicators);
            category.categoryId = "LightsAndIndicators";
            list.add(category);
        }
    }

    /**
     * Reads the stored valid flag, false when absent; it only decides whether the no-connection
     * message is shown.
     */
    final boolean isCacheValid()
    {
        return prefs.getBoolean(storage.validKey(), false);
    }

    /**
     * Shows the stored manual for fileType, which must not be null, as a switch on a null enum
     * throws NullPointerException.
     */
    final void loadCachedManual()
    {
        switch(this.fileType){
            case PDF:
                try {
                    // Progress is hidden here, so a PDF download's success path ends with the bar
                    // gone.
                    view.hideProgress();
                    File pdfFile = fileManager.getPdfFile();
                    // A missing file shows no manual and records a PDF failure.
                    if (pdfFile.exists()) {
                        storage.markLoaded(true, DocumentType.OM, FileType.PDF);
                        storage.setCacheControl(cacheControl);
                        view.showPdf(pdfFile);
                    } else {
                        view.showNoManual();
                        storage.markFailed(FileType.PDF, DocumentType.OM);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case ZIP:
                BufferedInputStream aBufferedIS = null;
                try {
                    // Lights are read first and may be null on failure; the categories still show,
                    // with null lights.
                    LightsAndIndicators lights = loadIndicatorsFromFile();

                    aBufferedIS = ManualFileManager.openBuffered(fileManager.getZipFile());
                    String json = readStream(aBufferedIS);
                    categories = jsonParser.parseOMJson(json);
                    view.showCategories(categories, lights);

                    storage.markLoaded(true, DocumentType.OM, FileType.ZIP);

                    storage.setCacheControl(cacheControl);
                } catch (JSONException | ManualFileException | IOException e) {
                    // Any read or parse failure, bad JSON included, shows the no-connection
                    // message; the stream is closed either way.
                    view.showNoConnection();
                } finally {
                    ManualIoUtils.closeQuietly(aBufferedIS);
                }
                break;
        }


    }

    /**
     * Reads and parses the stored lights JSON and marks it loaded; on failure it records an LI
     * failure, shows no-connection only when the cache flag is set, and returns null.
     */
    private LightsAndIndicators loadIndicatorsFromFile()
    {
        BufferedInputStream aBufferedIS = null;
        try {
            aBufferedIS = ManualFileManager.openBuffered(fileManager.getIndicatorsFile());
            String json = readStream(aBufferedIS);
            LightsAndIndicators indicators = jsonParser.parseLIJson(json);

            storage.markLoaded(true, DocumentType.LI, FileType.ZIP);

            storage.setCacheControl(cacheControl);
            return indicators;
        } catch (ManualFileException | IOException e) {
            e.printStackTrace();
            if(isCacheValid()) {
                view.showNoConnection();
            }
            storage.markFailed(FileType.ZIP, DocumentType.LI);
        } finally {
            ManualIoUtils.closeQuietly(aBufferedIS);
        }

        return null;
    }

    /**
     * Reads the whole stream as text with the platform default charset; a null stream or read
     * error gives null.
     */
    private static String readStream(InputStream stream)
    {
        if (stream != null) {
            try {
                InputStreamReader reader = new InputStreamReader(stream);
                return ManualIoUtils.readString(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final String getPageHtml(ManualPage manualPage)
    {
        String html = null;
        try {
            // Page files are named after the page's oie value plus .html within the OM document; a
            // read error returns null.
            html = fileManager.readPage(manualPage.oie + ".html", DocumentType.OM);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return html;

    }

    /**
     * Builds the size prompt: empty without a vehicle, a 20-30 range when size is unknown, else
     * the size rounded up to whole mebibytes, so 15000000 bytes / 1048576 = 14.3 shows as 15.
     */
    public final void showDownloadDialog()
    {
        String vehicleInfo;
        String message;
        OwnerManualView view = this.view;
        if (!vehicleStore.isPresent()) {
            message = "";
        } else {
            vehicleInfo = VehicleFormatter.format(vehicleStore.get());
            if (fileSize == 0L) {
                message = String.format(resources.getString(R.string.owners_manual_dialog_file_size_message), vehicleInfo, "20-30");
            } else {
                message = String.format(resources.getString(R.string.owners_manual_dialog_file_size_message), vehicleInfo, Long.valueOf((long) Math.ceil(fileSize / 1048576.0)));
            }
        }
        view.showFileSizeMessage(message);
    }

    /**
     * Saves both URLs for downloadAgain, then downloads the main file. ZIP: extract, then fetch
     * and extract the lights file when lightsUrl is set, then load from disk. PDF: copy to the PDF
     * file and load it.
     */
    public final void downloadManual()
    {
        view.showProgress();
        storage.setFileUrl(DocumentType.OM, fileUrl);
        storage.setFileUrl(DocumentType.LI, lightsUrl);
        assetLoader.downloadFile(fileUrl, new InputStreamConsumer() {

            @Override
            public final void consume(InputStream inputstream) throws IOException
            {
                // The ZIP path returns after starting extraction, so the PDF branch below only
                // handles PDF.
                if (fileType == FileType.ZIP) {
                    assetLoader.extractZip(inputstream, DocumentType.OM, new ManualDownloadCallback() {

                        @Override
                        public final void onSuccess()
                        {
                            // Lights are fetched only after the main ZIP is extracted; without a
                            // lights URL the main manual loads at once.
                            if (lightsUrl != null) {
                                assetLoader.downloadFile(lightsUrl, new InputStreamConsumer() {

                                    @Override
                                    public final void consume(InputStream inputstream)
                                        throws IOException
                                    {
                                        if (fileType == FileType.ZIP) {
                                            assetLoader.extractZip(inputstream, DocumentType.LI, new ManualDownloadCallback() {

                                                @Override
                                                public final void onSuccess()
                                                {
                                                    view.hideProgress();
                                                    storage.clearFile(fileType);
                                                    loadCachedManual();
                                                }

                                                @Override
                                                public final void onFailure()
                                                {
                                                    // A lights failure still shows the main manual,
                                                    // which loadCachedManual reads without lights.
                                                    view.hideProgress();
                                                    loadCachedManual();

                                                    if(isCacheValid()) {
                                                        view.showNoConnection();
                                                    }
                                                    storage.markFailed(FileType.ZIP, DocumentType.LI);
                                                }

                                            });
                                            return;
                                        }
                                        if (fileType == FileType.PDF) {
                                            File destPdfFile = fileManager.getPdfFile();
                                            ManualFileManager.ensureDirectory(destPdfFile.getParentFile());
                                            FileOutputStream fos = new FileOutputStream(destPdfFile);
                                            BufferedOutputStream aOutput = new BufferedOutputStream(fos);
                                            assetLoader.copyToFile(inputstream, aOutput, new ManualDownloadCallback() {
                                                @Override
                                                public final void onSuccess()
                                                {
                                                    storage.clearFile(fileType);
                                                    loadCachedManual();
                                                }

                                                @Override
                                                public final void onFailure()
                                                {
                                                    view.showDownloadError();
                                                    storage.markFailed(FileType.PDF, DocumentType.OM);
                                                }

                                            });
                                        }
                                    }

                                    @Override
                                    public final void onError()
                                    {
                                        view.hideProgress();
                                        view.showDownloadError();
                                    }

                                });
                                return;
                            }
                            view.hideProgress();
                            storage.clearFile(fileType);
                            loadCachedManual();
                        }

                        @Override
                        public final void onFailure()
                        {
                            // Main ZIP extraction failed, so no manual is loaded and the failure
                            // is recorded.
                            view.hideProgress();
                            view.showNoConnection();
                            storage.markFailed(FileType.ZIP, DocumentType.OM);
                        }

                    });
                    return;
                }
                if (fileType == FileType.PDF) {
                    File destPdfFile = fileManager.getPdfFile();
                    // The parent directory is created first because FileOutputStream fails when it
                    // is missing.
                    ManualFileManager.ensureDirectory(destPdfFile.getParentFile());
                    FileOutputStream fos = new FileOutputStream(destPdfFile);
                    BufferedOutputStream aOutput = new BufferedOutputStream(fos);
                    assetLoader.copyToFile(inputstream, aOutput, new ManualDownloadCallback() {

                        @Override
                        public final void onSuccess()
                        {
                            // Hiding progress is left to loadCachedManual's PDF branch.
                            storage.clearFile(fileType);
                            loadCachedManual();
                        }

                        @Override
                        public final void onFailure()
                        {
                            view.hideProgress();
                            view.showDownloadError();
                            storage.markFailed(FileType.PDF, DocumentType.OM);
                        }

                    });
                }
            }

            // Transfer failure for the main file.
            @Override
            public final void onError()
            {
                view.hideProgress();
                view.showDownloadError();
            }

        });
    }

    /**
     * Downloads the stored manual again from where it was downloaded, then shows it. Without a
     * stored manual or its address, the manual is forgotten and loads as when none is stored.
     */
    final void downloadAgain()
    {
        fileType = storage.currentFileType();
        fileUrl = storage.getFileUrl(DocumentType.OM);
        lightsUrl = storage.getFileUrl(DocumentType.LI);
        if (fileType == null || fileUrl == null) {
            if (fileType != null) {
                storage.markFailed(fileType, DocumentType.OM);
            }
            loadManual(true);
            return;
        }
        downloadManual();
    }

    /**
     * A category with exactly one section holding exactly one item skips the list and opens that
     * page, titled with the category name.
     */
    public final void openCategory(OwnerManualCategory category, final LightsAndIndicators lights)
    {
        if (category.getSections().size() == 1 && (category.getSections().get(0) != null)) {
            if(((OwnerManualSection)category.getSections().get(0)).ownerManualSectionItemList.size() == 1){
                final OwnerManualSectionItem sc = ((OwnerManualSection)category.getSections().get(0)).ownerManualSectionItemList.get(0);
                    view.openPage(category.categoryName, sc.manualPage);
                    return;
                }
            }

        // A category without sections whose id is LightsAndIndicators opens the indicators view.
        if(category.getSections().isEmpty() && (category.categoryId.equalsIgnoreCase("LightsAndIndicators"))) {
            view.showLightsAndIndicators(lights);
        } else {
            view.showCategory(category);
        }
    }

    /**
     * Complete vehicle data means make, model and year are all non-empty.
     */
    private boolean hasVehicleInfo()
    {
        if(vehicleStore.isPresent()) {
            Vehicle vehicle = vehicleStore.get();
            return (vehicle != null) &&
                    isNotEmpty(vehicle.getMake()) &&
                    isNotEmpty(vehicle.getModel()) &&
                    isNotEmpty(vehicle.getYear());
        }
        else {
            return false;
        }
    }

    private static boolean isNotEmpty(String s)
    {
        return s != null && !s.isEmpty();
    }

    /**
     * Only hands the latest Cache-Control value to storage.
     */
    public final void clearCache()
    {
        storage.setCacheControl(cacheControl);
    }

}
