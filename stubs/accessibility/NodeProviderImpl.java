// Stand-in for a library internal: androidx.core AccessibilityNodeProviderCompat's provider (API 19); named only by library-copy kinds of merged classes, no job of the app reaches it.
package accessibility;

public class NodeProviderImpl {
    public final Object compat;

    public NodeProviderImpl(Object compat) {
        this.compat = compat;
    }
}
