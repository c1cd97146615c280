package recreation;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for the activity recreation helper's reflection handles (compile-only).
 */
public final class Recreator {
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field threadField;
    public static Handler mainHandler;
}
