package viewcompat;

/**
 * Stand-in for the receive-content payload (compile-only).
 */
public final class ContentPayload {
}
