/*
 * Builds the brand-specific assistance title by mapping the current make to a label resource and
 * formatting that label into a title string. It extends AppSettings2 and keeps the region resolver
 * in a public field.
 */
package unnamed;

import com.gm.gemini.model.Make;

public final class BrandSpecificAssistance extends AppSettings2 {
    public final RegionResolver brandConfig;

    public BrandSpecificAssistance(AccountManager accountManager, RegionResolver regionResolver, StringResolver stringResolver, IntentHelper intentHelper) {
        super(accountManager, stringResolver, intentHelper);
        this.brandConfig = regionResolver;
    }

    public final String getTitle() {
        // getMake comes from the superclass; the label id is passed, wrapped in an int array, as
        // the format argument for the title resource.
        return this.resources.getFormattedString(R.string.assistance_brand_specific_title, new int[]{getMakeLabelResId(getMake())});
    }

    @Override
    protected final int getMakeLabelResId(Make make) {
        // A null make throws NullPointerException at this switch.
        switch(make) {
            case BUICK:
                return R.string.global_label_buick;
            case CHEVROLET:
                return R.string.global_label_chevrolet;
            case CADILLAC:
                return R.string.global_label_cadillac;
            case GMC:
                return R.string.global_label_gmc;
            // Any make not listed above falls back to the generic label.
            default:
                return R.string.global_label_gm;
        }
    }
}
