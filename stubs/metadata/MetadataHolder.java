// Stand-in for a library internal: emoji2's MetadataRepo; named only by library-copy kinds of merged classes, no job of the app reaches it.
package metadata;

import android.graphics.Typeface;

public class MetadataHolder {
    public final Typeface typeface;
    public final Object metadataList;
    public Object taskQueue;

    public MetadataHolder(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
