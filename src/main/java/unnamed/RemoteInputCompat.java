/*
 * Holds remote input settings and converts arrays of them into platform RemoteInput objects.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputCompat extends RemoteInputBase.LegacyMarker {
    CharSequence label;
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Bundle extras;
    String resultKey;
    Set<String> allowedDataTypes;

    static RemoteInput[] toRemoteInputs(RemoteInputCompat[] compatInputs) {
        // A null array maps to null, not to an empty array.
        if(compatInputs == null) {
            return null;
        } else {
            RemoteInput[] inputs = new RemoteInput[compatInputs.length];

            for(int i = 0; i < compatInputs.length; ++i) {
                RemoteInputCompat compatInput = compatInputs[i];
                // Each entry is built from its result key, label, choices, free-form flag and
                // extras. allowedDataTypes is not carried over to the platform object.
                RemoteInput input = (new android.app.RemoteInput.Builder(compatInput.resultKey)).setLabel(compatInput.label).setChoices(compatInput.choices).setAllowFreeFormInput(compatInput.allowFreeFormInput).addExtras(compatInput.extras).build();
                inputs[i] = input;
            }

            return inputs;
        }
    }
}
