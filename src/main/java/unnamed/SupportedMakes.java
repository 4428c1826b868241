/*
 * Holds a fixed list of four makes and an AccountManager reference.
 */
package unnamed;

import com.gm.gemini.model.Make;

import java.util.Arrays;
import java.util.Collection;

/*
 * Holds the supported makes.
 */
public final class SupportedMakes {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw.
     */
    public static final Collection<Make> makes = Arrays.asList(Make.BUICK, Make.CADILLAC, Make.CHEVROLET, Make.GMC);

    public final AccountManager regionState;

    public SupportedMakes(AccountManager regionState) {
        this.regionState = regionState;
    }
}
