package model;

/**
 * A DTH offer: its id, name and amount.
 */
public final class DthOffer {
    /**
     * Every value is kept as text; nothing here parses the amount.
     */
    public String offerId;
    public String offerName;
    public String amount;
    public String rtd;

    public DthOffer() {
    }
}
