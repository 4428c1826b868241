/*
 * Chooses the raw help document for the key fob help screen from the region and from the vehicle
 * checks held by KeyFobStatusHelper. Once its content is ready, it registers itself with the
 * plugin component.
 */
package unnamed;

import com.gm.gemini.model.Region;

public class KeyFobHelpFragment extends RawResourceFragment {

    public KeyFobStatusHelper presenter;

    @Override
    public int getRawResId() {
        KeyFobStatusHelper statusHelper = this.presenter;

        int layoutId;
        boolean isNb = statusHelper.keyPassPolicy.isRegion(Region.NA);
        boolean isEu = statusHelper.keyPassPolicy.isRegion(Region.EU);

        // The default is the NBM document in region NA and the plain ICE document elsewhere.
        // Regions other than NA and EU always keep this default.
        layoutId = isNb ? R.raw.ice_remote_explained_nbm : R.raw.ice_remote_explained;

        if (isNb || isEu) {
            boolean canLockUnlock = statusHelper.lockCheck.isMet() && statusHelper.engineCheck.isMet();

            // The no-remote-start document is chosen when the lock and engine checks both pass but
            // the start check does not, or in EU when the helper is blocked and the alarm check
            // passes. For example, NA with lock and engine met but start unmet gives
            // no_remote_start_explained.
            if ((!canLockUnlock || statusHelper.startCheck.isMet()) && (!isEu || !statusHelper.isBlocked() || !statusHelper.alarmCheck.isMet())) {
                // Otherwise a BEV with the alarm check met gets the BEV document. In NA, an EREV
                // with the alarm check met gets the EREV NBM document; any other case keeps the
                // default.
                if (statusHelper.remoteStartPolicy.isBev() && statusHelper.alarmCheck.isMet()) {
                    layoutId = isNb ? R.raw.bev_remote_explained_nbm : R.raw.bev_remote_explained;
                } else if (isNb) {
                    if (!statusHelper.ignitionCheck.isErev() || !statusHelper.alarmCheck.isMet()) {
                        boolean blocked = statusHelper.isBlocked() && statusHelper.alarmCheck.isMet();
                    } else {
                        layoutId = R.raw.erev_remote_explained_nbm;
                    }
                }
            } else {
                layoutId = R.raw.no_remote_start_explained;
            }
        }
        return layoutId;
    }

    @Override
    public String getTitle() {
        return getString(R.string.key_fob_about_label_header);
    }

    @Override
    public int getHeaderId() {
        return R.attr.onStarHeader;
    }

    @Override
    public void onContentReady() {
        KeyFobPlugin.getInstance().setHelpFragment(this);
    }
}
