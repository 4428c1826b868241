/*
 * Formats a template with a measured value and the plural label of a unit type, both taken from
 * the unit system chosen when the presenter is built. Callers set the public value and unitType
 * fields and then call formatText through the owning view. formatText adds only the fields that
 * are set as format arguments and sends the result to the view.
 */
package unnamed;

import com.gm.gemini.model.SystemOfMeasure;
import com.gm.gemini.model.UnitOfMeasure;
import com.gm.gemini.model.UnitOfMeasureStringProvider;
import com.gm.gemini.model.UnitSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Formats a template with a measured value and the plural label of its unit.
 */
public final class MeasurementPresenter extends TextPresenter {

    private SystemOfMeasure systemOfMeasure;
    public SystemOfMeasure.UnitOfMeasureType unitType;
    public float value;
    private UnitOfMeasureStringProvider stringProvider;
    private LocaleResolver3 formatter3;

    public MeasurementPresenter(final AccountManager accountManager, final UnitSetResolver unitSetResolver,
                                final UnitOfMeasureStringProvider stringProvider,
                                final LocaleResolver3 LocaleResolver3) {
        // The resolved unit set is always computed, but it is used only when the account has no
        // saved unit set or the saved one has a null code. For example, a saved set with a code
        // wins over any resolved one.
        final String resolvedUnitSetCode = unitSetResolver.resolveUnitSet().getCode();
        final UnitSet saved = accountManager.getUnitSet();
        final String savedUnitSetCode = saved != null ? saved.getCode() : null;
        final String code = savedUnitSetCode != null ? savedUnitSetCode : resolvedUnitSetCode;

        this.systemOfMeasure = SystemOfMeasure.getSystemOfMeasureFromUnitSetCode(code);
        // UNKNOWN and NaN mark the unit type and the value as unset, so formatText leaves them out
        // of the format arguments.
        this.unitType = SystemOfMeasure.UnitOfMeasureType.UNKNOWN;
        this.value = Float.NaN;
        this.stringProvider = stringProvider;
        this.formatter3 = LocaleResolver3;
    }

    @Override
    protected final void formatText(final String template) {
        final UnitOfMeasure unitOfMeasure = systemOfMeasure.getUnitOfMeasureForType(unitType);
        final int pluralLabel = stringProvider.getPluralLabel(unitOfMeasure);
        // With no view the label is empty, but nothing is formatted in that case anyway.
        final String label = view != null ? view.getString2(pluralLabel) : "";

        final Locale locale = Locale.getDefault();
        final List<Object> objectList = new ArrayList<>();
        // Arguments are positional and depend on what is set. With value 12.5 and a known unit the
        // arguments are [12.5, label]. With value NaN and a known unit the label moves to %1$s, so
        // the template must match which fields are set.
        if (!Float.isNaN(value)) {
            objectList.add(value);
        }
        if (unitType != SystemOfMeasure.UnitOfMeasureType.UNKNOWN) {
            objectList.add(Objects.toString(label, ""));
        }
        final Object[] objects = objectList.toArray();
        if (view != null) {
            final String format = String.format(locale, template, objects);
            view.setInterpolatedText(format);
        }
    }
}
