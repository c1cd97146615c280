package fonts;

import android.net.Uri;

/**
 * Stand-in for a font fetch result (compile-only).
 */
public final class FontResult {
    public int resultCode;
    public Uri uri;
}
