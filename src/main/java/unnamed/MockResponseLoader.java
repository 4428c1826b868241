/*
 * Resolves a fixture path under the lower-cased country code, loads the file's text and maps it
 * with a Gson instance that registers the project's custom type adapters. Loading tries the
 * classloader first and the DemoMode context's assets second. A miss or an IOException or
 * ClassNotFoundException is logged at debug level and reported as an empty string, which
 * buildResponseFromJson turns into null.
 */
package unnamed;

import android.content.Context;

import com.gm.onstar.sdk.response.ErrorType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for the mock services: reads JSON fixtures from classpath resources, else from the app's
 * assets, under a per-country folder and maps them to response objects.
 */
public abstract class MockResponseLoader {
  /**
   * The "US" default is replaced by the constructor argument, which must be non-null because
   * buildResponseFromJson lower-cases it.
   */
  protected String countryCode = "US";
  private final Logger logger;

  public MockResponseLoader(String countryCode) {
    // getClass() returns the concrete subclass, so debug lines are attributed to it.
    this.logger = LoggerFactory.getLogger(getClass());
    this.countryCode = countryCode;
  }

  protected String loadMockJson(String responseFile) {
    try {
      // Classpath resources take priority; the assets fallback runs only when the classloader
      // finds nothing.
      URL url = getUrl(responseFile);
      if (url != null) {
        StringBuilder builder = readBuffer(url.openStream());
        return builder.toString();
      }
      // Without a DemoMode context, a missing resource ends at the debug log and an empty result.
      Context context = DemoMode.getInstance().context;
      if (context != null) {
        return readBuffer(context.getAssets().open(responseFile)).toString();
      }

      this.logger.debug("file not found: {}", responseFile);
    } catch (IOException e) {
      this.logger.debug("Exception caught building url", e);
    } catch (ClassNotFoundException e) {
      this.logger.debug("Exception caught using class", e);
    }

    // Each miss or caught exception reaches this return, so callers get an empty string rather
    // than null.
    return "";
  }

  private URL getUrl(String responseFile) throws ClassNotFoundException {
    ClassLoader classLoader = getClass().getClassLoader();
    return classLoader.getResource(responseFile);
  }

  private StringBuilder readBuffer(InputStream stream) throws IOException {
    // InputStreamReader decodes with the platform default charset.
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    StringBuilder builder = new StringBuilder();

    String line;
    while ((line = reader.readLine()) != null) {
      // Line breaks are dropped; JSON parsing tolerates this because they only separate tokens.
      builder.append(line);
    }

    reader.close();
    return builder;
  }

  protected <T extends BaseResponse2> T buildResponseFromJson(Class<? extends T> responseClass,
      String path) {
    // For example, countryCode "US" and path "account.json" give "us/account.json".
    String countryCodeLower = this.countryCode.toLowerCase();
    String pathForCountry = String.format("%s/%s", new Object[]{ countryCodeLower, path });

    // A new Gson with the same adapters is built on every call.
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(VehicleDetail.SupportedDiagnostics.class, new SupportedDiagnosticsAdapter());
    builder.registerTypeAdapter(CommandResponse.CommandStatus.class, new CommandResponseAdapter());
    builder.registerTypeAdapter(Products.ProductType.class, new ProductsAdapter());
    builder.registerTypeAdapter(FeatureResponse.FeatureType.class, new FeatureTypeAdapter());
    builder.registerTypeAdapter(Products.ProductStatus.class, new ProductStatusAdapter());
    builder.registerTypeAdapter(VehicleDetail.VehicleType.class, new VehicleTypeAdapter());
    builder.registerTypeAdapter(PlaceResponse.PlaceType.class, new PlaceTypeAdapter());
    builder.registerTypeAdapter(EnumAdapter.AdaptedEnum.class, new EnumAdapter());
    // An empty modifier list replaces Gson's default exclusion of static and transient fields, so
    // those fields are mapped too.
    builder.excludeFieldsWithModifiers(new int[0]);
    Gson mapper = builder.create();

    String stringContent = loadMockJson(pathForCountry);
    if(stringContent == null){
       return null;
    }
    // A fixture that could not be read yields null instead of a parse attempt.
    if(stringContent.isEmpty()) {
      return null;
    }

    // The cast is unchecked, but responseClass is a subtype of T, so the result fits.
    return (T) mapper.fromJson(stringContent, responseClass);
  }

  // Builds the error returned when a demo file is invalid
  protected ErrorResponse2 getInvalidDemoFileError(){
    // Only errorType is set on the returned error.
    ErrorResponse2 error = new ErrorResponse2();
    error.errorType = ErrorType.invalidDemoFile;
    return error;
  }
}
