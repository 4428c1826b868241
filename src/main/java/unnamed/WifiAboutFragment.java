package unnamed;

/**
 * Static about page: its body is the raw wifi_explained resource, and its title is the about
 * header string.
 */
public class WifiAboutFragment extends RawResourceFragment {

	@Override
	protected final int getRawResId() {
		return R.raw.wifi_explained;
	}

	@Override
	protected final String getTitle() {
		return getString(R.string.wifi_about_label_header);
	}

	@Override
	protected final int getHeaderId() {
		return R.attr.onStarHeader;
	}

}
