package listeners;

/**
 * Stand-in for the ads SDK's banner listener.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
