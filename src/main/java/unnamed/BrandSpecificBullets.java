/*
 * A list holding the four brand-specific assistance bullet strings, filled from string resources
 * through the assistance object's resources at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class BrandSpecificBullets extends ArrayList<String> {
    final BrandSpecificAssistance assistance;

    public BrandSpecificBullets(BrandSpecificAssistance brandSpecificAssistance) {
        this.assistance = brandSpecificAssistance;
        // The order of the adds fixes the list order: bullet 1 sits at index 0 and bullet 4 at
        // index 3.
        add(assistance.resources.getString(R.string.assistance_brand_specific_bullet_1));
        add(assistance.resources.getString(R.string.assistance_brand_specific_bullet_2));
        add(assistance.resources.getString(R.string.assistance_brand_specific_bullet_3));
        add(assistance.resources.getString(R.string.assistance_brand_specific_bullet_4));
    }
}
