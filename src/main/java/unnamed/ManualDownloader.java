/*
 * Each public method is a separate step that the caller chains: fetchAssetInfo to look up the
 * asset, downloadFile to stream it, then extractZip or copyToFile from inside the consumer to
 * store the stream. The shared MAIN handler carries download errors and storing results to the
 * main thread. The downloader tags its own requests so that cancel can find them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.gm.gmoc.digitalassets.pojo.DigitalAssetInfoResponse;
import com.gm.gmoc.digitalassets.pojo.DigitalAssetRequest;
import com.gm.plugin.owner_manual.enums.DocumentType;
import com.gm.plugin.owner_manual.enums.FileType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Fetches the owner's manual: the asset lookup, the file download and storing the file. The
 * download runs on the HTTP client's threads and hands the body to the consumer there; extracting
 * and copying run on the calling thread, and their outcome, like a failed download, reaches the
 * callback on the main thread.
 */
public class ManualDownloader {
    /**
     * Handler on the main looper; download errors and storing outcomes are posted through it,
     * while fetchAssetInfo's callback does not use it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient;
    private final ManualUrlResolver resolver;
    private final ManualsUtil manualsUtil;

    public ManualDownloader(OkHttpClient okHttpClient, ManualUrlResolver resolver, ManualsUtil manualsUtil) {
        this.okHttpClient = okHttpClient;
        this.resolver = resolver;
        this.manualsUtil = manualsUtil;
    }

    /**
     * The callback gets the answer with its HTTP headers, or on failure the error body the
     * service sent, or null.
     */
    public void fetchAssetInfo(DigitalAssetService service, DigitalAssetRequest request, Map<String, String> headers,
            final DigitalAssetCallback callback) {
        // Takes four header values from the map by fixed keys; a missing key passes null to the
        // service call.
        service.searchAssets(headers.get("clientApplicationID"), headers.get("locale"), headers.get("Authorization-Realm"),
                headers.get("Authorization"), request, new Callback<DigitalAssetInfoResponse>() {
                    @Override
                    public void success(DigitalAssetInfoResponse response, Response httpResponse) {
                        // Headers are attached only to a non-null body, copied into a map keyed by
                        // header name.
                        if (response != null) {
                            response.responseHeaders = headersOf(httpResponse.getHeaders());
                        }
                        callback.onResponse(response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        DigitalAssetInfoResponse body = null;
                        // Without an HTTP response, as after a network failure, there is no body
                        // to parse and the callback receives null.
                        if (error.getResponse() != null) {
                            // A body that cannot be parsed as DigitalAssetInfoResponse is treated
                            // the same as no body.
                            try {
                                body = (DigitalAssetInfoResponse) error.getBodyAs(DigitalAssetInfoResponse.class);
                            } catch (RuntimeException e) {
                                body = null;
                            }
                        }
                        // A parsed body is passed on only when it carries errorInfo; otherwise the
                        // callback gets null, so null means a failure with no details.
                        callback.onResponse(body != null && body.errorInfo != null ? body : null);
                    }
                });
    }

    /**
     * Headers without a name are skipped; for a repeated name the later value replaces the earlier
     * one, so two Set-Cookie headers leave only the last.
     */
    private static HashMap<String, String> headersOf(List<Header> headers) {
        HashMap<String, String> map = new HashMap<>();
        if (headers != null) {
            for (Header header : headers) {
                if (header.getName() != null) {
                    map.put(header.getName(), header.getValue());
                }
            }
        }
        return map;
    }

    /**
     * A failed or unsuccessful download reaches the consumer only through onError.
     */
    public void downloadFile(String url, final InputStreamConsumer consumer) {
        // Tagging the request with this downloader lets cancel() find it later.
        Request request = new Request.Builder().url(url).tag(this).build();
        okHttpClient.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures such as a dropped connection are reported on the main thread.
                MAIN.post(consumer::onError);
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                ResponseBody body = response.body();
                try {
                    // consume runs on the HTTP client's thread and must finish reading before it
                    // returns, because the body is closed right after in the finally block.
                    if (response.isSuccessful()) {
                        consumer.consume(body.byteStream());
                    } else {
                        MAIN.post(consumer::onError);
                    }
                } finally {
                    // Closed on every path, including when consume throws or the response was
                    // unsuccessful.
                    body.close();
                }
            }
        });
    }

    /**
     * Cancels the file downloads this downloader started that are still running.
     */
    public void cancel() {
        // Other ManualDownloader instances sharing this client use different tags, so their
        // requests keep running.
        okHttpClient.cancel(this);
    }

    /**
     * Unpacks the archive into the document's manual directory; entries that would leave it are
     * refused.
     */
    public void extractZip(InputStream input, DocumentType documentType, ManualDownloadCallback callback) {
        try {
            // The resolver's manualsUtil is set before resolveManualDirectory runs, so the
            // directory is resolved with this downloader's ManualsUtil.
            resolver.manualsUtil = manualsUtil;
            File directory = resolver.resolveManualDirectory(documentType, FileType.ZIP);
            ManualUrlResolver.ensureDirectory(directory);
            // The trailing separator stops a sibling from passing the prefix check: with root
            // "/x/manual/", an entry resolving to "/x/manual2/a" fails, where "/x/manual" alone
            // would match it.
            String root = directory.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(input)) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(directory, entry.getName());
                    // Canonical paths resolve "..", so an entry like "../a" lands outside the root
                    // and aborts the whole extraction; entries already written stay on disk.
                    if (!target.getCanonicalPath().startsWith(root)) {
                        throw new IOException("Entry outside the manual directory: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        ManualUrlResolver.ensureDirectory(target);
                    } else {
                        // Parent directories are made for file entries because an archive need not
                        // list a directory entry before its files.
                        ManualUrlResolver.ensureDirectory(target.getParentFile());
                        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                            // Copies only the current entry, since reads from a ZipInputStream
                            // stop at the entry's end.
                            copy(zip, out);
                        }
                    }
                    zip.closeEntry();
                }
            }
        } catch (IOException | IllegalStateException e) {
            // IllegalStateException is caught along with I/O errors, so both report onFailure
            // instead of propagating to the caller.
            MAIN.post(callback::onFailure);
            return;
        }
        // Success is posted only after every entry was written and the zip stream was closed.
        MAIN.post(callback::onSuccess);
    }

    /**
     * Copies the stream into the output and closes the output.
     */
    public void copyToFile(InputStream input, OutputStream output, ManualDownloadCallback callback) {
        try {
            try {
                copy(input, output);
            } finally {
                // The output is closed even when copying fails; an error while closing also counts
                // as a failure.
                output.close();
            }
        } catch (IOException e) {
            MAIN.post(callback::onFailure);
            return;
        }
        MAIN.post(callback::onSuccess);
    }

    /**
     * Copies in 8 KB chunks until read returns -1; the input is left open for the caller to close.
     */
    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
