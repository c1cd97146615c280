/*
 * Logs a non-null form error's a field under the "form error" tag and ignores null.
 */
package app.dictionary.ui;

import android.util.Log;

public final class FormErrorListener implements Y1.a_2 {
    @Override
    public final void a(Y1.d_2 formError) {
        if (formError != null) {
            Log.d("form error", formError.a);
        }
    }
}
