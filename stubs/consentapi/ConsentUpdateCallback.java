package consentapi;

/**
 * Stand-in for the consent SDK's update success listener.
 */
public interface ConsentUpdateCallback {
    void loadConsentForm();
}
