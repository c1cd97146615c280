package core;

import datasource.DataSource;

/**
 * Holds the app's settings and its word source; the application creates the one instance.
 */
public class AppConfig {
    /**
     * Set in Application.onCreate, which runs before any activity reads it.
     */
    public static AppConfig instance;
    public final int kind;
    public Object settings;
    public DataSource dataSource;

    public AppConfig(int kind) {
        this.kind = kind;
    }
}
