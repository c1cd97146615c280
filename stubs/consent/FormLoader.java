package consent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's form loader (compile-only).
 */
public final class FormLoader {
    public final AtomicReference<FormConfig> pendingConfig = new AtomicReference<FormConfig>();
    public Supplier<?> builderFactoryProvider;
}
