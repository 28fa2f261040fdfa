package app.context;

/**
 * The empty context that work runs in when none was given.
 */
public final class DefaultContext {
    public static final DefaultContext INSTANCE = new DefaultContext();

    private DefaultContext() {
    }

    @Override
    public String toString() {
        return "DefaultContext";
    }
}
