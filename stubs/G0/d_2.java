package G0;

/**
 * Stand-in for the ads SDK's ad request: it only keeps what it is given.
 */
public final class d_2 {
    public final Object config;

    public d_2(Object config) {
        this.config = config;
    }
}
