// Plain stand-in for a play-services parcel helper, as the library branch (sendRequest) of
// app.recharge2.TaggedListener reads its marker value.
package parcel;

/** Codes written into parcels. */
public final class ParcelCodes {

    public static int marker;

    private ParcelCodes() {
    }
}
