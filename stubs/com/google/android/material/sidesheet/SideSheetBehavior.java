// Stand-in for a library internal: Material's SideSheetBehavior (i its drag helper, h its state, r setStateInternal); named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void r(int state) {
        h = state;
    }
}
