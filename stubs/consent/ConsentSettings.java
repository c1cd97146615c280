package consent;

/**
 * Stand-in for the consent SDK's settings (compile-only).
 */
public final class ConsentSettings {
}
