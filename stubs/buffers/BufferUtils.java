package buffers;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

/**
 * Stand-in for the font file helpers (compile-only).
 */
public final class BufferUtils {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }

    public static Object readMetadata(MappedByteBuffer buffer) {
        return null;
    }
}
