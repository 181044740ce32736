// Stand-in for a library internal: Material's BottomSheetBehavior.StateSettlingTracker; named only
// by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package sheet;

public final class StateSettler {

    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
