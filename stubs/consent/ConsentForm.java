package consent;

/**
 * Stand-in for the consent SDK's consent form (compile-only: no consent form is built).
 */
public final class ConsentForm {
    public void load(Object dismissedListener, callbacks.FailureCallback failureListener) {
    }
}
