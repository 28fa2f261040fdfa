/*
 * Builds one of three objects on each get call, chosen by kind: 0 makes a ModuleServiceClient from
 * a context, a ServiceConfig and an UpdateChecker; 1 makes an UpdateChecker from ModuleStorage,
 * AppVersionCache and CoreServices; any other value returns an ApiCallback taken from one of two
 * sources. The three source providers mean different things for each kind, so their types must
 * match what that kind casts them to, or get throws ClassCastException.
 */
package app.api;

import android.content.Context;

import app.core.CoreServices;
import app.di.Lazy;
import app.di.LazyProvider;
import app.di.Provider;

import java.util.Objects;

/**
 * Provides one of three components, selected by {@code kind}.
 */
public final class ComponentProvider implements Provider {

    /**
     * 0 builds a ModuleServiceClient, 1 an UpdateChecker, and any other value picks an
     * ApiCallback; the field is final, so one instance always yields the same kind.
     */
    public final int kind;

    public final Provider contextSource;

    public final Provider configSource;

    public final Provider fallbackSource;

    public ComponentProvider(Provider contextSource, Provider configSource, Provider fallbackSource, int kind) {
        this.kind = kind;
        this.contextSource = contextSource;
        this.configSource = configSource;
        this.fallbackSource = fallbackSource;
    }

    @Override
    public final Object get() {
        // Cases 0 and 1 construct a new object on every call, fetching from all three sources each
        // time.
        switch (kind) {
            case 0:
                // For this case and the default, contextSource must be a ContextHolder, since its
                // context is read directly rather than through get.
                final Context appContext = ((ContextHolder) this.contextSource).getContext();
                final Object config = this.configSource.get();
                final Object checker = this.fallbackSource.get();

                return new ModuleServiceClient(appContext, (ServiceConfig) config, (UpdateChecker) checker);
            case 1:
                final Object storage = this.contextSource.get();
                final Object versionCache = this.configSource.get();
                final Object core = this.fallbackSource.get();

                CoreServices coreServices = (CoreServices) core;
                return new UpdateChecker((ModuleStorage) storage, (AppVersionCache) versionCache, coreServices);
            default:
                final Context detectContext = ((ContextHolder) this.contextSource).getContext();
                // Only the lazy chosen below has get called on it, so the other source is not
                // asked for a value.
                final Lazy configLazy = LazyProvider.lazy(this.configSource);
                final Lazy fallbackLazy = LazyProvider.lazy(this.fallbackSource);

                Object object;
                // When ServiceDetector.detect returns non-null for the context, the fallback
                // source supplies the callback; otherwise the config source does.
                if (ServiceDetector.detect(detectContext) != null) {
                    object = ((LazyProvider) fallbackLazy).get();
                } else {
                    object = ((LazyProvider) configLazy).get();
                }

                final ApiCallback provideFactoryMethodLookupService = (ApiCallback) (Object) object;
                // A null from the chosen source fails here with NullPointerException rather than
                // being returned.
                Objects.requireNonNull(provideFactoryMethodLookupService, "Cannot return null from a non-@Nullable @Provides method");

                return provideFactoryMethodLookupService;
        }
    }

}
