package v1;

/**
 * Stand-in for the consent SDK's error report: hands the listener the form error of a step that
 * failed (0 no consent information, 1 no form loaded, 2 options not required, 3 no form to show).
 */
public final class k_2 implements Runnable {
    private static final String[] MESSAGES = {
        "No consent information.", "No privacy options form is loaded.",
        "Privacy options are not required.", "No privacy options form to show."};
    private final Y1.a_2 listener;
    private final int code;

    public k_2(Y1.a_2 listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.a(new Y1.d_2(code, MESSAGES[code]));
    }
}
