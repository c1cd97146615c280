package components;

/**
 * Stand-in for the firebase component factory (compile-only).
 */
public interface ComponentFactory {
    Object createComponent(registry.Container container);
}
