package v1;

import settings.AppSettings;

/**
 * Stand-in for the consent SDK's consent information. The request task fills in canRequestAds and
 * the privacy options status (3: required) once an update succeeds.
 */
public final class O_2 {
    public final c b;
    public final l_2 c;
    // d guards f (an update was asked for); e guards g (a retry is running).
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public AppSettings h;
    public boolean canRequestAds;
    public int privacyOptionsStatus;

    public O_2(c component, l_2 forms) {
        this.b = component;
        this.c = forms;
    }

    public boolean a() {
        return canRequestAds;
    }

    public int b() {
        return privacyOptionsStatus;
    }

    public void c(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    public boolean d() {
        synchronized (d) {
            return f;
        }
    }

    public boolean e() {
        synchronized (e) {
            return g;
        }
    }
}
