/*
 * Stateless singleton mapper for flatMap: it turns one region into an Observable that emits each
 * of its countries, flattening regions into countries.
 */
package unnamed;

import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;
import rx.Observable;

final class CountriesOfRegionMapper implements Mapper {
    static final Mapper instance = new CountriesOfRegionMapper();

    private CountriesOfRegionMapper() {
    }

    @Override
    public final Object call(Object region) {
        return Observable.from(((RegionCountryConfigUtil.Region) region).getCountriesList());
    }
}
