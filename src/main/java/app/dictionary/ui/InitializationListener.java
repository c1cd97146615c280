package app.dictionary.ui;

import android.util.Log;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.dalmedor.chinesejapanesedictionaries.AllDictionaryApplication;

/**
 * Logs an initialization status; type 0 uses the "AD" tag, and every other type logs with an empty
 * tag.
 */
public final class InitializationListener {
    public final int listenerType;

    public InitializationListener(int listenerType) {
        this.listenerType = listenerType;
    }

    public final void onInitialized(L0.a_2 status) {
        switch (this.listenerType) {
            case 0:
                int ZERO_INDEX = DictionaryActivityPagerAZ.ZERO_INDEX;
                Log.d("AD", "onInitializationComplete" + status);
                break;
            default:
                int appValue = AllDictionaryApplication.STATE;
                Log.d("", "onInitializationComplete" + status);
                break;
        }
    }
}
