/*
 * Returns a LegacyHelper when SdkLevel.current is set and below API level 34 (UPSIDE_DOWN_CAKE),
 * and a ModernHelper otherwise, including when it is null.
 */
package app.platform;

import android.os.Build;

import helpers.Helper;
import helpers.LegacyHelper;
import modern.ModernHelper;
import providers.HelperProvider;

public class PlatformHelperFactory extends HelperProvider {
    @Override
    public final Helper createHelper() {
        return SdkLevel.current != null && SdkLevel.current.intValue() < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new LegacyHelper() : new ModernHelper();
    }
}
