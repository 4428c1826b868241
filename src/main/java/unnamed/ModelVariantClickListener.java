/*
 * Model variant chooser listener: the tapped index picks the entry from the array given at
 * construction and passes it to the presenter's selectVariant.
 */
package unnamed;

import android.content.DialogInterface;

final class ModelVariantClickListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.presenter.selectVariant(variants[i]);
    }

    ModelVariantClickListener(OwnerManualFragment ownermanualfragment, String as[])
    {
        fragment = ownermanualfragment;
        variants = as;
    }

    private final OwnerManualFragment fragment;
    private final String variants[];
}
