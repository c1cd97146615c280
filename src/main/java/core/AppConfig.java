package core;

/**
 * Holds the app's settings and its word source; the application creates the one instance.
 */
public class AppConfig {
    public static AppConfig instance;
    public final int kind;
    public Object settings;
    public Object activity;

    public AppConfig(int kind) {
        this.kind = kind;
    }
}
