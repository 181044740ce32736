// Stand-in for a library internal: a list controller that reloads its items (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package adapters;

public class ListController {
    public void reload() {
    }
}
