package modern;

/**
 * Stand-in for the platform helper of level 34 and up (compile-only).
 */
public final class ModernHelper implements helpers.Helper {
}
