// Stand-in for a library internal: Material's ClearTextEndIconDelegate under a short name (i its edit text, p refreshIconState); named only by library-copy kinds of merged classes, no job of the app reaches it.
package l3;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void p() {
    }
}
