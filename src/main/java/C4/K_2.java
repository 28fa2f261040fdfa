package C4;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Short name of the request-body factory. */
public final class K_2 {

    private K_2() {
    }

    public static RequestBody a(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
