package unnamed;

/**
 * Colours of the vehicle status info blocks by status. A status colour is resolved from the theme
 * when a presenter starts, so it is shared by every block showing that status.
 */
public final class InfoBlockColors {

    private InfoBlockColors() {
    }

    public enum Status {
        TiresOkay;

        /**
         * 0 until a presenter has resolved it.
         */
        public int color;
    }
}
