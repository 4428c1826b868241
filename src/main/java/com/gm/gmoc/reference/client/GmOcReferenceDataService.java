package com.gm.gmoc.reference.client;

/**
 * The owner-center reference data web service (makes, models, years), as a Retrofit interface.
 * The app's callers make no call on it yet, so it declares no route.
 */
public interface GmOcReferenceDataService {
}
