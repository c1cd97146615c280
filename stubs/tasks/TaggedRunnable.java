package tasks;

/**
 * Stand-in for the consent SDK's follow-up after a form is shown. The stand-in form stays loaded,
 * so there is nothing to reload.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaggedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
