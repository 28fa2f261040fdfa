/*
 * Abstract unchecked exception base built from either a cause or a message; DEFAULT_CODE is always
 * 0.
 */
package app.util.errors;

public abstract class WrappedRuntimeException extends RuntimeException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public WrappedRuntimeException(Throwable th) {
        super(th);
    }

    public WrappedRuntimeException(String str) {
        super(str);
    }
}
