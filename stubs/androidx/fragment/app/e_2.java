// Stand-in for a library internal: the fragment library's animation-end runnable under a
// short name (b the container, c the animated view, d the animation's completion); named only
// by a library-copy kind of app.focus.PeriodicTask, no job of the app reaches it.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class e_2 {

    public ViewGroup b;
    public View c;
    public Completion d;

    public interface Completion {
        void d();
    }
}
