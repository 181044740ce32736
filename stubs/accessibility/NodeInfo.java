// Stand-in for a library internal: androidx.core AccessibilityNodeInfoCompat; named only by library-copy kinds of merged classes, no job of the app reaches it.
package accessibility;

public class NodeInfo {
}
