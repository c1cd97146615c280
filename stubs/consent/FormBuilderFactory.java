package consent;

/**
 * Stand-in for the consent SDK's form builder factory (compile-only).
 */
public final class FormBuilderFactory {
    public ConsentComponent component;
}
