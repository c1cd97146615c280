package inputcompat;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for the IME content wrapper (compile-only).
 */
public final class InputContent {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public ClipDescription getDescription() {
        return null;
    }

    /**
     * Gives null in this stub, unlike InputContentInfoCompat, whose getContentUri returns the
     * content URI it was built with.
     */
    public Uri getContentUri() {
        return null;
    }

    public Uri getLinkUri() {
        return null;
    }
}
