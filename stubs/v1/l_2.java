package v1;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form manager: c holds the loaded privacy form, d the one ready to
 * show, b runs follow-up tasks in place.
 */
public final class l_2 {
    public final Executor b = Runnable::run;
    public final AtomicReference<j_2> c = new AtomicReference<j_2>();
    public final AtomicReference<j_2> d = new AtomicReference<j_2>();
}
