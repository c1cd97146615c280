package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the receive-content payload builder of older levels (compile-only).
 */
public final class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    public void setLinkUri(Uri uri) {
    }

    public void setExtras(Bundle extras) {
    }

    public ContentPayload build() {
        return new ContentPayload();
    }
}
