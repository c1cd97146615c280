package tracing;

/**
 * Stand-in for the tracing state (compile-only).
 */
public final class TraceState {
    public static int marker;
}
