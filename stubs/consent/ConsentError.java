package consent;

/**
 * Stand-in for the consent SDK's internal error.
 */
public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public Y1.d_2 toFormError() {
        return new Y1.d_2(code, message);
    }
}
