package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the receive-content payload builder (compile-only).
 */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
