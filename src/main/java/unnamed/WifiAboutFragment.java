/*
 * Supplies the Wi-Fi explanation raw resource, header title and header style attribute to the
 * raw-resource screen it extends.
 */
package unnamed;

public class WifiAboutFragment extends RawResourceFragment {

	@Override
	public final int getRawResId() {
		return R.raw.wifi_explained;
	}

	@Override
	public final String getTitle() {
		return getString(R.string.wifi_about_label_header);
	}

	@Override
	public final int getHeaderId() {
		return R.attr.onStarHeader;
	}

}
