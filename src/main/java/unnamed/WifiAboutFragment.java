package unnamed;

/**
 * Static about page: its body is the raw wifi_explained resource, and its title is the about
 * header string.
 */
public class WifiAboutFragment extends RawResourceFragment {

	@Override
	protected final int getRawResId() {
		return WifiResources.Raw.wifi_explained;
	}

	@Override
	protected final String getTitle() {
		return getString(WifiResources.Strings.wifi_about_label_header);
	}

	@Override
	protected final int getHeaderId() {
		return WifiResources.Attr.onStarHeader;
	}

}
