// Stand-in for a library internal: appcompat's SearchView.SearchAutoComplete (u its pending
// show-soft-input flag); named only by a library-copy kind of app.focus.PeriodicTask, no job of the
// app reaches it.
package widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public final class SearchView$SearchAutoComplete extends AutoCompleteTextView {

    public boolean u;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
