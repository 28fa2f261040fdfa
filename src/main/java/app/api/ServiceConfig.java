package app.api;

/**
 * Where the module delivery service is found: the package that hosts it.
 */
public final class ServiceConfig {
    public final String servicePackage;

    public ServiceConfig(String servicePackage) {
        this.servicePackage = servicePackage;
    }
}
