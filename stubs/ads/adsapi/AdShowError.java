package adsapi;

/** Stand-in for the ad SDK's AdError (R8 name): the code and message of an ad that failed. */
public class AdShowError {

    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
