package v1;

import android.content.Context;

import java.util.concurrent.Executors;

/**
 * Stand-in for the consent SDK's component, one per application: p is the request executor, t
 * provides the consent information (O_2) and r the form manager (l_2).
 */
public final class c {
    private static c instance;
    public final Context context;
    public final Object p = Executors.newCachedThreadPool();
    public final Object r;
    public final Object t;

    private c(Context context) {
        this.context = context;
        l_2 forms = new l_2();
        this.r = new K_2(forms);
        this.t = new K_2(new O_2(this, forms));
    }

    public static synchronized c c(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new c(context.getApplicationContext());
        }
        return instance;
    }
}
