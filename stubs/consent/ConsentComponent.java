package consent;

import android.content.Context;

import providers.InstanceProvider;

/**
 * Stand-in for the consent SDK's form component. Its state is always satisfied, so the main screen
 * never builds a consent form from the other providers, which hold nothing.
 */
public final class ConsentComponent {
    public final Object stateProvider = CachedProvider.of(new InstanceProvider(new ConsentState()));
    public Object loaderProvider;
    public Object contextProvider;
    public Object primaryProvider;
    public Object cacheProvider;
    public Object secondaryProvider;
    public Object settings;

    public static ConsentComponent from(Context context) {
        return new ConsentComponent();
    }
}
