/*
 * Maps the two negative review error codes, -1 and -2, to a user-facing message and to a constant
 * name, with both maps filled once in a static block.
 */
package app.review;

import java.util.HashMap;

public abstract class ReviewErrorCodes {

    public static final HashMap messagesByCode = new HashMap();
    public static final HashMap namesByCode = new HashMap();

    static {
        Integer playStoreNotFound = -1;
        messagesByCode.put(playStoreNotFound, "The Play Store app is either not installed or not the official version.");
        Integer invalidRequest = -2;
        messagesByCode.put(invalidRequest, "Call first requestReviewFlow to get the ReviewInfo.");
        namesByCode.put(playStoreNotFound, "PLAY_STORE_NOT_FOUND");
        namesByCode.put(invalidRequest, "INVALID_REQUEST");
    }
}
