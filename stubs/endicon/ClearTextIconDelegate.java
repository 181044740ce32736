// Stand-in for a library internal: Material's ClearTextEndIconDelegate; named only by library-copy kinds of merged classes, no job of the app reaches it.
package endicon;

public class ClearTextIconDelegate {
    public void updateIcon(boolean visible) {
    }
}
