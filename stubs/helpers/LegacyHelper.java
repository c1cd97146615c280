package helpers;

/**
 * Stand-in for the platform helper of levels below 34 (compile-only).
 */
public final class LegacyHelper implements Helper {
}
