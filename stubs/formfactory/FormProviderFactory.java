package formfactory;

import java.util.function.Supplier;

import consent.CachedProvider;
import consent.FormPresenter;
import providers.InstanceProvider;

/**
 * Stand-in for the consent SDK's consent form factory (compile-only: no consent form is built).
 */
public final class FormProviderFactory implements Supplier<Object> {
    public FormProviderFactory(InstanceProvider contextProvider, CachedProvider secondaryProvider, CachedProvider hostProvider,
            CachedProvider primaryProvider, InstanceProvider configProvider, FormPresenter presenter) {
    }

    @Override
    public Object get() {
        return new consent.ConsentForm();
    }
}
