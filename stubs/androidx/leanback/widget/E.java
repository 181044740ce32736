// Stand-in for a library internal: leanback's SearchBar focus runnable under a short name,
// holding the search bar (its fields under short names: y the pending focus flag, q the
// text editor); named only by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package androidx.leanback.widget;

import android.view.View;

public final class E {

    public SearchBar a;

    public static final class SearchBar {
        public boolean y;
        public View q;
    }
}
