// Stand-in for a library internal: Material's DropdownMenuEndIconDelegate under a short name (t showHideDropdown); named only by library-copy kinds of merged classes, no job of the app reaches it.
package l3;

public class j_2 {
    public void t() {
    }
}
