package viewcompat;

import android.view.View;

/**
 * Stand-in for the view receive-content helper (compile-only).
 */
public final class ViewContentHelper {
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        return payload;
    }
}
