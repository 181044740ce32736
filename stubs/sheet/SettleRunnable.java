// Stand-in for a library internal: Material's SideSheetBehavior.StateSettlingTracker; named only by library-copy kinds of merged classes, no job of the app reaches it.
package sheet;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
