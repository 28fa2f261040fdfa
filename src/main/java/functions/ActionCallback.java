package functions;

/**
 * A call with no arguments that returns a value.
 */
public interface ActionCallback {
    Object invoke();
}
