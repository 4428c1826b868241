/*
 * Shows the get-connected explanation page for one vehicle make. onViewCreated reads the title and
 * make from the arguments, injects and wires GetConnectedPresenter, then builds an HtmlTemplate
 * from the raw page with <Make> replaced by the make's label. It stores the template through
 * showInfoBlock. getHtmlTemplate returns that stored template, or null before onViewCreated has
 * run.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class GetConnectedFragment extends HtmlAssetFragment implements GetConnectedPresenter.GetConnectedView {
    private String headerTitle;
    private HtmlTemplate infoBlock;
    private String vehicleMake;
    GetConnectedPresenter presenter;

    @Override
    public final String getTitle() {
        return this.headerTitle;
    }

    @Override
    public final int getHeaderId() {
        return R.attr.geminiHeader;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = this.getArguments();
        // Without arguments, both fields stay null. With arguments, a missing key gives an empty
        // string.
        if(args != null) {
            this.headerTitle = args.getString("HEADER_TITLE", "");
            this.vehicleMake = args.getString("VEHICLE_MAKE", "");
        }

        GaragePlugin.getComponent().inject(this);
        GetConnectedPresenter presenter = this.presenter;
        presenter.view = this;
        String html = HtmlFormatter.format(presenter.vehicleIdResolver.getString(R.raw.get_connected_explained_nbm));
        // The icon is loaded from the same folder as the page
        String iconPath = "\"../images/nbm_onstar_icon.png\"";
        if(html.contains(iconPath)) {
            html = html.replace(iconPath, "\"nbm_onstar_icon.png\"");
        }

        HtmlTemplate template = new HtmlTemplate();
        AppSettings2 makeNames = presenter.connectionRepository;
        String make = presenter.view.getVehicleMake();
        // The label comes from AppSettings2 for the make read back from this fragment.
        String makeName = makeNames.getMakeLabel(make);
        template.html = html;
        template.patterns = new String[]{"<Make>"};
        template.replacements = new String[]{makeName};
        presenter.view.showInfoBlock(template);
        // The template is stored before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final HtmlTemplate getHtmlTemplate() {
        return this.infoBlock;
    }

    @Override
    public final void showInfoBlock(HtmlTemplate infoBlock) {
        this.infoBlock = infoBlock;
    }

    @Override
    public final String getVehicleMake() {
        return this.vehicleMake;
    }
}
