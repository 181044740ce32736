// Stand-in for a library internal: androidx.core ContentInfoCompat.BuilderCompat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setFlags(int flags);

    ContentInfoValue build();

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);
}
