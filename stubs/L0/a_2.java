package L0;

/**
 * Stand-in for the ads SDK's initialization status.
 */
public final class a_2 {
    @Override
    public String toString() {
        return "ready";
    }
}
