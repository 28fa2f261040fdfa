package adsapi;

/** Stand-in for the ad SDK's LoadAdError (R8 name). The stand-in only ever reports NO_FILL. */
public class AdLoadError extends AdShowError {

    public static final int ERROR_CODE_NO_FILL = 3;

    public AdLoadError(int code, String message) {
        super(code, message);
    }

    public static AdLoadError noFill() {
        return new AdLoadError(ERROR_CODE_NO_FILL, "no fill");
    }
}
