package support;

import consentapi.ConsentUpdateCallback;
import v1.O_2;

/**
 * Stand-in for the consent SDK's retry success listener: the retry is over.
 */
public final class SharedCallback implements ConsentUpdateCallback {
    public final Object target;
    public final int kind;

    public SharedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void loadConsentForm() {
        ((O_2) target).c(false);
    }
}
