package com.gm.gemini.cms_sdk;

import com.gm.gemini.cms_sdk.model.LegalMetadata;

import retrofit.http.GET;
import retrofit.http.Path;
import rx.Observable;

/**
 * The CMS web service that serves the legal metadata and documents.
 */
public interface CmsService {

    /**
     * Reads the legal metadata at the given path under the CMS endpoint; the path keeps its
     * slashes.
     */
    @GET("/{path}")
    Observable<LegalMetadata> getLegalMetadataObservable(@Path(value = "path", encode = false) String path);
}
