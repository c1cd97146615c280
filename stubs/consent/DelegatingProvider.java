package consent;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's delegating provider: answers from the delegate it is given.
 */
public final class DelegatingProvider implements Supplier<Object> {
    public Supplier<?> delegate;

    public DelegatingProvider() {
    }

    public DelegatingProvider(Supplier<?> delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
