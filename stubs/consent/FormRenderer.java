package consent;

import providers.InstanceProvider;

/**
 * Stand-in for the consent SDK's form renderer (compile-only).
 */
public final class FormRenderer {
    public FormRenderer(InstanceProvider contextProvider, CachedProvider hostProvider, CachedProvider cacheProvider,
            ConsentSettings settings, DelegatingProvider formProvider, CachedProvider primaryProvider) {
    }
}
