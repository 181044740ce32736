// Stand-in for a library internal: androidx.core TypefaceCompatUtil.mmap; named only by library-copy kinds of merged classes, no job of the app reaches it.
package fileio;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class BufferMapper {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
