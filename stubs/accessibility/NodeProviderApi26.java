// Stand-in for a library internal: androidx.core AccessibilityNodeProviderCompat's provider (API 26); named only by library-copy kinds of merged classes, no job of the app reaches it.
package accessibility;

public class NodeProviderApi26 extends NodeProviderImpl {
    public NodeProviderApi26(Object compat) {
        super(compat);
    }
}
