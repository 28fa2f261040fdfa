package lambdas;

/**
 * Base of a function bound to a receiver, kept in target.
 */
public abstract class CallbackBase {
    public final Object target;

    public CallbackBase(Object target) {
        this.target = target;
    }
}
