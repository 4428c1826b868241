/*
 * Adapts one EfficiencyItemBase to the figures the efficiency info block presenter reads. Labels,
 * summaries and keys come straight from the item, while the loaded and data flags ask the
 * DiagnosticsReader about the item's lifetime and last-trip keys.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElementKey;

/**
 * The efficiency block's figures read from one efficiency item: its lifetime and last-trip values
 * and labels, with data when the vehicle reported either value.
 */
public final class EfficiencyItemSource implements EfficiencySource {
    private final EfficiencyItemBase item;
    private final DiagnosticsReader reader;

    public EfficiencyItemSource(EfficiencyItemBase item, DiagnosticsReader reader) {
        this.item = item;
        this.reader = reader;
    }

    @Override
    public int getSectionLabel() {
        return item.labelResId;
    }

    @Override
    public int getLastTripLabel() {
        return item.lastTripLabelResId;
    }

    @Override
    public String getLifetimeSummary() {
        return item.getLifetimeEfficiency();
    }

    @Override
    public String getLastTripSummary() {
        return item.getLastTripEfficiency();
    }

    @Override
    public boolean isLoaded() {
        // True when either key has an element; with only a lifetime element present it is still
        // true, so the presenter does not reset its tabs.
        return reader.hasElement(item.lifetimeKey) || reader.hasElement(item.lastTripKey);
    }

    @Override
    public boolean hasData() {
        // If neither key has a value, the presenter shows the not-available icon colours and
        // disables the details.
        return reader.hasValue(item.lifetimeKey) || reader.hasValue(item.lastTripKey);
    }

    @Override
    public DiagnosticsElementKey getPrimaryKey() {
        // The presenter checks the primary and secondary keys in turn against the PAPI element to
        // decide whether the tabs are available.
        return item.lifetimeKey;
    }

    @Override
    public DiagnosticsElementKey getSecondaryKey() {
        return item.lastTripKey;
    }
}
