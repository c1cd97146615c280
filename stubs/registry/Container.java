/*
 * Lookups all return null; constructor arguments are ignored.
 */
package registry;

import android.graphics.Typeface;

import java.util.Set;

/**
 * Stand-in for the component container and emoji metadata holder (compile-only).
 */
public final class Container {
    public Container(Typeface typeface, Object metadata) {
    }

    public Object get(Class<?> type) {
        return null;
    }

    public Set<?> setOf(Class<?> type) {
        return null;
    }

    public Object getProvider(Class<?> type) {
        return null;
    }

    public Object getQualified(components.QualifiedKey key) {
        return null;
    }
}
