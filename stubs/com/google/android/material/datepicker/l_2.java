// Stand-in for a library internal: Material's MaterialDatePicker under a short name (T its header toggle); named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.android.material.datepicker;

public class l_2 {
    public void T() {
    }
}
