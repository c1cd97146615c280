package v1;

/**
 * Stand-in for the consent SDK's provider: hands out the one instance it holds.
 */
public final class K_2 {
    private final Object value;

    public K_2(Object value) {
        this.value = value;
    }

    public Object a_4() {
        return value;
    }
}
