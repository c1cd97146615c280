/*
 * Joins the error's b field, a colon and its a field into one line logged under the tag "consent
 * error"; kind is only stored.
 */
package app.dictionary.ui;

import android.util.Log;

/**
 * Logs a failed consent update.
 */
public final class ConsentErrorListener implements Y1.a_2 {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Y1.d_2 formError) {
        Log.d("consent error", formError.b + ": " + formError.a);
    }
}
