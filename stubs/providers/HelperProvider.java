package providers;

/**
 * Stand-in for the platform helper provider (compile-only).
 */
public abstract class HelperProvider {
    public abstract helpers.Helper createHelper();
}
