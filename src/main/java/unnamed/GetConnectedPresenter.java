/*
 * Holds the dependencies GetConnectedFragment reads while building its page, and the view it
 * reports to. The fragment assigns view and calls showInfoBlock through it.
 */
package unnamed;

final class GetConnectedPresenter {
    final StringResolver vehicleIdResolver;
    private final HtmlFormatter formatter;
    final AppSettings2 connectionRepository;
    GetConnectedView view;

    public GetConnectedPresenter(AppSettings2 connectionRepository, HtmlFormatter formatter, StringResolver vehicleIdResolver) {
        this.connectionRepository = connectionRepository;
        this.formatter = formatter;
        this.vehicleIdResolver = vehicleIdResolver;
    }

    public interface GetConnectedView {
        void showInfoBlock(HtmlTemplate infoBlock);

        String getVehicleMake();
    }
}
