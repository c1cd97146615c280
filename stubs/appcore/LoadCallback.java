package appcore;

/**
 * Stand-in for the emoji metadata load callback (compile-only).
 */
public interface LoadCallback {
    void onLoaded(registry.Container metadata);

    void onFailed(Throwable error);
}
