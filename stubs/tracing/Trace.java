package tracing;

/**
 * Stand-in for the tracing sections (compile-only).
 */
public final class Trace {
    public static void begin(String section) {
    }

    public static void end() {
    }
}
