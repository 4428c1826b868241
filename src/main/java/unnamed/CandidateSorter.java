package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CandidateSorter {
    /**
     * Collects the alert items of all eligible options of the given model.
     */
    public static List<AlertList.AlertItem> collectCandidates(ModelSpec modelSpec) {
        List<AlertList.AlertItem> candidates = new ArrayList<>();

        for (ModelOption option : modelSpec.options) {
            if (option.isEligible()) {
                candidates.add(option.getAlertItem());
            }
        }

        return candidates;
    }

    /**
     * Sorts the items by alert type and returns the type of the first one.
     */
    public final AlertList.AlertType selectBest(List<AlertList.AlertItem> candidates) {
        // Sorts the caller's list in place by the natural order of alertTypeValue. The sort is
        // stable, so equal types keep their input order.
        Collections.sort(candidates, new Comparator<AlertList.AlertItem>() {
            @Override
            public int compare(AlertList.AlertItem alert1, AlertList.AlertItem alert2) {
                return alert1.alertTypeValue.compareTo(alert2.alertTypeValue);
            }
        });
        // An empty list throws IndexOutOfBoundsException here, so callers must pass at least one
        // candidate.
        return candidates.get(0).alertTypeValue;
    }
}
