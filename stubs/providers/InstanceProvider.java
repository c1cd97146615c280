package providers;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's provider of one given instance.
 */
public final class InstanceProvider implements Supplier<Object> {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
