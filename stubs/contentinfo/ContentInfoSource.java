// Stand-in for a library internal: androidx.core ContentInfoCompat.Compat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
