// Stand-in for a library internal: the fields of Material's BottomSheetBehavior under
// short names (M its drag helper, L_3 its state, C setting the state); named only by a
// library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package sheet;

import drag.DragHelper;

public final class BottomSheetBehavior {

    public DragHelper M;
    public int L_3;

    public void C(int state) {
    }
}
