// Stand-in for a library internal: Material's PasswordToggleEndIconDelegate under a short name (f its edit text, p refreshIconState); named only by library-copy kinds of merged classes, no job of the app reaches it.
package l3;

import android.widget.EditText;

public class t_2 {
    public EditText f;

    public void p() {
    }
}
