package Y1;

/**
 * Stand-in for the consent SDK's form error: a message and a code.
 */
public final class d_2 {
    public final int b;
    public final String a;

    public d_2(int code, String message) {
        this.b = code;
        this.a = message;
    }
}
