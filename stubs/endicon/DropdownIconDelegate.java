// Stand-in for a library internal: Material's DropdownMenuEndIconDelegate; named only by library-copy kinds of merged classes, no job of the app reaches it.
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean dropdownShowing;

    public void updateIcon(boolean checked) {
    }
}
