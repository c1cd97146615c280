package app.dictionary.ui;

/**
 * What the back press remembers: the last press, the screen to close and the toast it showed.
 */
public final class BackPressHandler {
    public final int kind;
    /**
     * Time of the previous back press; a second press closes the screen.
     */
    public long lastPressTime;
    public Object activity;
    public String message;
    public Object toast;

    public BackPressHandler(int kind) {
        this.kind = kind;
    }
}
