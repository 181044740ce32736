// Stand-in for a library internal: androidx.core ContentInfoCompat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package contentinfo;

public final class ContentInfoValue {
    public final ContentInfoSource compat;

    public ContentInfoValue(ContentInfoSource compat) {
        this.compat = compat;
    }
}
