/*
 * Turns raw diagnostic elements into display strings and unit labels, keeping a shared cache of
 * converted results. getDiagnosticData is the hub: it looks up DiagnosticsCache, and on a miss
 * reads the element from DiagnosticsReader and converts its value through UnitConverter. It then
 * builds the display text and stores the result when a conversion object exists. The label methods
 * combine that display text with a unit label from UnitOfMeasureStringProvider and format both
 * into a string resource. Raw lookups use the cached element when present and otherwise read the
 * source directly, without the readiness check that gates getDiagnosticData.
 */
package unnamed;

import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.DiagnosticsElementType;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.Vehicle;

import java.util.List;

public class DiagnosticsValueFormatter {
    private static final String TAG = "eer";
    public final DiagnosticsReader vehicleDataSource;
    private final StringResolver stringResolver;
    private final UnitOfMeasureStringProvider unitLabelProvider;
    private final TimeFormatter numberFormatter;
    private final UnitConverter unitConverter;
    private final DiagnosticsCache cache;

    public DiagnosticsValueFormatter(final DiagnosticsReader vehicleDataSource,
                                     final StringResolver stringResolver,
                                     final UnitOfMeasureStringProvider unitLabelProvider,
                                     final TimeFormatter numberFormatter,
                                     final UnitConverter unitConverter,
                                     final DiagnosticsCache cache) {
        this.vehicleDataSource = vehicleDataSource;
        this.stringResolver = stringResolver;
        this.unitLabelProvider = unitLabelProvider;
        this.numberFormatter = numberFormatter;
        this.unitConverter = unitConverter;
        this.cache = cache;
    }

    /**
     * The unit comes from resolveUnitString. Singular-only element types take the singular label,
     * while others let the provider choose from the unit and the parsed value.
     */
    private String formatUnitLabel(final CachedElement cachedElement, final DiagnosticsElementKey element) {
        final String unitOfMeasure = resolveUnitString(cachedElement, element);
        final double value = DiagnosticsReader.parseValue(cachedElement.element);
        final UnitOfMeasure uom = UnitOfMeasure.valueFromUnitString(unitOfMeasure);
        return getString(element.getType().isSingularOnly() ? unitLabelProvider.getSingularLabel(uom) :
                unitLabelProvider.getLabel(uom, value));
    }

    protected final UnitOfMeasure getUnitOfMeasure(final DiagnosticsElementKey key) {
        // If the configured unit for the type cannot be resolved, the element's own unit is used
        // instead, or an empty unit string when there is no element.
        try {
            final String targetUnitType = getUnitKey(key.getType());

            // The unit key is the element type's basic type name with underscores stripped, and
            // the converter maps it to the unit string configured for that measurement.
            return UnitOfMeasure.valueFromUnitString(unitConverter.getUnitForMeasurement(targetUnitType));
        } catch (UnitConfigException e) {
            e.getMessage();
            final DiagnosticsElement element = getDiagnosticsElement(key);
            return UnitOfMeasure.valueFromUnitString(element != null ? element.getUnit() : "");
        }
    }

    protected final String getValue(final DiagnosticsElementKey key) {
        // A cap of -1 means no truncation.
        return getFormattedValue(key, -1);
    }

    protected final String getFormattedValue(final DiagnosticsElementKey key, final int truncate) {
        return getDiagnosticData(key, truncate).display;
    }

    protected final String getRawValue(final DiagnosticsElementKey key) {
        final DiagnosticsElement element = getDiagnosticsElement(key);
        // Returns the element's unformatted value, or null when no element is cached or available
        // from the source.
        return element != null ? element.getValue() : null;
    }

    protected final String getUnitLabel(final DiagnosticsElementKey key) {
        return formatUnitLabel(getDiagnosticData(key, -1), key);
    }

    public final String getRangeLabel(final int targetResId, final DiagnosticsElementKey key, final int truncate) {
        final CachedElement cachedElement = getDiagnosticData(key, truncate);

        // Unlike getValueLabel, this method always takes the label from getLabel with the parsed
        // value, even for singular-only types.
        final UnitOfMeasure unitOfMeasure = UnitOfMeasure.valueFromUnitString(resolveUnitString(cachedElement, key));
        final double value = DiagnosticsReader.parseValue(cachedElement.element);
        final String pluralString = getString(unitLabelProvider.getLabel(unitOfMeasure, value));
        // The resource receives two arguments: the display text, then the unit label.
        return stringResolver.formatString(targetResId, new String[]{cachedElement.display, pluralString});
    }

    private String resolveUnitString(final CachedElement cachedElement, final DiagnosticsElementKey element) {
        String resolved = "";
        if (cachedElement.element != null) {
            final String elementUnit = cachedElement.element.getUnit();
            // A successful conversion reports its target unit, since the displayed number is in
            // that unit; otherwise the element's own unit applies.
            resolved = isConverted(cachedElement.conversion) ? cachedElement.conversion.targetUnit : elementUnit;
        } else {
            // Without an element, the configured unit for the type is used, and a configuration
            // error leaves the empty result.
            final String targetUnitType = getUnitKey(element.getType());
            try {
                resolved = unitConverter.getUnitForMeasurement(targetUnitType);
            } catch (UnitConfigException e) {
                e.getMessage();
            }
        }

        return resolved;
    }

    public final float getFloatValue(final DiagnosticsElementKey key) {
        return vehicleDataSource.getFraction(key);
    }

