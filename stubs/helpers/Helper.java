package helpers;

/**
 * Stand-in for the platform helper (compile-only).
 */
public interface Helper {
}
