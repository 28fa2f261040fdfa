package request;

/** Holder of the request-body factory, as its callers reach it. */
public final class CryptoHelper {

    public static final CryptoCompanion Companion = new CryptoCompanion();

    private CryptoHelper() {
    }
}