    public final boolean hasValue(final DiagnosticsElementKey key) {
        return vehicleDataSource.hasElement(key);
    }

    public final boolean hasElement(final String elementName) {
        return vehicleDataSource.vehicleRepository.isDiagnosticSupported(elementName);
    }

    public final List<? extends DepartureTimeElement> getDepartureTimeElements() {
        return vehicleDataSource.vehicleRepository.getDepartureTimes(vehicleDataSource.getVehicle());
    }

    public final String getString(final int resId) {
        return stringResolver.getString(resId);
    }

    public final boolean isBleChannel(final DiagnosticsElementKey estChgEnd120V) {
        final DiagnosticsElement element = getDiagnosticsElement(estChgEnd120V);
        // Only a channel string exactly equal to BLE counts; a missing element gives false.
        return element != null && element.getChannel().equals("BLE");
    }

    private DiagnosticsElement getDiagnosticsElement(final DiagnosticsElementKey estimateTimekey) {
        final CachedElement cachedElement = findCachedData(estimateTimekey);
        // A cached element wins. On a miss the source is read directly, so raw lookups can return
        // data that getDiagnosticData would not read before the cache is ready.
        return cachedElement == null ? vehicleDataSource.getElement(estimateTimekey) : cachedElement.element;
    }

    /**
     * True when the value of this key is already held in the shared cache.
     */
    public final boolean isCached(final DiagnosticsElementKey key) {
        return findCachedData(key) != null;
    }

    private CachedElement findCachedData(final DiagnosticsElementKey estimateTimekey) {
        // Both lookups go through keyFor, so the key produced for a given element key must be the
        // same on each call.
        return cache.elements.containsKey(cache.keyFor(estimateTimekey)) ?
                cache.elements.get(cache.keyFor(estimateTimekey)) :
                null;
    }

    private CachedElement getDiagnosticData(final DiagnosticsElementKey key, final int maxTextValue) {
        CachedElement cachedElement = findCachedData(key);

        if (cachedElement == null) {
            UnitConversionResult conversion = null;
            DiagnosticsElement element = null;

            // Elements are read once the cache is ready or the current vehicle has pending requests
            boolean canRead = cache.cacheReady;
            // When the cache flag is not set, pending requests for the current vehicle are enough
            // to allow the read. The cacheReady flag on the reader's request repository is then
            // set.
            if (!canRead) {
                final Vehicle vehicle = vehicleDataSource.getVehicle();
                if (vehicle != null && !vehicleDataSource.vehicleRepository.getPendingRequests(vehicle).isEmpty()) {
                    vehicleDataSource.requestRepository.cacheReady = true;
                    canRead = true;
                }
            }
            if (canRead) {
                // Debug message; its text is not used
                new StringBuilder("Getting the DiagnosticElement from DataSource for Key =====> ")
                        .append(key.getFinalKey());
                element = vehicleDataSource.getElement(key);
            }

            // If we cannot cache an object with unit conversion results, do not cache
            double value = -1.0;
            // A missing element keeps the value at -1. That value renders as dashes below and is
            // not cached, since no conversion exists.
            if (element != null) {
                value = DiagnosticsReader.parseValue(element);
                final DiagnosticsElementType type = key.getType();
                final String uom = getUnitKey(type);

                // Only types supported in unit conversion are converted
                if (value != -1 && type.getBasicDiagnosticsElementType().isTypeSupportedInUnitConversion()) {
                    conversion = unitConverter.convert(new UnitConversionResult(uom), element.getUnit(), value);
                }

                // When no conversion applied, the value is parsed again from the element.
                value = isConverted(conversion) ? conversion.convertedValue : DiagnosticsReader.parseValue(element);
            }

            final DiagnosticsElementType type = key.getType();
            // Negative values show dashes. With a cap of 250, a value of 312 shows 250+. Otherwise
            // the number is formatted to the type's decimal precision.
            final String displayVal =
                    value < 0 ? getString(R.string.global_dynamic_dashes) :
                            maxTextValue != -1 && value >= maxTextValue ?
                                    String.format("%d+", maxTextValue) :
                                    TimeFormatter.format(value, type.getDecimalPrecision());

            cachedElement = new CachedElement(element, conversion, displayVal, value);

            // Only results with a conversion object are cached. Results without one, such as
            // missing elements or types outside unit conversion, are rebuilt on every call.
            if (cachedElement.conversion != null) {
                final DiagnosticsCache.CacheKey cacheKey = cache.keyFor(key);
                cache.elements.put(cacheKey, cachedElement);
            }
        }

        // Debug message; its text is not used
        new StringBuilder("Getting the DiagnosticElement from VehicleDiagnosticsCache for Key =====> ")
                .append(key.getFinalKey());

        return cachedElement;
    }

    private static String getUnitKey(final DiagnosticsElementType element) {
        // For example, a basic type named AB_CD gives the key ABCD.
        return element.getBasicDiagnosticsElementType().name().replaceAll("_", "");
    }

    private static boolean isConverted(final UnitConversionResult result) {
        // A null result counts as not converted.
        return result != null && result.isConverted;
    }

    /**
     * The unit label here comes from formatUnitLabel, so singular-only types get the singular form.
     */
    public final String getValueLabel(final int targetResId, final DiagnosticsElementKey key) {
        final CachedElement result = getDiagnosticData(key, -1);
        final String pluralString = formatUnitLabel(result, key);
        return stringResolver.formatString(targetResId, new String[]{result.display, pluralString});
    }
}
