// Stand-in for a library internal: a Material timepicker view under a short name (m its update); named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
