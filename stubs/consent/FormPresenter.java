package consent;

/**
 * Stand-in for the consent SDK's form presenter (compile-only).
 */
public final class FormPresenter {
    public FormPresenter(CachedProvider hostProvider, FormRenderer renderer) {
    }
}
