/*
 * Logs that initialization completed, with the status appended. listenerType 0 uses the "AD" tag
 * and every other value uses an empty tag.
 */
package app.dictionary.ui;

import android.util.Log;

public final class InitializationListener {
    public final int listenerType;

    public InitializationListener(int listenerType) {
        this.listenerType = listenerType;
    }

    public final void onInitialized(L0.a_2 status) {
        switch (this.listenerType) {
            case 0:
                Log.d("AD", "onInitializationComplete" + status);
                break;
            default:
                Log.d("", "onInitializationComplete" + status);
                break;
        }
    }
}
