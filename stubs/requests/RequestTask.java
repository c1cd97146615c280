package requests;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import consentapi.ConsentUpdateCallback;
import settings.AppSettings;
import v1.K_2;
import v1.O_2;
import v1.j_2;
import v1.l_2;
import v1.x_2;

/**
 * Stand-in for the consent SDK's consent update request. Run on the component's executor, it needs
 * a network; it then reports on the main thread: consent lets ads run, privacy options are
 * required (3) and their form is loaded. Without a network it reports an error (code 2).
 */
public final class RequestTask implements Runnable {
    public final v1.c component;
    public final Activity activity;
    public final AppSettings parameters;
    public final ConsentUpdateCallback success;
    public final Y1.a_2 failure;
    public final int kind;
    public final boolean retry;

    public RequestTask(v1.c component, Activity activity, AppSettings parameters, ConsentUpdateCallback success,
            Y1.a_2 failure, int kind, boolean retry) {
        this.component = component;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
        this.retry = retry;
    }

    @Override
    public void run() {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            x_2.a.post(new Runnable() {
                @Override
                public void run() {
                    failure.a(new Y1.d_2(2, "No network connection."));
                }
            });
            return;
        }
        x_2.a.post(new Runnable() {
            @Override
            public void run() {
                // This stub always allows ads and marks privacy options as required, while the
                // real SDK takes both from its consent server's reply.
                O_2 information = (O_2) ((K_2) component.t).a_4();
                information.canRequestAds = true;
                information.privacyOptionsStatus = 3;
                j_2 form = new j_2();
                l_2 forms = (l_2) ((K_2) component.r).a_4();
                forms.c.set(form);
                forms.d.set(form);
                success.loadConsentForm();
            }
        });
    }
}
