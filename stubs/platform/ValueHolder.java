package platform;

import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;

/**
 * Stand-in for a shrunk holder of one value, also the receive-content payload builder (compile-only).
 */
public final class ValueHolder implements ContentBuilder {
    public final Object value;

    public ValueHolder(Object value, int kind) {
        this.value = value;
    }

    public void setLinkUri(Uri uri) {
    }

    public void setExtras(Bundle extras) {
    }

    public ContentPayload build() {
        return new ContentPayload();
    }
}
