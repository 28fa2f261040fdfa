package plugins;

/**
 * The registered hooks; handler() is the error handler in use.
 */
public final class PluginRegistry {
    public static final PluginRegistry instance = new PluginRegistry();
    private final Object errorHandler = new Object();

    private PluginRegistry() {
    }

    public Object handler() {
        return this.errorHandler;
    }
}
