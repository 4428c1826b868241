package unnamed;

/**
 * A smart alert that presents an At Your Service offer.
 */
public class OfferCard extends AlertCard {
    public OfferInfo offerInfo;

    /**
     * The offer shown on the card: its id, whether it is featured, and the merchant and text
     * displayed.
     */
    public static class OfferInfo {
        public String offerId;
        public boolean featured;
        public String merchantName;
        public String merchantIcon;
        public String offerText;
    }
}
