package installations;

/**
 * Stand-in for the firebase installations refresh (compile-only).
 */
public final class RefreshTask implements Runnable {
    public RefreshTask(InstallationManager manager) {
    }

    @Override
    public void run() {
    }
}
