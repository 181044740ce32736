// Stand-in for a library internal: androidx.customview's ViewDragHelper (drag state, settling);
// named only by library-copy kinds of merged classes (app.focus.PeriodicTask,
// app.player.ui.ViewActionRunnable), no job of the app reaches it.
package drag;

public final class DragHelper {

    public void setDragState(int state) {
    }

    public boolean settle() {
        return false;
    }

    public boolean continueSettling() {
        return false;
    }
}
