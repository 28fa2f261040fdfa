package request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Builds the body of an encrypted request: the cipher text under the given media type. */
public final class CryptoCompanion {

    public static RequestBody create(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
