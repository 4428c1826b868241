/*
 * Inflates the insurance provider layout into a vertical layout. It exposes the layout's
 * get-started button and an image whose drawable callers set by resource id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gm.gemini.plugin_common_resources.VerticalInfoBlockButtons;
import android.support.v4.content.ContextCompat;

/**
 * InsuranceProviderView represents the view used to show insurance provider information.
 */

public final class InsuranceProviderView extends LinearLayout {
    public final VerticalInfoBlockButtons getStartedButton;
    public IntentHelper insuranceProvider;
    private final Context context;
    private final ImageView imageView;

    public InsuranceProviderView(Context context) {
        super(context, null);
        // The injector gets this view before any layout work; insuranceProvider is never assigned
        // in this class, and InsuranceProviderUrlListener reads it to open URLs.
        SmartDriverInjector.getComponent().inject(this);
        this.context = context;
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated layout directly, so root is this view
        // and the lookups below search its children.
        View root = inflater.inflate(R.layout.insurance_provider_view, this);
        imageView = (ImageView) root.findViewById(R.id.insurance_provider_image);
        getStartedButton = (VerticalInfoBlockButtons) root.findViewById(R.id.get_started_button);
    }

    public final void setInsuranceProviderImageResource(int resourceId) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, resourceId));
    }
}
