package consent;

/**
 * Stand-in for the consent SDK's form configuration (compile-only).
 */
public final class FormConfig {
}
