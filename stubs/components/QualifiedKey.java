package components;

/**
 * Stand-in for the firebase qualified component key (compile-only).
 */
public final class QualifiedKey {
}
