package data;

/**
 * Hands the opened database helper to the main screen.
 */
public class DatabaseSession {
    /**
     * Typed Object; the completion task casts it to DatabaseHelper.
     */
    public final Object helper;

    public DatabaseSession(Object helper) {
        this.helper = helper;
    }
}
