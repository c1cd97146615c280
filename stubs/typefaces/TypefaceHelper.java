package typefaces;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for the typeface compat helper (compile-only).
 */
public final class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    public Typeface createFromFonts(Context context, fonts.FontResult[] fonts, int style) {
        return null;
    }
}
