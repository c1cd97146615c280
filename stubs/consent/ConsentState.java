package consent;

/**
 * Stand-in for the consent SDK's consent status: no consent form is needed.
 */
public final class ConsentState {
    public boolean isSatisfied() {
        return true;
    }
}
