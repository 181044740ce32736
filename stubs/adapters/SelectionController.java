// Stand-in for a library internal: a selection controller switched on and off (library not identified); named only by library-copy kinds of merged classes, no job of the app reaches it.
package adapters;

public class SelectionController {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
