package consent;

/**
 * Stand-in for the consent SDK's thread check (compile-only).
 */
public final class ThreadChecks {
    public static void ensureMainThread() {
    }
}
